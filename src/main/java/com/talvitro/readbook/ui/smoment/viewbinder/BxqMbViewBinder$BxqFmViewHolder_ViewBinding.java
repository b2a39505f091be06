/*
 * Binds the image and name views of BxqMbViewBinder.BxqFmViewHolder when that holder is created,
 * and releases them on unbind. A required lookup throws if the layout lacks either id or holds
 * another view type. A second unbind throws because the target is already null.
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

public class BxqMbViewBinder$BxqFmViewHolder_ViewBinding implements Unbinder {
  private BxqMbViewBinder.BxqFmViewHolder target;

  @UiThread
  public BxqMbViewBinder$BxqFmViewHolder_ViewBinding(BxqMbViewBinder.BxqFmViewHolder target, View source) {
    this.target = target;

    target.iv_tb = Utils.findRequiredViewAsType(source, R.id.iv_tb, "field 'iv_tb'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BxqMbViewBinder.BxqFmViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_tb = null;
    target.tv_name = null;
  }
}
