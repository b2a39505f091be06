/*
 * Connects each view field of the row holder to its view in the inflated item layout, and clears
 * those fields again. The constructor looks up every id under the source view and stores the view
 * in the holder field of the same name. It fails if a view is missing or is of another type.
 * unbind then nulls those same thirteen fields. unbind may run only once per binding, because it
 * drops its reference to the holder and a second call throws.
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

public class BxqBjViewBinder$BxqBjViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, and that null marks the binding as
   * cleared.
   */
  private BxqBjViewBinder.BxqBjViewHolder target;

  @UiThread
  public BxqBjViewBinder$BxqBjViewHolder_ViewBinding(BxqBjViewBinder.BxqBjViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or if the view is not the
    // requested class. The quoted text names the field in that error.
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.iv_tj = Utils.findRequiredViewAsType(source, R.id.iv_tj, "field 'iv_tj'", ImageView.class);
    target.iv_txunl = Utils.findRequiredViewAsType(source, R.id.iv_txunl, "field 'iv_txunl'", ImageView.class);
    target.iv_txuel = Utils.findRequiredViewAsType(source, R.id.iv_txuel, "field 'iv_txuel'", ImageView.class);
    target.tv_st_count = Utils.findRequiredViewAsType(source, R.id.tv_st_count, "field 'tv_st_count'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_fb_count = Utils.findRequiredViewAsType(source, R.id.tv_fb_count, "field 'tv_fb_count'", TextView.class);
    target.tv_invite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tv_invite'", TextView.class);
    target.tv_tj = Utils.findRequiredViewAsType(source, R.id.tv_tj, "field 'tv_tj'", TextView.class);
    target.tv_txunl = Utils.findRequiredViewAsType(source, R.id.tv_txunl, "field 'tv_txunl'", TextView.class);
    target.tv_txunl_count = Utils.findRequiredViewAsType(source, R.id.tv_txunl_count, "field 'tv_txunl_count'", TextView.class);
    target.tv_txuel = Utils.findRequiredViewAsType(source, R.id.tv_txuel, "field 'tv_txuel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BxqBjViewBinder.BxqBjViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the holder is no longer reachable
    // through this binding.
    this.target = null;

    target.iv_bg = null;
    target.iv_more = null;
    target.iv_tj = null;
    target.iv_txunl = null;
    target.iv_txuel = null;
    target.tv_st_count = null;
    target.tv_name = null;
    target.tv_fb_count = null;
    target.tv_invite = null;
    target.tv_tj = null;
    target.tv_txunl = null;
    target.tv_txunl_count = null;
    target.tv_txuel = null;
  }
}
