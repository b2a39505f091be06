/*
 * Binds YouHuiBean coupons into rows drawn with the no-use background and no action button.
 * onBindViewHolder parses the use start and end time strings to milliseconds. It shows a
 * soon-to-expire badge when the span between them is three days or less, and prints the dates,
 * price, condition and instructions.
 */
package com.talvitro.readbook.ui.youhuijuan.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.home.HomeItemBean;
import com.talvitro.readbook.model.bean.mine.YouHuiBean;
import com.talvitro.readbook.ui.mine.youhui.MyYouHuiItemFragment;
import com.common.util.DateUtil;

import me.drakeet.multitype.ItemViewBinder;

public class YouHuiBkyViewBinder extends ItemViewBinder<YouHuiBean, YouHuiBkyViewBinder.HomeAllViewHolder> {

    private MyYouHuiItemFragment mFragment;

    @Override
    protected HomeAllViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_my_yh_se, parent, false);
        root.setTag(new HomeItemBean());
        return new HomeAllViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull HomeAllViewHolder holder, @NonNull YouHuiBean youHuiBean) {
        String timeStart = youHuiBean.getUseStartTime();
        String timeEnd = youHuiBean.getUseEndTime();

        // Both time strings must match yyyy-MM-dd HH:mm:ss. The millisecond values are reused
        // below for both the badge test and the date range text.
        long millionStart = DateUtil.formatTimeString(timeStart, "yyyy-MM-dd HH:mm:ss");
        long millionEnd = DateUtil.formatTimeString(timeEnd, "yyyy-MM-dd HH:mm:ss");

        // These three settings are the same for every item. They are reapplied on each bind so a
        // recycled row starts from the same look.
        holder.clParent.setBackgroundResource(R.drawable.pay_bg_coupon_no);
        holder.tvToUse.setVisibility(View.GONE);
        holder.tvYhPrice.setTextColor(holder.tvYhPrice.getResources().getColor(R.color.base_222222));

        // The badge tests the span from start to end, not the time left from now. 3*24*3600*1000
        // is 259,200,000 ms, which still fits in an int. A two-day span (172,800,000) shows the
        // badge, and a four-day span hides it. INVISIBLE keeps the badge's space in the layout.
        if ((millionEnd - millionStart) > 3 * 24 * 3600 * 1000) {
            // 大于3天
            holder.tvType.setVisibility(View.INVISIBLE);
        } else {
            holder.tvType.setVisibility(View.VISIBLE);
            holder.tvType.setBackgroundResource(R.drawable.h_rjb);
            holder.tvType.setText("即将到期");
        }

        holder.tvYhName.setText(youHuiBean.getCouponsName());
        holder.tvTimeDue.setText(DateUtil.formatTimeString(millionStart, "yyyy-MM-dd") + " - " + DateUtil.formatTimeString(millionEnd, "yyyy-MM-dd"));
        holder.tvYhPrice.setText("￥" + youHuiBean.getPrice());
        holder.tvMzPrice.setText("满" + youHuiBean.getCondition() + "元使用");
        holder.tvBeizhu.setText("(" + youHuiBean.getInstructions() + ")");
    }

    static class HomeAllViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cl_parent)
        ConstraintLayout clParent;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_yh_name)
        TextView tvYhName;
        @BindView(R.id.tv_time_due)
        TextView tvTimeDue;
        @BindView(R.id.tv_yh_price)
        TextView tvYhPrice;
        @BindView(R.id.tv_mz_price)
        TextView tvMzPrice;
        @BindView(R.id.tv_to_use)
        TextView tvToUse;
        @BindView(R.id.tv_beizhu)
        TextView tvBeizhu;

        HomeAllViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
