/*
 * Binds QuestDetailFragment's views after the base class has bound its own. Each lookup is
 * required, so a missing id or a view of the wrong type throws at bind time. Six views get click
 * listeners that call the matching fragment method; three of them are also stored in fields. Every
 * clickable view is remembered here so unbind can detach its listener.
 */
package com.talvitro.readbook.ui.questionbank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

/**
 * Binds QuestDetailFragment's views by id and wires its click handlers. unbind undoes both.
 */
public class QuestDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared by unbind; null means the bindings are gone.
   */
  private QuestDetailFragment target;

  /**
   * The six view fields exist only to remove listeners in unbind.
   */
  private View btnContinueView;

  private View ivStarView;

  private View fbJkView;

  private View ivDpqView;

  private View jcView;

  private View ivBackView;

  public QuestDetailFragment_ViewBinding(final QuestDetailFragment target, View source) {
    // Base bindings come first and are released last in unbind.
    super(target, source);

    this.target = target;

    View view;
    // The text names the field in the exception thrown when the view is missing or has another
    // type.
    target.rvTm = Utils.findRequiredViewAsType(source, R.id.rv_tm, "field 'rvTm'", RecyclerView.class);
    target.rv_detail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rv_detail'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'clickContinue'");
    target.btn_continue = Utils.castView(view, R.id.btn_continue, "field 'btn_continue'", AppCompatButton.class);
    btnContinueView = view;
    // Debouncing drops a click that arrives right after another, so a double tap calls
    // clickContinue once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickContinue();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star, "field 'iv_star' and method 'clickStar'");
    target.iv_star = Utils.castView(view, R.id.iv_star, "field 'iv_star'", ImageView.class);
    ivStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStar();
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_jk, "field 'fb_jk' and method 'clickFbJk'");
    target.fb_jk = Utils.castView(view, R.id.fb_jk, "field 'fb_jk'", FloatingActionButton.class);
    fbJkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFbJk();
      }
    });
    // iv_dpq, tv_jc and iv_back have no field on the fragment; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.iv_dpq, "method 'clickCard'");
    ivDpqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jc, "method 'clickJc'");
    jcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickJc();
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
    // Read into a local before the field is cleared, so the fragment's fields can still be nulled
    // below.
    QuestDetailFragment target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references keeps the fragment from holding views of a destroyed layout.
    target.rvTm = null;
    target.rv_detail = null;
    target.tv_title = null;
    target.btn_continue = null;
    target.iv_star = null;
    target.fb_jk = null;

    // The listeners capture target, so each is removed before the view reference is dropped.
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    ivStarView.setOnClickListener(null);
    ivStarView = null;
    fbJkView.setOnClickListener(null);
    fbJkView = null;
    ivDpqView.setOnClickListener(null);
    ivDpqView = null;
    jcView.setOnClickListener(null);
    jcView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
