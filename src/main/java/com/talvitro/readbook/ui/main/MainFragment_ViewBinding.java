/*
 * Binds MainFragment's two views: after the base binding runs, entrance_bar is looked up as a
 * BottomBar and main_container as a FrameLayout, and the lookup fails if either is absent. unbind
 * clears both fields and the target, then calls the base unbind. A second unbind throws
 * IllegalStateException.
 */
package com.talvitro.readbook.ui.main;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;
import com.talvitro.readbook.widget.bottombar.BottomBar;

public class MainFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MainFragment target;

  public MainFragment_ViewBinding(MainFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.entrance_bar, "field 'mBottomBar'", BottomBar.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomBar = null;
    target.mFrameLayout = null;

    super.unbind();
  }
}
