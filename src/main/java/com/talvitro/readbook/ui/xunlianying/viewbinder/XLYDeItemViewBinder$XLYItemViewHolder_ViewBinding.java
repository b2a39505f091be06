/*
 * Fills the six view fields of the answer row holder with views found by id in the row's root
 * view, and clears them again on unbind. Each lookup must succeed with the expected type, and the
 * constructor runs on the UI thread while the holder is being built.
 */
package com.talvitro.readbook.ui.xunlianying.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class XLYDeItemViewBinder$XLYItemViewHolder_ViewBinding implements Unbinder {
  private XLYDeItemViewBinder.XLYItemViewHolder target;

  @UiThread
  public XLYDeItemViewBinder$XLYItemViewHolder_ViewBinding(
      XLYDeItemViewBinder.XLYItemViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the quoted field if the id is absent from source or the
    // view has another type. A layout missing any of these six views therefore fails when the
    // holder is created.
    target.cv_avatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'cv_avatar'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.gr_info = Utils.findRequiredViewAsType(source, R.id.gr_info, "field 'gr_info'", Group.class);
    target.iv_answer = Utils.findRequiredViewAsType(source, R.id.iv_answer, "field 'iv_answer'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XLYDeItemViewBinder.XLYItemViewHolder target = this.target;
    // A second unbind is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cv_avatar = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_content = null;
    target.gr_info = null;
    target.iv_answer = null;
  }
}
