/*
 * A left drawer popup that lists the cached grades. The adapter is built once in the constructor,
 * and each call to show loads the grade list from PreferenceUtils again. The selected grade id
 * starts as the saved grade. A tap updates it, recolours the rows, calls the optional listener
 * with the adapter and position, and closes the drawer.
 */
package com.talvitro.readbook.ui.classes;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.home.bean.NavBean;
import com.talvitro.readbook.util.PreferenceUtils;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * Left drawer listing the cached grades (NavBean). Each time it opens it reads the list again, so
 * grades saved after it was built show up. A tap marks the grade, hands the adapter and position
 * to the listener and closes the drawer.
 */
public class ClassDrawerPopup extends DrawerPopupView {

    /**
     * The listener gets the adapter and position. It can read the tapped NavBean with
     * adapter.getData().get(position).
     */
    public interface OnAdapterClickListener {
        void onAdapterClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }

    private OnAdapterClickListener onAdapterClickListener;
    /** Id of the grade drawn as chosen: the saved grade at first, then the last one tapped. */
    private int selectId;
    /**
     * The adapter is created once and reused each time the drawer is shown. Only its data is
     * replaced, in show.
     */
    private final BaseQuickAdapter<NavBean, BaseViewHolder> adapter;

    public ClassDrawerPopup(@NonNull Context context) {
        super(context);
        // The selected id starts as the grade saved in preferences, so that grade is drawn as
        // chosen on first show.
        selectId = PreferenceUtils.getNianji();
        adapter = new BaseQuickAdapter<NavBean, BaseViewHolder>(R.layout.list_item_class_drawer) {
            @Override
            protected void convert(BaseViewHolder helper, NavBean item) {
                helper.setText(R.id.tv_class_drawer, item.getName());
                // A row whose id equals selectId is drawn in colorPrimary, and every other row in
                // base_222222.
                int color = item.getId() == selectId ? R.color.colorPrimary : R.color.base_222222;
                helper.setTextColor(R.id.tv_class_drawer, ContextCompat.getColor(getContext(), color));
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // selectId is updated before notifyDataSetChanged so that the redraw moves the
                // highlight to the tapped row.
                selectId = adapter.getData().get(position).getId();
                adapter.notifyDataSetChanged();
                // The listener is optional. With none set, a tap still marks the row and closes
                // the drawer.
                if (onAdapterClickListener != null) {
                    onAdapterClickListener.onAdapterClick(baseQuickAdapter, view, position);
                }
                // The drawer closes only after the listener has run.
                dismiss();
            }
        });
    }

    public void setOnAdapterClickListener(OnAdapterClickListener onAdapterClickListener) {
        this.onAdapterClickListener = onAdapterClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_class_drawer;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The list view is wired to the adapter that already exists. Its data comes from show, not
        // from here.
        RecyclerView rv = findViewById(R.id.rv_class_drawer);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
    }

    @SuppressWarnings("unchecked")
    @Override
    public ClassDrawerPopup show() {
        List<NavBean> grades = PreferenceUtils.getNjItems();
        // If no grades are cached, the method gets null, which is replaced by an empty list so the
        // drawer opens with no rows.
        adapter.setList(grades == null ? new ArrayList<NavBean>() : grades);
        // The data is set before super.show so that the drawer already lists the current grades
        // when it appears.
        super.show();
        return this;
    }
}
