/*
 * Connects YhDdFragment to its layout. The constructor looks up the toolbar, title and recycler
 * view, each of which must exist with the right type, and sends debounced clicks on iv_back and
 * btn_back to clickBckImg and clickNoneYhj. unbind undoes this, and it can succeed only once.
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

public class YhDdFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Set to null by unbind, so a second unbind call throws.
     */
    private YhDdFragment target;

    /**
     * Both clicked views are kept so unbind can detach their listeners.
     */
    private View ivBackView;
    private View btnBackView;

    public YhDdFragment_ViewBinding(final YhDdFragment target, View source) {
        super(target, source);

        this.target = target;

        // A missing view or one of the wrong type throws, and the message names the field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
        ivBackView = view;
        // A debouncing listener ignores a repeated click that arrives right after an accepted one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBckImg();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'clickNoneYhj'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNoneYhj();
            }
        });
    }

    @Override
    public void unbind() {
        YhDdFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvTitle = null;
        target.mRecyclerView = null;

        // Listeners are removed so the views no longer hold the anonymous classes, which reference
        // the fragment.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;

        // The superclass is released last, after this class's own bindings.
        super.unbind();
    }
}
