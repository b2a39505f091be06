package com.talvitro.readbook.ui.youhuijuan.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.home.CzIndexMore;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Section header of the coupon choice list, e.g. "可使用优惠券" or "此订单不适用": the item's title.
 */
public class YouHuiTitleViewBinder extends ItemViewBinder<CzIndexMore, YouHuiTitleViewBinder.TitleViewHolder> {

    @NonNull
    @Override
    protected TitleViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_yh_title, parent, false);
        return new TitleViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull TitleViewHolder holder, @NonNull CzIndexMore item) {
        holder.tv_yh_title.setText(item.getTitle());
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView tv_yh_title;

        TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_yh_title = (TextView) itemView;
        }
    }
}
