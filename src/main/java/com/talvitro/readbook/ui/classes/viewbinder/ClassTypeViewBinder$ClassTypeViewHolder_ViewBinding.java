/*
 * Generated ButterKnife binder that assigns ClassTypeViewHolder's single image field from the row
 * view and clears it on unbind. The lookup throws IllegalStateException if iv_img is absent or not
 * an ImageView, and a second unbind throws too.
 */
package com.talvitro.readbook.ui.classes.viewbinder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

public class ClassTypeViewBinder$ClassTypeViewHolder_ViewBinding implements Unbinder {
  private ClassTypeViewBinder.ClassTypeViewHolder target;

  public ClassTypeViewBinder$ClassTypeViewHolder_ViewBinding(ClassTypeViewBinder.ClassTypeViewHolder target,
      View source) {
    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClassTypeViewBinder.ClassTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
  }
}
