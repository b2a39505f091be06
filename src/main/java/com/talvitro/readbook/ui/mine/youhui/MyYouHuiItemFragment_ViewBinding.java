/*
 * Wires the fragment's list and refresh views to their layout ids and clears them again on unbind,
 * which is why the fragment's network callback checks mRefreshLayout for null.
 */
package com.talvitro.readbook.ui.mine.youhui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyYouHuiItemFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyYouHuiItemFragment target;

  public MyYouHuiItemFragment_ViewBinding(MyYouHuiItemFragment target, View source) {
    super(target, source);
    this.target = target;

    // Throws if either id is missing from the inflated layout or has the wrong view type, so the
    // layout must contain rv and layout_refresh.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyYouHuiItemFragment target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // The subclass fields are cleared before the base binding's own teardown.
    super.unbind();
  }
}
