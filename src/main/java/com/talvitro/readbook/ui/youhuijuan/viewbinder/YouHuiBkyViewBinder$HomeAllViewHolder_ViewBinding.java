/*
 * Links the eight view fields of the coupon-detail holder used by YouHuiBkyViewBinder to the views
 * of the inflated row by id, and nulls them on unbind. It takes effect when the holder constructor
 * calls ButterKnife.bind. onBindViewHolder then writes to every one of these fields.
 */
package com.talvitro.readbook.ui.youhuijuan.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

public class YouHuiBkyViewBinder$HomeAllViewHolder_ViewBinding implements Unbinder {
  private YouHuiBkyViewBinder.HomeAllViewHolder target;

  @UiThread
  public YouHuiBkyViewBinder$HomeAllViewHolder_ViewBinding(YouHuiBkyViewBinder.HomeAllViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the row or the view is of another class. A
    // layout change therefore surfaces here rather than in onBindViewHolder.
    target.clParent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'clParent'", ConstraintLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvYhName = Utils.findRequiredViewAsType(source, R.id.tv_yh_name, "field 'tvYhName'", TextView.class);
    target.tvTimeDue = Utils.findRequiredViewAsType(source, R.id.tv_time_due, "field 'tvTimeDue'", TextView.class);
    target.tvYhPrice = Utils.findRequiredViewAsType(source, R.id.tv_yh_price, "field 'tvYhPrice'", TextView.class);
    target.tvMzPrice = Utils.findRequiredViewAsType(source, R.id.tv_mz_price, "field 'tvMzPrice'", TextView.class);
    target.tvToUse = Utils.findRequiredViewAsType(source, R.id.tv_to_use, "field 'tvToUse'", TextView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouHuiBkyViewBinder.HomeAllViewHolder target = this.target;
    // A repeated unbind throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clParent = null;
    target.tvType = null;
    target.tvYhName = null;
    target.tvTimeDue = null;
    target.tvYhPrice = null;
    target.tvMzPrice = null;
    target.tvToUse = null;
    target.tvBeizhu = null;
  }
}
