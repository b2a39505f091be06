/*
 * Links a LianXiFragment's layout to its click handlers. Five required views each get a debounced
 * listener that calls the matching fragment method: two dialer rows, two web page rows and back.
 * None of these views is stored in the fragment, so unbind only removes the listeners and releases
 * this binding's own references before calling the base unbind.
 */
package com.talvitro.readbook.ui.mine.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

public class LianXiFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null while bound. unbind checks it to reject a second call and then sets it to null.
   */
  private LianXiFragment target;

  private View hzView;

  private View dhView;

  private View tkView;

  private View zcView;

  private View ivBackView;

  public LianXiFragment_ViewBinding(final LianXiFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // If tv_hz is missing from the layout, the exception thrown here includes this description,
    // naming the handler that needed it.
    view = Utils.findRequiredView(source, R.id.tv_hz, "method 'clickHz'");
    hzView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has run again
    // after an accepted click. A fast double tap therefore calls clickHz once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHz();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dh, "method 'clickDh'");
    dhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDh();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tk, "method 'clickTk'");
    tkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTk();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zc, "method 'clickZc'");
    zcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZc();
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
    // Here there is no local copy of target, because the fragment has no bound fields to clear
    // once the reference is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    hzView.setOnClickListener(null);
    hzView = null;
    dhView.setOnClickListener(null);
    dhView = null;
    tkView.setOnClickListener(null);
    tkView = null;
    zcView.setOnClickListener(null);
    zcView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // Runs after this binding's own listeners are removed, so the base class clears its part last.
    super.unbind();
  }
}
