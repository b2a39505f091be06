/*
 * Binds MemMoreFragment's views with ButterKnife. The constructor runs the base binding first,
 * then looks up csl, tv_title, the list and the refresh layout by id, and routes taps on
 * lav_back_img to clickBckImg. unbind undoes this in reverse: it nulls the fragment's fields,
 * detaches the listener and then lets the base class clear its own bindings.
 */
package com.talvitro.readbook.ui.mine.member;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MemMoreFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MemMoreFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View lavBackImgView;

  public MemMoreFragment_ViewBinding(final MemMoreFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change breaks binding here and not later.
    target.csl = Utils.findRequiredViewAsType(source, R.id.csl, "field 'csl'", ConstraintLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.lav_back_img, "method 'clickBckImg'");
    lavBackImgView = view;
    // DebouncingOnClickListener drops a repeated tap that arrives while one is still being
    // handled, so one quick double tap calls clickBckImg once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    MemMoreFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csl = null;
    target.tv_title = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    lavBackImgView.setOnClickListener(null);
    lavBackImgView = null;

    // The base class is cleared last, after this class's own fields and listener.
    super.unbind();
  }
}
