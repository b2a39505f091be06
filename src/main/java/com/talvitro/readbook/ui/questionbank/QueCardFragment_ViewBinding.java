/*
 * Butter Knife binding for QueCardFragment. The constructor finds the header title and card grid
 * by id and sets the fragment's fields, then wires btn_jx to clickJx and iv_back to clickBack
 * through debouncing listeners. unbind reverses all of this and may run only once.
 */
package com.talvitro.readbook.ui.questionbank;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

public class QueCardFragment_ViewBinding extends BaseFragment_ViewBinding {
  private QueCardFragment target;

  private View btnJxView;

  private View ivBackView;

  public QueCardFragment_ViewBinding(final QueCardFragment target, View source) {
    super(target, source);

    this.target = target;

    // A findRequired lookup throws IllegalStateException when the layout lacks the id or the view
    // has another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_card = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rv_card'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_jx, "method 'clickJx'");
    btnJxView = view;
    // The debouncing listener ignores further clicks until the main thread runs the re-enable it
    // posts, so a fast double tap on submit sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickJx();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    QueCardFragment target = this.target;
    // target is nulled by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_card = null;

    btnJxView.setOnClickListener(null);
    btnJxView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
