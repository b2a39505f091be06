// Stand-in for RxTool's RxUI (com.tamsiree.rxui.view.dialog.RxDialogEditSureCancel), which no
// registry here serves: a dialog with a title, a text field and cancel / confirm buttons. The line
// above the buttons carries the id textView10 (res/values/rxtool_stub.xml), which callers look up.
package com.tamsiree.rxui.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvitro.readbook.R;

public class RxDialogEditSureCancel extends RxDialog {

    private final EditText editText;
    private final TextView cancelView;
    private final TextView sureView;

    public RxDialogEditSureCancel(Context context) {
        super(context);
        editText = new EditText(context);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        editText.setTextColor(Color.parseColor("#333333"));
        editText.setPadding(dp(10), dp(8), dp(10), dp(8));
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(Color.WHITE);
        frame.setStroke(1, Color.parseColor("#CCCCCC"));
        frame.setCornerRadius(dp(4));
        editText.setBackground(frame);
        LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        editParams.setMargins(dp(20), 0, dp(20), dp(20));
        cardView.addView(editText, editParams);

        addLine().setId(R.id.textView10);
        LinearLayout row = addRow();
        cancelView = addButton(row, "取消", Color.parseColor("#999999"));
        sureView = addButton(row, "确定", Color.parseColor("#2D8CF0"));
    }

    public EditText getEditText() {
        return editText;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public TextView getSureView() {
        return sureView;
    }
}
