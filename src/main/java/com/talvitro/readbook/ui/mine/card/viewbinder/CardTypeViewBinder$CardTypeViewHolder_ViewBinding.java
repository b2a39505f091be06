/*
 * Binds the six views of a card list row to the matching fields of a CardTypeViewHolder, and
 * clears them again. The constructor looks up each view by id in source. findRequiredViewAsType
 * throws if a view is missing or has the wrong type, and its message names the field. unbind() may
 * run only once: it nulls its own target reference first, so a second call throws
 * IllegalStateException.
 */
package com.talvitro.readbook.ui.mine.card.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

public class CardTypeViewBinder$CardTypeViewHolder_ViewBinding implements Unbinder {
  private CardTypeViewBinder.CardTypeViewHolder target;

  public CardTypeViewBinder$CardTypeViewHolder_ViewBinding(CardTypeViewBinder.CardTypeViewHolder target,
      View source) {
    this.target = target;

    target.cv_parent = Utils.findRequiredViewAsType(source, R.id.cv_parent, "field 'cv_parent'", ConstraintLayout.class);
    target.tv_bg = Utils.findRequiredViewAsType(source, R.id.tv_bg, "field 'tv_bg'", TextView.class);
    target.tv_card = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tv_card'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_ck = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tv_ck'", TextView.class);
  }

  @Override
  public void unbind() {
    CardTypeViewBinder.CardTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cv_parent = null;
    target.tv_bg = null;
    target.tv_card = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_ck = null;
  }
}
