// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: full-window viewer of one image,
// loaded by the given XPopupImageLoader; a tap closes it.
package com.lxj.xpopup.core;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class ImageViewerPopupView extends BasePopupView {

    private ImageView srcView;
    private Object url;
    private XPopupImageLoader imageLoader;

    public ImageViewerPopupView(@NonNull Context context) {
        super(context);
    }

    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        this.srcView = srcView;
        this.url = url;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    @Override
    protected LayoutParams createContentLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void addContent(FrameLayout frame) {
        frame.setBackgroundColor(Color.BLACK);
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The thumbnail stays visible until the loader has the full image.
        if (srcView != null && srcView.getDrawable() != null) {
            Drawable.ConstantState state = srcView.getDrawable().getConstantState();
            imageView.setImageDrawable(state != null ? state.newDrawable() : srcView.getDrawable());
        }
        frame.addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        frame.setOnClickListener(v -> dismiss());
        if (imageLoader != null && url != null) {
            imageLoader.loadImage(0, url, imageView);
        }
    }

    @Override
    protected Animator createShowAnimator(View content) {
        return ObjectAnimator.ofFloat(content, View.ALPHA, 0f, 1f);
    }

    @Override
    protected Animator createDismissAnimator(View content) {
        return ObjectAnimator.ofFloat(content, View.ALPHA, content.getAlpha(), 0f);
    }
}
