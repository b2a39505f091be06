/*
 * Shows a partial-shadow dropdown of card type filters and records the user's pick for the caller
 * to read after it closes. Each time it opens, onShow resets the pick and wires the four options.
 * Tapping one sets refresh, stores that option's type code and dismisses. Callers check
 * isRefresh() to tell a selection from a plain dismissal, and read getType() for the code to load.
 */
package com.talvitro.readbook.ui.mine.card.pop;

import android.content.Context;
import android.view.View;

import com.talvitro.readbook.R;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class CardSelectPopup extends PartShadowPopupView {

    private int type;
    private boolean refresh;

    public CardSelectPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

    }

    @Override
    protected void onShow() {
        super.onShow();
        // Reset on every show so that closing without a tap does not repeat the previous
        // selection.
        type = 0;
        refresh = false;
        findViewById(R.id.tv_all).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh = true;
                type = 3;
                dismiss();
            }
        });
        findViewById(R.id.tv_dxf).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh = true;
                type = 1;
                dismiss();
            }
        });
        findViewById(R.id.tv_sxz).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh = true;
                type = 2;
                dismiss();
            }
        });
        findViewById(R.id.tv_ygq).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh = true;
                type = 0;
                dismiss();
            }
        });
    }

    public int getType() {
        return type;
    }

    public boolean isRefresh() {
        return refresh;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 85% of window height, e.g. a 1600 px window gives 1360.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwindow_card_type;
    }
}
