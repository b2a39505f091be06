/*
 * Wires BxqShareFragment to its layout in the ButterKnife style. The constructor looks up the
 * title and pager views, then attaches debouncing click listeners that forward the download,
 * WEIXIN, circle, favorite and back views to the fragment's handler methods. unbind reverses this
 * by clearing the fragment's view fields and each listener, and it may run only once per binding.
 */
package com.talvitro.readbook.ui.smoment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

public class BxqShareFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  private BxqShareFragment target;

  /**
   * The clicked views are kept only so unbind can detach their listeners.
   */
  private View downloadView;

  private View wxView;

  private View pyqView;

  private View scView;

  private View backView;

  public BxqShareFragment_ViewBinding(final BxqShareFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has another view type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_download, "method 'clickDownload'");
    downloadView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so one burst of taps runs clickDownload once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDownload();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx, "method 'clickwx'");
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickwx();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pyq, "method 'clickpyq'");
    pyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickpyq();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sc, "method 'clicksc'");
    scView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicksc();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    BxqShareFragment target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    // From here on viewPager is null, which the fragment's share handlers check for.
    target.viewPager = null;

    // Detaching the listeners stops the views from calling into a fragment whose view fields are
    // now null.
    downloadView.setOnClickListener(null);
    downloadView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    pyqView.setOnClickListener(null);
    pyqView = null;
    scView.setOnClickListener(null);
    scView = null;
    backView.setOnClickListener(null);
    backView = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
