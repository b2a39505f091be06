/*
 * Binds the eight views of one course row into a PyItemViewBinder.PyItemViewHolder and later
 * clears them. The constructor looks up each view by id under the row's source view and casts it
 * to the field's type. unbind nulls the target and every field, so a second unbind finds no target
 * and throws.
 */
package com.talvitro.readbook.ui.mine.kecheng.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PyItemViewBinder$PyItemViewHolder_ViewBinding implements Unbinder {
  private PyItemViewBinder.PyItemViewHolder target;

  @UiThread
  public PyItemViewBinder$PyItemViewHolder_ViewBinding(PyItemViewBinder.PyItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws right away if the id is missing or the view has another type. A renamed
    // layout id therefore fails when the row is created, not later as a null field.
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.iv_teacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'iv_teacher'", CircleImageView.class);
    target.tv_teacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
    target.tv_kk_jd = Utils.findRequiredViewAsType(source, R.id.tv_kk_jd, "field 'tv_kk_jd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PyItemViewBinder.PyItemViewHolder target = this.target;
    // A null target means unbind has already run. The throw makes a second call fail loudly
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bg = null;
    target.tv_title = null;
    target.tv_end_time = null;
    target.tv_name = null;
    target.seekBar = null;
    target.iv_teacher = null;
    target.tv_teacher = null;
    target.tv_kk_jd = null;
  }
}
