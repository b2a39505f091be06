/*
 * Holds the view references of one card row for CardItemViewBinder.CardItemViewHolder. The
 * constructor finds six TextViews in the row by id and stores them in the holder. unbind sets them
 * back to null and fails if it has already been called. A missing id or a wrong view type makes
 * construction throw.
 */
package com.talvitro.readbook.ui.mine.kecheng.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

public class CardItemViewBinder$CardItemViewHolder_ViewBinding implements Unbinder {
    private CardItemViewBinder.CardItemViewHolder target;

    @UiThread
    public CardItemViewBinder$CardItemViewHolder_ViewBinding(CardItemViewBinder.CardItemViewHolder target, View source) {
        this.target = target;

        target.tv_bg = Utils.findRequiredViewAsType(source, R.id.tv_bg, "field 'tv_bg'", TextView.class);
        target.tv_card = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tv_card'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_xf = Utils.findRequiredViewAsType(source, R.id.tv_xf, "field 'tv_xf'", TextView.class);
        target.tv_ck = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tv_ck'", TextView.class);
    }

    /**
     * target is nulled before the fields, so a repeated call hits the IllegalStateException rather
     * than clearing nothing.
     */
    @Override
    @CallSuper
    public void unbind() {
        CardItemViewBinder.CardItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_bg = null;
        target.tv_card = null;
        target.tv_name = null;
        target.tv_time = null;
        target.tv_xf = null;
        target.tv_ck = null;
    }
}
