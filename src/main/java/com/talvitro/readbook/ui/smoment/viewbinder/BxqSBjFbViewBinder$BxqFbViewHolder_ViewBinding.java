/*
 * Binds the eight views of BxqSBjFbViewBinder.BxqFbViewHolder to their ids when the holder is
 * created, and nulls them again on unbind. Its field set differs from the BxqFbViewBinder holder:
 * it has a title and a submit button instead of percentage and remark views. Every one of these
 * ids must exist in the layout this holder is built from.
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

public class BxqSBjFbViewBinder$BxqFbViewHolder_ViewBinding implements Unbinder {
  private BxqSBjFbViewBinder.BxqFbViewHolder target;

  @UiThread
  public BxqSBjFbViewBinder$BxqFbViewHolder_ViewBinding(BxqSBjFbViewBinder.BxqFbViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws when its id is missing or the view has another type, which stops
    // holder creation.
    target.iv_km = Utils.findRequiredViewAsType(source, R.id.iv_km, "field 'iv_km'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_ytj = Utils.findRequiredViewAsType(source, R.id.tv_ytj, "field 'tv_ytj'", TextView.class);
    target.tv_wtj = Utils.findRequiredViewAsType(source, R.id.tv_wtj, "field 'tv_wtj'", TextView.class);
    target.tv_tj = Utils.findRequiredViewAsType(source, R.id.tv_tj, "field 'tv_tj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BxqSBjFbViewBinder.BxqFbViewHolder target = this.target;
    // A null target means unbind already ran; throwing makes a double release visible instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_km = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_ytj = null;
    target.tv_wtj = null;
    target.tv_tj = null;
  }
}
