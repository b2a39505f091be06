/*
 * Connects a MianFeiViewBinder.HomeAllViewHolder to its six layout views and releases them again.
 * The constructor finds each id in source and casts it into the matching field, throwing
 * IllegalStateException naming the quoted field when an id is missing or of another type. unbind
 * nulls the fields and target, and a second call throws because target is already null.
 */
package com.talvitro.readbook.ui.home.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

public class MianFeiViewBinder$HomeAllViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind.
   */
  private MianFeiViewBinder.HomeAllViewHolder target;

  @UiThread
  public MianFeiViewBinder$HomeAllViewHolder_ViewBinding(
      MianFeiViewBinder.HomeAllViewHolder target, View source) {
    this.target = target;

    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.cl_zk = Utils.findRequiredViewAsType(source, R.id.cl_zk, "field 'cl_zk'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MianFeiViewBinder.HomeAllViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the holder's references to the item views.
    target.iv_bg = null;
    target.tv_name = null;
    target.tv_count = null;
    target.tv_price = null;
    target.tv_time = null;
    target.cl_zk = null;
  }
}
