/*
 * Finds the title TextView by id in the title row's root view and stores it in the holder's
 * tv_title field; unbind clears that field and the stored target.
 */
package com.talvitro.readbook.ui.xunlianying.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

public class XLYDeTitleViewBinder$XlyViewHolder_ViewBinding implements Unbinder {
  private XLYDeTitleViewBinder.XlyViewHolder target;

  @UiThread
  public XLYDeTitleViewBinder$XlyViewHolder_ViewBinding(
      XLYDeTitleViewBinder.XlyViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XLYDeTitleViewBinder.XlyViewHolder target = this.target;
    // Clearing target first makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
