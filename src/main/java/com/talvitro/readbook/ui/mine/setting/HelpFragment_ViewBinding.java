/*
 * Connects a HelpFragment to its inflated layout. The constructor finds each required view by id
 * and puts the three clickable text views and their three companion text views into the fragment's
 * fields. It also gives each clickable view a debounced listener that calls the matching fragment
 * click method. unbind undoes this by clearing those fields and removing every listener, then
 * hands over to the base binding. It may run only once per binding.
 */
package com.talvitro.readbook.ui.mine.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

public class HelpFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null while bound. unbind sets it to null, and a second unbind uses that to detect the
   * repeat call.
   */
  private HelpFragment target;

  /**
   * Kept only so unbind can remove the listener. The fragment's tv_he_ls field points to the same
   * view, cast to TextView.
   */
  private View tvHeLsView;

  private View tvHeHfView;

  private View tvHeZbView;

  private View ivBackView;

  public HelpFragment_ViewBinding(final HelpFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the quoted description goes
    // into the message. A layout without this view therefore fails when the binding is built, not
    // on the first click.
    view = Utils.findRequiredView(source, R.id.tv_he_ls, "field 'tv_he_ls' and method 'clickLs'");
    target.tv_he_ls = Utils.castView(view, R.id.tv_he_ls, "field 'tv_he_ls'", TextView.class);
    tvHeLsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLs();
      }
    });
    target.tv_ls = Utils.findRequiredViewAsType(source, R.id.tv_ls, "field 'tv_ls'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_he_hf, "field 'tv_he_hf' and method 'clickHf'");
    target.tv_he_hf = Utils.castView(view, R.id.tv_he_hf, "field 'tv_he_hf'", TextView.class);
    tvHeHfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHf();
      }
    });
    target.tv_hf = Utils.findRequiredViewAsType(source, R.id.tv_hf, "field 'tv_hf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_he_zb, "field 'tv_he_zb' and method 'clickZb'");
    target.tv_he_zb = Utils.castView(view, R.id.tv_he_zb, "field 'tv_he_zb'", TextView.class);
    tvHeZbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZb();
      }
    });
    target.tv_zb = Utils.findRequiredViewAsType(source, R.id.tv_zb, "field 'tv_zb'", TextView.class);
    // iv_back has a click handler but no fragment field, so there is no cast here, only the stored
    // reference for unbind.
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
    HelpFragment target = this.target;
    // Reached on a second unbind, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_he_ls = null;
    target.tv_ls = null;
    target.tv_he_hf = null;
    target.tv_hf = null;
    target.tv_he_zb = null;
    target.tv_zb = null;

    tvHeLsView.setOnClickListener(null);
    tvHeLsView = null;
    tvHeHfView.setOnClickListener(null);
    tvHeHfView = null;
    tvHeZbView.setOnClickListener(null);
    tvHeZbView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // The base binding cleans up last, after this class has released its own fields and listeners.
    super.unbind();
  }
}
