// Stand-in for RxTool's RxUI (com.tamsiree.rxui.view.dialog.RxDialogSure), which no registry here
// serves: a dialog with a title, a text and one confirm button.
package com.tamsiree.rxui.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RxDialogSure extends RxDialog {

    private final TextView contentView;
    private final TextView sureView;

    public RxDialogSure(Context context) {
        super(context);
        setTitle("提示");
        contentView = addContentView();
        LinearLayout row = addButtonRow();
        sureView = addButton(row, "确定", Color.parseColor("#2D8CF0"));
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public TextView getSureView() {
        return sureView;
    }
}
