/*
 * Fills the LinearLayout root of list_item_zy_py with one ImageView per attachment in a ZyTpBean.
 * Each image is 180dp tall with 5dp above and below, cropped to fill the width. Glide loads each
 * one from the attachment path added to a fixed base address, tied to the fragment passed in so
 * the loads follow that fragment's lifecycle.
 */
package com.talvitro.readbook.ui.smoment.zyvb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.smoment.BxqZyPyFragment;
import com.talvitro.readbook.ui.smoment.bean.FjBean;
import com.talvitro.readbook.ui.smoment.bean.ZyTpBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * The photos attached to a submitted homework, one under the other, at the full width of the row.
 */
public class ZyPyViewBinder extends ItemViewBinder<ZyTpBean, ZyPyViewBinder.ZyPyViewHolder> {
    /**
     * The fragment whose lifecycle Glide binds each image request to.
     */
    private BxqZyPyFragment fragment;

    public ZyPyViewBinder(BxqZyPyFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    protected ZyPyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_zy_py, parent, false);
        return new ZyPyViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ZyPyViewHolder holder, @NonNull ZyTpBean bean) {
        // The row is rebuilt on every bind, so a recycled row keeps no photo of another one.
        holder.ll_zy_images.removeAllViews();
        // A null list leaves the row empty after the clear above; an empty list does the same by
        // skipping the loop.
        if (bean.getTpList() == null) {
            return;
        }
        // At density 2 each photo is 360px tall with 10px margins above and below, so three photos
        // take 3 × 380 = 1140px.
        float density = holder.itemView.getResources().getDisplayMetrics().density;
        for (FjBean fjBean : bean.getTpList()) {
            ImageView imageView = new ImageView(holder.itemView.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (180 * density));
            params.topMargin = (int) (5 * density);
            params.bottomMargin = (int) (5 * density);
            holder.ll_zy_images.addView(imageView, params);
            Glide.with(fragment).load("https://storage.example/" + fjBean.getPath()).into(imageView);
        }
    }

    static class ZyPyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_zy_images;

        ZyPyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The root of list_item_zy_py must itself be a LinearLayout, or this cast throws
            // ClassCastException.
            ll_zy_images = (LinearLayout) itemView;
        }
    }
}
