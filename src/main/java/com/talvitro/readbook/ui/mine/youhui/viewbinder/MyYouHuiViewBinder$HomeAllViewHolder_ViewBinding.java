/*
 * Fills the seven TextView fields of a coupon row holder from its inflated row and nulls them on
 * unbind. The holder's constructor creates this binding through ButterKnife.bind, so every id
 * below must exist in the row layout with a TextView there. Unlike the fragment's binding it has
 * no base binding to chain to, and a second unbind throws because target is already null.
 */
package com.talvitro.readbook.ui.mine.youhui.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

public class MyYouHuiViewBinder$HomeAllViewHolder_ViewBinding implements Unbinder {
  private MyYouHuiViewBinder.HomeAllViewHolder target;

  public MyYouHuiViewBinder$HomeAllViewHolder_ViewBinding(MyYouHuiViewBinder.HomeAllViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or is not a TextView, so a row layout change that
    // drops or retypes one of these views fails at holder creation, not at bind time.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvYhName = Utils.findRequiredViewAsType(source, R.id.tv_yh_name, "field 'tvYhName'", TextView.class);
    target.tvTimeDue = Utils.findRequiredViewAsType(source, R.id.tv_time_due, "field 'tvTimeDue'", TextView.class);
    target.tvYhPrice = Utils.findRequiredViewAsType(source, R.id.tv_yh_price, "field 'tvYhPrice'", TextView.class);
    target.tvMzPrice = Utils.findRequiredViewAsType(source, R.id.tv_mz_price, "field 'tvMzPrice'", TextView.class);
    target.tvToUse = Utils.findRequiredViewAsType(source, R.id.tv_to_use, "field 'tvToUse'", TextView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
  }

  @Override
  public void unbind() {
    MyYouHuiViewBinder.HomeAllViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvYhName = null;
    target.tvTimeDue = null;
    target.tvYhPrice = null;
    target.tvMzPrice = null;
    target.tvToUse = null;
    target.tvBeizhu = null;
  }
}
