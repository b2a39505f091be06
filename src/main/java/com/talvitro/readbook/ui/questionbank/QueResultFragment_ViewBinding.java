/*
 * Butter Knife binding for QueResultFragment. The constructor finds the title, grid, ring, percent
 * label and three count labels by id and assigns them to the fragment's fields. It then attaches
 * debouncing click listeners: btn_back to clickback, btn_jx to clickJx and iv_back to clickBack.
 * The three clickable views are kept in fields so that unbind can detach their listeners. unbind
 * nulls every bound field and listener, then calls the base class's unbind, and may run only once.
 */
package com.talvitro.readbook.ui.questionbank;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;
import com.talvitro.readbook.widget.macgic.CircleProgressBar;

public class QueResultFragment_ViewBinding extends BaseFragment_ViewBinding {
  private QueResultFragment target;

  private View btnBackView;

  private View btnJxView;

  private View ivBackView;

  public QueResultFragment_ViewBinding(final QueResultFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_card = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rv_card'", RecyclerView.class);
    // The ring must be a CircleProgressBar; a view of another type under that id makes the lookup
    // throw IllegalStateException.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.rx_progress, "field 'progressBar'", CircleProgressBar.class);
    target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
    target.tv_all_count = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tv_all_count'", TextView.class);
    target.tv_true_count = Utils.findRequiredViewAsType(source, R.id.tv_true_count, "field 'tv_true_count'", TextView.class);
    target.tv_wrong_count = Utils.findRequiredViewAsType(source, R.id.tv_wrong_count, "field 'tv_wrong_count'", TextView.class);
    View view;
    // btn_back and iv_back call separate methods, and both of them pop this screen.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'clickback'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jx, "method 'clickJx'");
    btnJxView = view;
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
    QueResultFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_card = null;
    // After this, progressBar and tv_percent are null, which is why the ring observer checks them
    // before each update.
    target.progressBar = null;
    target.tv_percent = null;
    target.tv_all_count = null;
    target.tv_true_count = null;
    target.tv_wrong_count = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnJxView.setOnClickListener(null);
    btnJxView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
