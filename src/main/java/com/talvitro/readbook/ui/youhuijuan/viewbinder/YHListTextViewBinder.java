/*
 * Supplies the multitype adapter with rows for JpIndexMore items. onCreateViewHolder inflates
 * list_item_yh_text, tags the root with a new HomeItemBean and wraps it in a holder whose
 * constructor binds cl_1 through ButterKnife. onBindViewHolder writes nothing into the row, so
 * every item shows the layout as inflated.
 */
package com.talvitro.readbook.ui.youhuijuan.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.home.HomeItemBean;
import com.talvitro.readbook.model.bean.home.JpIndexMore;
import com.talvitro.readbook.ui.mine.youhui.MyYouHuiItemFragment;

import me.drakeet.multitype.ItemViewBinder;

public class YHListTextViewBinder extends ItemViewBinder<JpIndexMore, YHListTextViewBinder.HomeAllViewHolder> {

    private MyYouHuiItemFragment mFragment;

    @Override
    protected HomeAllViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_yh_text, parent, false);
        root.setTag(new HomeItemBean());
        return new HomeAllViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull HomeAllViewHolder holder, @NonNull JpIndexMore item) {

    }

    static class HomeAllViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cl_1)
        ConstraintLayout cl_1;

        HomeAllViewHolder(View view) {
            super(view);
            // Fills cl_1 through the matching _ViewBinding class. It runs in the constructor, so
            // the field is set before any bind.
            ButterKnife.bind(this, view);
        }
    }

}
