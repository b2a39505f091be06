/*
 * Shows membership cards in a BaseQuickAdapter built on the banner_vip layout. convert fills each
 * card with three images from a fixed host, the card name, and an expiry line. A tap on tv_xf
 * shows a toast with the card name. onBindViewHolder first lets the base class bind the row, then
 * makes a tap anywhere on the row report the item click through setOnItemClick.
 */
package com.talvitro.readbook.ui.mine.member;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.mine.member.bean.MemberBean;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

public class MemBerAdapter extends BaseQuickAdapter<MemberBean, BaseViewHolder> {

    public MemBerAdapter() {
        super(R.layout.banner_vip);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The listener captures the position passed to this bind call and forwards it with the row
        // view to setOnItemClick.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnItemClick(holder.itemView, position);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberBean item) {
        if (holder == null) {
            return;
        }
        // If the layout has no banner_image view, the row is left unfilled.
        if (holder.getView(R.id.banner_image) == null) {
            return;
        }

        Glide.with(holder.getView(R.id.banner_image)).load("https://oss.app.example/" + item.getBackdrop()).into((ImageView) holder.getView(R.id.banner_image));
        Glide.with(holder.getView(R.id.cv_avatar)).load("https://oss.app.example/" + item.getPhotoUrl()).into((ImageView) holder.getView(R.id.cv_avatar));
        Glide.with(holder.getView(R.id.cv_icon)).load("https://oss.app.example/" + item.getImg()).into((ImageView) holder.getView(R.id.cv_icon));

        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_card, item.getName() + "卡会员");

        // The expiry line appears only when ustype is "1" and overTime is non-empty. Every branch
        // sets tv_time's visibility, so a recycled row never keeps another card's date.
        if ("1".equals(item.getUstype())) {
            if (!RxDataTool.isNullString(item.getOverTime())) {
                holder.setVisible(R.id.tv_time, true);
                String time = ("会员有效期至" + item.getOverTime());
                holder.setText(R.id.tv_time, time);
            } else {
                holder.setVisible(R.id.tv_time, false);
            }
        } else {
            holder.setVisible(R.id.tv_time, false);
        }
        View tv_xf = holder.getView(R.id.tv_xf);
        tv_xf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxToast.normal(item.getName());
            }
        });

    }


}
