/*
 * Shows a bottom popup with a text field for a page number. Tapping its finish button accepts only
 * a number from 1 to the page count given at construction. An accepted entry goes to the caller's
 * confirm listener as text and closes the popup; anything else shows a warning toast and keeps it
 * open.
 */
package com.talvitro.readbook.ui.pdf;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.talvitro.readbook.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

//自定义弹窗
public class PdfBottomPopup extends BottomPopupView {
    private OnInputConfirmListener listener;
    private int count;
    public PdfBottomPopup(Context context, int count,OnInputConfirmListener listener) {
        super(context);
        this.count = count;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Attached in onShow, so each show sets the handler again, replacing the previous one
        // rather than adding a second.
        findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String comment = getComment();
                // Example: with count 120, entries of 0 or 121 are rejected, while 1 and 120 pass.
                if (RxDataTool.isNullString(comment)||Integer.parseInt(comment)<=0||Integer.parseInt(comment) > count) {
                    RxToast.warning("请输入正确的页码！");
                    return;
                }
                listener.onConfirm(comment);
                dismiss();
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    // 返回自定义弹窗的布局
    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_edittext_bottom_popup;
    }

    public String getComment(){
        return ((EditText)findViewById(R.id.et_comment)).getText().toString();
    }
}
