/*
 * Connects PdfDetailFragment's fields to views in its layout and routes taps on tv_nj and tv_bb to
 * clickNj and clickBb. The constructor runs the base binding first, then fills eight fields with
 * ButterKnife's required lookups, which throw if an id is missing or the view has another type. It
 * keeps the two tapped views so unbind can detach their listeners; unbind clears fields and
 * listeners before the base binding's own unbind.
 */
package com.talvitro.readbook.ui.pdf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds PdfDetailFragment's views by id and wires its two click handlers. unbind undoes both.
 */
public class PdfDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private PdfDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener; tvClasses refers to the same view.
   */
  private View tvNjView;

  private View tvBbView;

  public PdfDetailFragment_ViewBinding(final PdfDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mc_nj = Utils.findRequiredViewAsType(source, R.id.mc_nj, "field 'mc_nj'", MagicIndicator.class);
    // The lookup is split into findRequiredView and castView because the same view is both stored
    // in a field and given a listener; the message names both for an error.
    view = Utils.findRequiredView(source, R.id.tv_nj, "field 'tvClasses' and method 'clickNj'");
    target.tvClasses = Utils.castView(view, R.id.tv_nj, "field 'tvClasses'", TextView.class);
    tvNjView = view;
    // DebouncingOnClickListener ignores a further tap that arrives before it re-enables itself, so
    // a quick double tap runs clickNj once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNj();
      }
    });
    target.cl_select = Utils.findRequiredViewAsType(source, R.id.cl_select, "field 'cl_select'", ConstraintLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", FrameLayout.class);
    target.iv_bb = Utils.findRequiredViewAsType(source, R.id.iv_bb, "field 'iv_bb'", ImageView.class);
    target.rv_bb = Utils.findRequiredViewAsType(source, R.id.rv_bb, "field 'rv_bb'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_bb, "field 'tv_bb' and method 'clickBb'");
    target.tv_bb = Utils.castView(view, R.id.tv_bb, "field 'tv_bb'", TextView.class);
    tvBbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBb();
      }
    });
  }

  @Override
  public void unbind() {
    PdfDetailFragment target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above catches any repeat call.
    this.target = null;

    target.toolbar = null;
    target.mc_nj = null;
    target.tvClasses = null;
    target.cl_select = null;
    target.mViewPager = null;
    target.iv_bb = null;
    target.rv_bb = null;
    target.tv_bb = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the fragment.
    tvNjView.setOnClickListener(null);
    tvNjView = null;
    tvBbView.setOnClickListener(null);
    tvBbView = null;

    // The base binding's unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
