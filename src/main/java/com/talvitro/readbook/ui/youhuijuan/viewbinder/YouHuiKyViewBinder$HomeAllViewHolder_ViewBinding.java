/*
 * Assigns the nine view fields of the selectable-coupon holder from the inflated row by id, and
 * nulls all nine on unbind. The set matches the coupon-detail row plus the ivSelect mark. It runs
 * from the holder constructor's ButterKnife.bind call, so every field is set before
 * onBindViewHolder reads it.
 */
package com.talvitro.readbook.ui.youhuijuan.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

public class YouHuiKyViewBinder$HomeAllViewHolder_ViewBinding implements Unbinder {
  private YouHuiKyViewBinder.HomeAllViewHolder target;

  @UiThread
  public YouHuiKyViewBinder$HomeAllViewHolder_ViewBinding(YouHuiKyViewBinder.HomeAllViewHolder target,
      View source) {
    this.target = target;

    target.clParent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'clParent'", ConstraintLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvYhName = Utils.findRequiredViewAsType(source, R.id.tv_yh_name, "field 'tvYhName'", TextView.class);
    target.tvTimeDue = Utils.findRequiredViewAsType(source, R.id.tv_time_due, "field 'tvTimeDue'", TextView.class);
    target.tvYhPrice = Utils.findRequiredViewAsType(source, R.id.tv_yh_price, "field 'tvYhPrice'", TextView.class);
    target.tvMzPrice = Utils.findRequiredViewAsType(source, R.id.tv_mz_price, "field 'tvMzPrice'", TextView.class);
    target.tvToUse = Utils.findRequiredViewAsType(source, R.id.tv_to_use, "field 'tvToUse'", TextView.class);
    // list_item_my_yh_se is also inflated by YouHuiBkyViewBinder, which never looks up this id.
    // The layout must still hold an ImageView with iv_select, or this constructor throws.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouHuiKyViewBinder.HomeAllViewHolder target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clParent = null;
    target.tvType = null;
    target.tvYhName = null;
    target.tvTimeDue = null;
    target.tvYhPrice = null;
    target.tvMzPrice = null;
    target.tvToUse = null;
    target.ivSelect = null;
    target.tvBeizhu = null;
  }
}
