/*
 * Generated ButterKnife binder that fills HomeAllViewHolder's eight view fields from the inflated
 * row and clears them again on unbind. The constructor runs once per holder, and unbind may run
 * only once after that.
 */
package com.talvitro.readbook.ui.classes.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClassMyViewBinder$HomeAllViewHolder_ViewBinding implements Unbinder {
  private ClassMyViewBinder.HomeAllViewHolder target;

  public ClassMyViewBinder$HomeAllViewHolder_ViewBinding(ClassMyViewBinder.HomeAllViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing from the row
    // view or the view has the wrong class. Every one of these ids must therefore exist in
    // list_item_classes_my.
    target.cvParent = Utils.findRequiredViewAsType(source, R.id.cv_parent, "field 'cvParent'", ConstraintLayout.class);
    target.tvBanben = Utils.findRequiredViewAsType(source, R.id.tv1_banben, "field 'tvBanben'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tv1_name = Utils.findRequiredViewAsType(source, R.id.tv1_name, "field 'tv1_name'", TextView.class);
    target.tv1_type = Utils.findRequiredViewAsType(source, R.id.tv1_type, "field 'tv1_type'", TextView.class);
    target.cv1_teacher = Utils.findRequiredViewAsType(source, R.id.cv1_teacher, "field 'cv1_teacher'", CircleImageView.class);
    target.tv1_teacher = Utils.findRequiredViewAsType(source, R.id.tv1_teacher, "field 'tv1_teacher'", TextView.class);
    target.tv1_start = Utils.findRequiredViewAsType(source, R.id.tv1_start, "field 'tv1_start'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassMyViewBinder.HomeAllViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of quietly running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.cvParent = null;
    target.tvBanben = null;
    target.iv1 = null;
    target.tv1_name = null;
    target.tv1_type = null;
    target.cv1_teacher = null;
    target.tv1_teacher = null;
    target.tv1_start = null;
  }
}
