/*
 * Wires the bound views of BxqZyJdItemFragment. The constructor looks up the refresh layout, the
 * list and the title by id, casts each one to its field type, and attaches a debounced click
 * handler to the back button that calls clickBckImg. unbind reverses all of this in one pass and
 * may run only once.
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

public class BxqZyJdItemFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Cleared by unbind. A null here means the binding has already been released, and a second
     * unbind throws.
     */
    private BxqZyJdItemFragment target;

    /**
     * Kept so that unbind can detach the back button's listener.
     */
    private View view7f0a021f;

    public BxqZyJdItemFragment_ViewBinding(final BxqZyJdItemFragment target, View source) {
        super(target, source);

        this.target = target;

        // These required lookups throw if a view is missing or has the wrong type, instead of
        // leaving the field null.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
        view7f0a021f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBckImg();
            }
        });
    }

    @Override
    public void unbind() {
        BxqZyJdItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's bound fields are null, which the null checks on mRefreshLayout
        // in its reply handler allow for.
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.tv_title = null;

        view7f0a021f.setOnClickListener(null);
        view7f0a021f = null;

        super.unbind();
    }
}
