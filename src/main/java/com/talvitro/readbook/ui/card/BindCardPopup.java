/*
 * A centred confirmation popup that shows the phone, school and name a card will be bound with.
 * Tapping cancel only closes it. Tapping confirm closes it and passes the phone and name to
 * OnSubmitClick.
 */
package com.talvitro.readbook.ui.card;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.xunlianying.OnSubmitClick;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Asks the user to check the phone, school and name the card is about to be bound with.
 * "确认绑定" closes it and hands phone and name to the callback; "取消" only closes it.
 */
public class BindCardPopup extends CenterPopupView {

    private String phone;
    private String xuexiao;
    private String name;
    /**
     * The callback that gets the confirmed phone and name. It is never checked for null, so
     * callers must pass one.
     */
    private OnSubmitClick onSubmitClick;

    /**
     * The values are only stored here. The text views are filled later, in onCreate, once the
     * layout exists.
     */
    public BindCardPopup(@NonNull Context context, String phone, String xuexiao, String name, OnSubmitClick onSubmitClick) {
        super(context);
        this.phone = phone;
        this.xuexiao = xuexiao;
        this.name = name;
        this.onSubmitClick = onSubmitClick;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bind_card;
    }

    @Override
    protected void onCreate() {
        // The base onCreate runs first so that the layout is in place before findViewById is
        // called below.
        super.onCreate();
        ((TextView) findViewById(R.id.tv_bind_phone)).setText("手机号：" + phone);
        ((TextView) findViewById(R.id.tv_bind_school)).setText("学校：" + (xuexiao == null ? "" : xuexiao));
        ((TextView) findViewById(R.id.tv_bind_name)).setText("姓名：" + name);
        // Cancel closes the popup and does not call the callback.
        findViewById(R.id.btn_bind_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btn_bind_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the callback runs. The callback receives phone and name
                // but not xuexiao, which is only shown on screen.
                dismiss();
                onSubmitClick.onSubSuccess(phone, name);
            }
        });
    }
}
