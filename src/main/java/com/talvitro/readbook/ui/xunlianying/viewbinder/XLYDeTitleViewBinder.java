/*
 * Binds an ItemMore to a section title row, setting its name as the text and picking a background
 * from its id.
 */
package com.talvitro.readbook.ui.xunlianying.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.home.ItemMore;
import com.talvitro.readbook.ui.xunlianying.XLYListFragment;

import me.drakeet.multitype.ItemViewBinder;

public class XLYDeTitleViewBinder extends ItemViewBinder<ItemMore, XLYDeTitleViewBinder.XlyViewHolder> {
    private XLYListFragment fragment;
    public XLYDeTitleViewBinder(XLYListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Leaves the fragment field null.
     */
    public XLYDeTitleViewBinder() {
    }

    @NonNull
    @Override
    protected XlyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_xly_title, parent, false);
        return new XlyViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull XlyViewHolder holder, @NonNull ItemMore itemMore) {
        String title = itemMore.getName();
        int id = itemMore.getId();
        holder.tv_title.setText(title);
        // Only id 1 gets the green background; every other id, including 0, gets blue. Both
        // branches set a background, so a recycled row never keeps the color of its earlier item.
        if(id == 1){
            holder.tv_title.setBackgroundResource(R.drawable.shadow_green_hor);
        }else{
            holder.tv_title.setBackgroundResource(R.drawable.shadow_blue_hor);
        }

    }
    /**
     * tv_title is package-private so the matching _ViewBinding class in this package can assign it
     * when ButterKnife.bind runs.
     */
    static class XlyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        XlyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
