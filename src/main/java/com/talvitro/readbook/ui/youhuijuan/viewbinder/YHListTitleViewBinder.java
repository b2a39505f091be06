/*
 * Supplies rows for CzIndexMore items from list_item_text_margen and tags each root with a new
 * HomeItemBean. The holder keeps no view references and onBindViewHolder sets nothing, so every
 * row looks exactly as the inflated layout.
 */
package com.talvitro.readbook.ui.youhuijuan.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.home.CzIndexMore;
import com.talvitro.readbook.model.bean.home.HomeItemBean;
import com.talvitro.readbook.ui.mine.youhui.MyYouHuiItemFragment;

import me.drakeet.multitype.ItemViewBinder;

public class YHListTitleViewBinder extends ItemViewBinder<CzIndexMore, YHListTitleViewBinder.HomeAllViewHolder> {

    private MyYouHuiItemFragment mFragment;

    @Override
    protected HomeAllViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_text_margen, parent, false);
        root.setTag(new HomeItemBean());
        return new HomeAllViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull HomeAllViewHolder holder, @NonNull CzIndexMore item) {

    }

    /**
     * Has no fields and does not call ButterKnife.bind, so no _ViewBinding class takes part for
     * this holder.
     */
    static class HomeAllViewHolder extends RecyclerView.ViewHolder {

        HomeAllViewHolder(View view) {
            super(view);
        }
    }

}
