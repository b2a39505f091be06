/*
 * Binds BxqSqFragment to its layout in the ButterKnife style. The constructor looks up the refresh
 * layout, the list and the title, and connects the back view to clickBckImg through a debouncing
 * click listener. unbind nulls the three fields and detaches that listener, and it throws if the
 * bindings have already been cleared.
 */
package com.talvitro.readbook.ui.smoment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BxqSqFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind, which sets it to null to detect a repeated call.
   */
  private BxqSqFragment target;

  private View backView;

  public BxqSqFragment_ViewBinding(final BxqSqFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or has another view type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    backView = view;
    // Rapid repeated taps on the back view collapse into a single clickBckImg call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    BxqSqFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, mRefreshLayout is null, which the fragment's loadData callback checks before
    // use.
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.tv_title = null;

    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
