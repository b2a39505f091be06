/*
 * Connects the text-row holder to its layout. The constructor looks up the cl_1 view in the
 * inflated row and stores it in the holder, and unbind releases it. ButterKnife.bind in the holder
 * constructor reaches this class.
 */
package com.talvitro.readbook.ui.youhuijuan.viewbinder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

public class YHListTextViewBinder$HomeAllViewHolder_ViewBinding implements Unbinder {
  private YHListTextViewBinder.HomeAllViewHolder target;

  @UiThread
  public YHListTextViewBinder$HomeAllViewHolder_ViewBinding(YHListTextViewBinder.HomeAllViewHolder target,
      View source) {
    this.target = target;

    target.cl_1 = Utils.findRequiredViewAsType(source, R.id.cl_1, "field 'cl_1'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YHListTextViewBinder.HomeAllViewHolder target = this.target;
    // The first unbind sets target to null, so a second call on the same instance throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_1 = null;
  }
}
