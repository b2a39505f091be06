/*
 * Binds the image and radio button of a BxqFmViewBinder.BxqFmViewHolder to their ids when the
 * holder is created, and clears both on unbind. The target field is nulled first, so a second
 * unbind throws instead of clearing twice.
 */
package com.talvitro.readbook.ui.smoment.viewbinder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public class BxqFmViewBinder$BxqFmViewHolder_ViewBinding implements Unbinder {
  private BxqFmViewBinder.BxqFmViewHolder target;

  @UiThread
  public BxqFmViewBinder$BxqFmViewHolder_ViewBinding(BxqFmViewBinder.BxqFmViewHolder target, View source) {
    this.target = target;

    // A missing or retyped id throws here, at holder creation.
    target.iv_fm = Utils.findRequiredViewAsType(source, R.id.iv_fm, "field 'iv_fm'", ImageView.class);
    target.rb_check = Utils.findRequiredViewAsType(source, R.id.rb_check, "field 'rb_check'", MaterialRadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BxqFmViewBinder.BxqFmViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_fm = null;
    target.rb_check = null;
  }
}
