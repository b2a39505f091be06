/*
 * Connects YhListFragment to its layout. The constructor looks up the toolbar, title and recycler
 * view, each of which must exist with the right type, and sends debounced iv_back clicks to
 * clickBckImg. unbind clears these references and throws if it runs a second time.
 */
package com.talvitro.readbook.ui.youhuijuan;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

public class YhListFragment_ViewBinding extends BaseFragment_ViewBinding {
    private YhListFragment target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View ivBackView;

    public YhListFragment_ViewBinding(final YhListFragment target, View source) {
        super(target, source);

        this.target = target;

        // A missing view or one of the wrong type throws, and the message names the field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBckImg();
            }
        });
    }

    @Override
    public void unbind() {
        YhListFragment target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvTitle = null;
        target.mRecyclerView = null;

        // Removing the listener drops the anonymous class that references the fragment.
        ivBackView.setOnClickListener(null);
        ivBackView = null;

        super.unbind();
    }
}
