/*
 * Connects a HisViewHolder's image and name fields to the views with matching ids in source,
 * casting each to its declared type. unbind nulls both fields and drops the holder, so a second
 * call throws.
 */
package com.talvitro.readbook.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

public class HisViewBinder$HisViewHolder_ViewBinding implements Unbinder {
  private HisViewBinder.HisViewHolder target;

  @UiThread
  public HisViewBinder$HisViewHolder_ViewBinding(HisViewBinder.HisViewHolder target, View source) {
    this.target = target;

    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    // The field tvName is bound to id tv_name; the names differ, so renaming one does not rename
    // the other.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HisViewBinder.HisViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bg = null;
    target.tvName = null;
  }
}
