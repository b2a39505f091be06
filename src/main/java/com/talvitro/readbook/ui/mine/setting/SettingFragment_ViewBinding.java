/*
 * Binds SettingFragment's views with ButterKnife. After the base binding, the constructor fills
 * the toolbar, title and two text fields by id. It then gives each of eight views a debounced
 * listener that calls one fragment method. unbind nulls the fields, detaches all eight listeners
 * and then clears the base bindings. The fragment methods and ids must match the layout, or
 * binding throws in the constructor.
 */
package com.talvitro.readbook.ui.mine.setting;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

public class SettingFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SettingFragment target;

  /**
   * The eight clickable views are kept as fields only so unbind can detach their listeners.
   */
  private View rl9View;

  private View rl11View;

  private View rl12View;

  private View rl10View;

  private View rl1View;

  private View rl2View;

  private View rl13View;

  private View ivBackView;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Every required lookup throws if its id is absent or its class differs, so the layout needs
    // all four of these views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_banben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tv_banben'", TextView.class);
    target.tv_bf = Utils.findRequiredViewAsType(source, R.id.tv_bf, "field 'tv_bf'", TextView.class);
    // Row mapping: rl9 calls clickTs, rl11 clickPass, rl12 clickHelp, rl10 clickGx, rl1 clickPf,
    // rl2 clickLx, rl13 clickAbout and iv_back clickBack.
    view = Utils.findRequiredView(source, R.id.rl9, "method 'clickTs'");
    rl9View = view;
    // Debouncing means a fast double tap on a row calls its method once, so a page is not opened
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTs();
      }
    });
    // The local view is reused for each lookup; its field copy is what keeps the reference for
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl11, "method 'clickPass'");
    rl11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPass();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl12, "method 'clickHelp'");
    rl12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl10, "method 'clickGx'");
    rl10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGx();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl1, "method 'clickPf'");
    rl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPf();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl2, "method 'clickLx'");
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLx();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl13, "method 'clickAbout'");
    rl13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAbout();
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
    SettingFragment target = this.target;
    // A second unbind throws, since target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_banben = null;
    target.tv_bf = null;

    // Each listener is set to null before its field is dropped, so the views no longer refer to
    // the fragment.
    rl9View.setOnClickListener(null);
    rl9View = null;
    rl11View.setOnClickListener(null);
    rl11View = null;
    rl12View.setOnClickListener(null);
    rl12View = null;
    rl10View.setOnClickListener(null);
    rl10View = null;
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    rl13View.setOnClickListener(null);
    rl13View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // The base bindings are released only after this class's own fields and listeners.
    super.unbind();
  }
}
