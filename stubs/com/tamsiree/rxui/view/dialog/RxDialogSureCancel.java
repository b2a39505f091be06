// Stand-in for RxTool's RxUI (com.tamsiree.rxui.view.dialog.RxDialogSureCancel), which no registry
// here serves: a dialog with a title, a text and cancel / confirm buttons.
package com.tamsiree.rxui.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RxDialogSureCancel extends RxDialog {

    private final TextView contentView;
    private final TextView cancelView;
    private final TextView sureView;

    public RxDialogSureCancel(Context context) {
        super(context);
        setTitle("提示");
        contentView = addContentView();
        LinearLayout row = addButtonRow();
        cancelView = addButton(row, "取消", Color.parseColor("#999999"));
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        row.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        sureView = addButton(row, "确定", Color.parseColor("#2D8CF0"));
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public TextView getContentView() {
        return contentView;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public TextView getSureView() {
        return sureView;
    }
}
