/*
 * Stores the row's name TextView in the holder's tvName field and clears it on unbind.
 */
package com.talvitro.readbook.ui.xunlianying.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

public class XLYItemViewBinder$XLYItemViewHolder_ViewBinding implements Unbinder {
  private XLYItemViewBinder.XLYItemViewHolder target;

  @UiThread
  public XLYItemViewBinder$XLYItemViewHolder_ViewBinding(
      XLYItemViewBinder.XLYItemViewHolder target, View source) {
    this.target = target;

    // The field is named tvName but the view id is tv_item_name. The quoted text is what the error
    // for a missing view reports.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XLYItemViewBinder.XLYItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
