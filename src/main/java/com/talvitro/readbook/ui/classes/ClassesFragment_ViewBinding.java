/*
 * Wires a fragment's view fields and click handlers to views found in its inflated root, and
 * clears them again on unbind. The constructor first lets the base binding bind its own fields. It
 * then looks up each required view by id, casts it and assigns it into the fragment. Two views get
 * debounced click listeners that call the fragment's `clickNj` and `clickBb`. `unbind` reverses
 * this and may run only once per binding.
 */
package com.talvitro.readbook.ui.classes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ClassesFragment_ViewBinding extends BaseFragment_ViewBinding {
	
	/**
	 * Set to null by `unbind`; a null value marks the binding as already cleared.
	 */
	private ClassesFragment target;

	/**
	 * References kept only so `unbind` can detach the click listeners it attached.
	 */
	private View tvNjView;
	private View clBbCView;

	/**
	 * The required-view lookups throw if an id is missing from `source` or the view has the wrong
	 * type, so the layout must contain every id used here.
	 */
	public ClassesFragment_ViewBinding(final ClassesFragment target, View source) {
		super(target, source);

		this.target = target;

		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);

		target.rv_type = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rv_type'", RecyclerView.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
		target.rv_bb = Utils.findRequiredViewAsType(source, R.id.rv_bb, "field 'rv_bb'", RecyclerView.class);

		target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
		target.mc_nj = Utils.findRequiredViewAsType(source, R.id.mc_nj, "field 'mc_nj'", MagicIndicator.class);

		// One lookup serves both the `tvClasses` field and the click handler; the view is kept in
		// `tvNjView` for later detaching.
		View view = Utils.findRequiredView(source, R.id.tv_nj, "field 'tvClasses' and method 'clickNj'");
		target.tvClasses = Utils.castView(view, R.id.tv_nj, "field 'tvClasses'", TextView.class);
		tvNjView = view;
		// The debouncing listener drops clicks that arrive right after one it has just handled, so
		// a double tap triggers `clickNj` only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickNj();
			}
		});

		target.cl_bb = Utils.findRequiredViewAsType(source, R.id.cl_bb, "field 'cl_bb'", ConstraintLayout.class);
		target.tv_bb = Utils.findRequiredViewAsType(source, R.id.tv_bb, "field 'tv_bb'", TextView.class);
		target.iv_bb = Utils.findRequiredViewAsType(source, R.id.iv_bb, "field 'iv_bb'", ImageView.class);

		// `cl_bb` is looked up a second time here for its click handler, separately from the field
		// assignment above.
		view = Utils.findRequiredView(source, R.id.cl_bb, "method 'clickBb'");
		clBbCView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickBb();
			}
		});

	}

	@Override
	public void unbind() {
		ClassesFragment target = this.target;
		// A second `unbind` fails fast instead of clearing fields that are already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		this.target = null;

		target.mRefreshLayout = null;
		target.rv_type = null;
		target.mRecyclerView = null;
		target.rv_bb = null;
		target.magicIndicator = null;
		target.mc_nj = null;
		target.tvClasses = null;

		target.cl_bb = null;
		target.tv_bb = null;
		target.iv_bb = null;

		// Detaching the listeners stops later clicks from reaching the fragment after its view is
		// gone.
		tvNjView.setOnClickListener(null);
		tvNjView = null;

		clBbCView.setOnClickListener(null);
		clBbCView = null;

		// Called last, so the base binding clears its own fields only after this subclass has
		// cleared everything it set.
		super.unbind();
	}
}
