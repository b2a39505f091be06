/*
 * Fills the four view fields of the coupon-claim row holder from the inflated row, and clears them
 * again on unbind. The constructor runs when the holder calls ButterKnife.bind, which happens
 * before onBindViewHolder reads the fields.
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

public class YHListViewBinder$HomeAllViewHolder_ViewBinding implements Unbinder {
  private YHListViewBinder.HomeAllViewHolder target;

  @UiThread
  public YHListViewBinder$HomeAllViewHolder_ViewBinding(YHListViewBinder.HomeAllViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the layout or the view is not of the
    // named class. The layout and the fields must therefore stay in step.
    target.clParent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'clParent'", ConstraintLayout.class);
    target.tvYhName = Utils.findRequiredViewAsType(source, R.id.tv_yh_name, "field 'tvYhName'", TextView.class);
    target.tvMzPrice = Utils.findRequiredViewAsType(source, R.id.tv_mz_price, "field 'tvMzPrice'", TextView.class);
    target.tvToUse = Utils.findRequiredViewAsType(source, R.id.tv_to_use, "field 'tvToUse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YHListViewBinder.HomeAllViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clParent = null;
    target.tvYhName = null;
    target.tvMzPrice = null;
    target.tvToUse = null;
  }
}
