package com.talvitro.readbook.ui.smoment.pop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.talvitro.readbook.R;
import com.talvitro.readbook.util.IBxqBjClick;

/**
 * Operations menu of a class card: edit the class (0), change its cover (1) or dissolve it (2).
 * The popup closes on any choice, and the listener gets the chosen index; 取消 only closes it.
 */
public class BxqBjCaoZuoPopup extends BottomPopupView {
    private IBxqBjClick listener;

    public BxqBjCaoZuoPopup(@NonNull Context context, IBxqBjClick listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bxq_bj_caozuo;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_bj_edit).setOnClickListener(new OnItemClick(0));
        findViewById(R.id.tv_bj_fm).setOnClickListener(new OnItemClick(1));
        findViewById(R.id.tv_bj_delete).setOnClickListener(new OnItemClick(2));
        findViewById(R.id.tv_bj_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private class OnItemClick implements View.OnClickListener {
        private final int position;

        OnItemClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            dismiss();
            listener.onClickItem(position);
        }
    }
}
