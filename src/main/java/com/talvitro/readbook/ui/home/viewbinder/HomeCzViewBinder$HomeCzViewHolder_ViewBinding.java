/*
 * Wires a HomeCzViewHolder's view fields to the views of its item layout, and clears them again
 * later. The constructor looks up each id in source and stores the typed view in the matching
 * holder field. unbind nulls those same fields and the stored target, so the constructor must run
 * first and unbind may run only once.
 */
package com.talvitro.readbook.ui.home.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.widget.macgic.AutoFlowLayout;

public class HomeCzViewBinder$HomeCzViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private HomeCzViewBinder.HomeCzViewHolder target;

  @UiThread
  public HomeCzViewBinder$HomeCzViewHolder_ViewBinding(HomeCzViewBinder.HomeCzViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when the id is absent
    // from source or the view is not of the requested class. The layout must therefore contain all
    // eleven ids.
    target.cvParent = Utils.findRequiredViewAsType(source, R.id.cv_parent, "field 'cvParent'", CardView.class);
    target.tvBanben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tvBanben'", TextView.class);
    target.iv_cz = Utils.findRequiredViewAsType(source, R.id.iv_cz, "field 'iv_cz'", ImageView.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
    target.tvClaName = Utils.findRequiredViewAsType(source, R.id.tv_cla_name, "field 'tvClaName'", TextView.class);
    target.aflLayout = Utils.findRequiredViewAsType(source, R.id.afl, "field 'aflLayout'", AutoFlowLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBmCount = Utils.findRequiredViewAsType(source, R.id.tv_bm_count, "field 'tvBmCount'", TextView.class);
    target.tvZsPrice = Utils.findRequiredViewAsType(source, R.id.tv_zs_price, "field 'tvZsPrice'", TextView.class);
    target.tvYjPrice = Utils.findRequiredViewAsType(source, R.id.tv_yj_price, "field 'tvYjPrice'", TextView.class);
    target.tvClassCount = Utils.findRequiredViewAsType(source, R.id.tv_class_count, "field 'tvClassCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCzViewBinder.HomeCzViewHolder target = this.target;
    // A second call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the card's views.
    target.cvParent = null;
    target.tvBanben = null;
    target.iv_cz = null;
    target.ivStar = null;
    target.tvClaName = null;
    target.aflLayout = null;
    target.tvTime = null;
    target.tvBmCount = null;
    target.tvZsPrice = null;
    target.tvYjPrice = null;
    target.tvClassCount = null;
  }
}
