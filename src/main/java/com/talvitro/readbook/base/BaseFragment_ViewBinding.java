package com.talvitro.readbook.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of BaseFragment's own view: the optional refresh layout. Every screen's binding extends
 * this one; screens without a binding of their own get this one from ButterKnife.
 */
public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    // Optional: null when the layout has no R.id.layout_refresh.
    target.mRefreshLayout = Utils.findOptionalViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
  }
}
