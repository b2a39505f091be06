/*
 * Shows one bitmap in the image-viewer popup with two buttons and records which button ended it.
 * The caller passes the bitmap at construction. addContent inflates the layout into the popup's
 * frame, sets the picture and wires both buttons. Code that reacts to the dismissal reads the flag
 * to decide whether to start sharing.
 */
package com.talvitro.readbook.ui.grow;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.talvitro.readbook.R;
import com.lxj.xpopup.core.ImageViewerPopupView;

/**
 * Full-window preview of the report picture with "关闭" and "分享". Both close it; isShare()
 * then tells whether the user chose to share.
 */
public class CustomImageViewerPopup extends ImageViewerPopupView {

    private Bitmap bitmap;
    /**
     * False until a button is pressed. A dismissal by any other route leaves the value from the
     * last button press.
     */
    private boolean share;

    public CustomImageViewerPopup(@NonNull Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
    }

    public boolean isShare() {
        return share;
    }

    @Override
    protected void addContent(FrameLayout frame) {
        LayoutInflater.from(getContext()).inflate(R.layout.popup_grow_image_viewer, frame, true);
        ((ImageView) frame.findViewById(R.id.iv_grow_viewer)).setImageBitmap(bitmap);
        frame.findViewById(R.id.btn_grow_viewer_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before dismiss() so anything reacting to the dismissal already reads the new
                // value.
                share = false;
                dismiss();
            }
        });
        frame.findViewById(R.id.btn_grow_viewer_share).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                share = true;
                dismiss();
            }
        });
    }
}
