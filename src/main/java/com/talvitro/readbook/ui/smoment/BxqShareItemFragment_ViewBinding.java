/*
 * Binds BxqShareItemFragment to its layout in the ButterKnife style. The constructor looks up
 * seven views by id and stores each one in the matching fragment field. It sets no click
 * listeners. unbind nulls those fields again, and a second call throws because the target has
 * already been cleared.
 */
package com.talvitro.readbook.ui.smoment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class BxqShareItemFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind sets it to null so that a repeated call can be
   * detected.
   */
  private BxqShareItemFragment target;

  public BxqShareItemFragment_ViewBinding(BxqShareItemFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or has another view type, so every
    // view in the layout must be present.
    target.cl_content = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'cl_content'", ConstraintLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    target.cv_avatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'cv_avatar'", CircleImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_bh = Utils.findRequiredViewAsType(source, R.id.tv_bh, "field 'tv_bh'", TextView.class);
  }

  @Override
  public void unbind() {
    BxqShareItemFragment target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_content = null;
    target.iv_bg = null;
    target.iv_scan = null;
    target.cv_avatar = null;
    target.tv_title = null;
    target.tv_name = null;
    target.tv_bh = null;

    // The base class releases its own bindings last.
    super.unbind();
  }
}
