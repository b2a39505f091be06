/*
 * Binds banner entries to the banner_item layout. convert loads each BannerBean image into
 * banner_image with Glide, building the URL from a fixed prefix plus getImg(). onBindViewHolder
 * also routes taps on a whole row to the adapter's item-click handling.
 */
package com.talvitro.readbook.ui.home.viewbinder;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.home.BannerBean;

public class ImageAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {


    public ImageAdapter() {
        super(R.layout.banner_item);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // The base binding fills the row before the click listener is attached.
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed on is the one captured when this row was bound.
                setOnItemClick(holder.itemView, position);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BannerBean bean) {
        if (baseViewHolder != null) {
            if (baseViewHolder.getView(R.id.banner_image) != null) {
                Glide.with(baseViewHolder.getView(R.id.banner_image)).load("https://static.example/" + bean.getImg()).into((ImageView) baseViewHolder.getView(R.id.banner_image));
            }
        }
    }
}
