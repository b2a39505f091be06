/*
 * Connects LoadMoreFragment to its inflated layout. The constructor looks up four required views
 * by id and stores them in the fragment's fields, then attaches a debounced listener to the back
 * button that calls clickBckImg. unbind reverses this, clearing the fields and the listener before
 * releasing the base binding.
 */
package com.talvitro.readbook.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LoadMoreFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private LoadMoreFragment target;

    private View ivBackView;

    public LoadMoreFragment_ViewBinding(LoadMoreFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails if the id is missing or the view has another type, and the error
        // message names the field.
        target.csl = Utils.findRequiredViewAsType(source, R.id.csl, "field 'csl'", ConstraintLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
        ivBackView = view;
        // The debouncing listener drops rapid repeat taps, so pop is not called twice for one
        // quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBckImg();
            }
        });
    }

    @Override
    public void unbind() {
        LoadMoreFragment target = this.target;
        if (target == null) {
            // Calling unbind a second time is an error, because target was cleared on the first
            // call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.csl = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.tv_title = null;

        // Removing the listener means the back view no longer holds a reference to the fragment.
        ivBackView.setOnClickListener(null);
        ivBackView = null;

        super.unbind();
    }
}
