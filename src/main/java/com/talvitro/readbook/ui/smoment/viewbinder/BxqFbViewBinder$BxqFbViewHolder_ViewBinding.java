/*
 * Wires the eight views of a BxqFbViewBinder.BxqFbViewHolder to their layout ids when
 * ButterKnife.bind is called on that holder, and releases them through unbind. The constructor
 * fills every field from the row's root view, and unbind nulls the same fields. The target
 * reference also serves as a flag, so a second unbind throws instead of running twice.
 */
package com.talvitro.readbook.ui.smoment.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

public class BxqFbViewBinder$BxqFbViewHolder_ViewBinding implements Unbinder {
  private BxqFbViewBinder.BxqFbViewHolder target;

  @UiThread
  public BxqFbViewBinder$BxqFbViewHolder_ViewBinding(BxqFbViewBinder.BxqFbViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the inflated layout or the view has
    // another type. A layout that drops or retypes one of these ids therefore fails at holder
    // creation.
    target.iv_km = Utils.findRequiredViewAsType(source, R.id.iv_km, "field 'iv_km'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_yi = Utils.findRequiredViewAsType(source, R.id.tv_yi, "field 'tv_yi'", TextView.class);
    target.tv_wei = Utils.findRequiredViewAsType(source, R.id.tv_wei, "field 'tv_wei'", TextView.class);
    target.tv_per = Utils.findRequiredViewAsType(source, R.id.tv_per, "field 'tv_per'", TextView.class);
    target.tv_piyue = Utils.findRequiredViewAsType(source, R.id.tv_piyue, "field 'tv_piyue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BxqFbViewBinder.BxqFbViewHolder target = this.target;
    // Target is nulled before the fields are, so any later unbind call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_km = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_yi = null;
    target.tv_wei = null;
    target.tv_per = null;
    target.tv_piyue = null;
  }
}
