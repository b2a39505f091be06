/*
 * Stores the six views of a challenge card, looked up by id in the card's root view, into the
 * holder's fields, and sets them and the target back to null on unbind. Any missing or wrongly
 * typed view makes the constructor throw, naming the quoted field.
 */
package com.talvitro.readbook.ui.xunlianying.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

public class XLYViewBinder$XlyViewHolder_ViewBinding implements Unbinder {
  private XLYViewBinder.XlyViewHolder target;

  @UiThread
  public XLYViewBinder$XlyViewHolder_ViewBinding(XLYViewBinder.XlyViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_is_start = Utils.findRequiredViewAsType(source, R.id.tv_is_start, "field 'tv_is_start'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_people_count = Utils.findRequiredViewAsType(source, R.id.tv_people_count, "field 'tv_people_count'", TextView.class);
    // In the layout, btn_start must be an AppCompatButton and iv_type an AppCompatImageView, or
    // the type check fails.
    target.btn_start = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btn_start'", AppCompatButton.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XLYViewBinder.XlyViewHolder target = this.target;
    // Repeated unbind calls throw instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_is_start = null;
    target.tv_end_time = null;
    target.tv_people_count = null;
    target.btn_start = null;
    target.iv_type = null;
  }
}
