/*
 * Connects the four view fields of a PlayingViewHolder to the views in its row, and later releases
 * them. The constructor looks up each id in source and casts the view to the field's type. unbind
 * clears the fields and the stored holder, so it works once per binding and throws on a second
 * call.
 */
package com.talvitro.readbook.ui.main.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

public class PlayingViewBinder$PlayingViewHolder_ViewBinding implements Unbinder {
  private PlayingViewBinder.PlayingViewHolder target;

  @UiThread
  public PlayingViewBinder$PlayingViewHolder_ViewBinding(PlayingViewBinder.PlayingViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if source lacks the id or holds another view
    // type there.
    target.tv_class_count = Utils.findRequiredViewAsType(source, R.id.tv_class_count, "field 'tv_class_count'", TextView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.tv_class_time = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'tv_class_time'", TextView.class);
    target.btn_start = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btn_start'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayingViewBinder.PlayingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_class_count = null;
    target.tv_class_name = null;
    target.tv_class_time = null;
    target.btn_start = null;
  }
}
