/*
 * Shows one TitleMore as a remark row from list_item_zy_ls. Its id fills the label view and its
 * headline fills the content view. No other field of the item is read.
 */
package com.talvitro.readbook.ui.smoment.zyvb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.home.bean.TitleMore;

import me.drakeet.multitype.ItemViewBinder;

/**
 * The teacher's remark on a homework. BxqZyPyFragment builds the item as
 * TitleMore(label, remark, 0, ""), so the id is the label and the headline the remark.
 */
public class ZyLsViewBinder extends ItemViewBinder<TitleMore, ZyLsViewBinder.ZyLsViewHolder> {

    @NonNull
    @Override
    protected ZyLsViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_zy_ls, parent, false);
        return new ZyLsViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ZyLsViewHolder holder, @NonNull TitleMore titleMore) {
        // Here getId() carries the label text, not an identifier, because of how the item is
        // built.
        holder.tv_zy_ls_label.setText(titleMore.getId());
        holder.tv_zy_ls_content.setText(titleMore.getHeadline());
    }

    /**
     * Keeps the label and content views, found once when the row is inflated.
     */
    static class ZyLsViewHolder extends RecyclerView.ViewHolder {
        TextView tv_zy_ls_label;
        TextView tv_zy_ls_content;

        ZyLsViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_zy_ls_label = itemView.findViewById(R.id.tv_zy_ls_label);
            tv_zy_ls_content = itemView.findViewById(R.id.tv_zy_ls_content);
        }
    }
}
