/*
 * Renders one coupon row in the list of MyYouHuiItemFragment, with the fragment's status id as the
 * fixed type for every row. onBindViewHolder parses the start and end times, chooses a badge and
 * use-button state by type, then fills the name, date range, price, minimum spend and
 * instructions. For unused coupons the use button pops the parent fragment and posts
 * TabSelectedEvent(1), so the parent must be a MyYouHuiFragment.
 */
package com.talvitro.readbook.ui.mine.youhui.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.home.HomeItemBean;
import com.talvitro.readbook.model.bean.mine.YouHuiBean;
import com.talvitro.readbook.model.event.TabSelectedEvent;
import com.talvitro.readbook.ui.mine.youhui.MyYouHuiFragment;
import com.talvitro.readbook.ui.mine.youhui.MyYouHuiItemFragment;
import com.common.util.DateUtil;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

public class MyYouHuiViewBinder extends ItemViewBinder<YouHuiBean, MyYouHuiViewBinder.HomeAllViewHolder> {
    private MyYouHuiItemFragment mFragment;
    private int type;

    public MyYouHuiViewBinder(MyYouHuiItemFragment fragment, int type) {
        this.type = type;
        mFragment = fragment;
    }

    @Override
    protected HomeAllViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_my_yh, parent, false);
        // The row tag is always a fresh, empty HomeItemBean, unrelated to the bound coupon.
        root.setTag(new HomeItemBean());
        return new HomeAllViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(HomeAllViewHolder holder, YouHuiBean item) {
        String starTimeStr = item.getUseStartTime();//yyyy-MM-dd HH:mm:ss
        String endTimeStr = item.getUseEndTime();//yyyy-MM-dd HH:mm:ss

        // Both times are parsed with the same pattern, and the resulting millis drive both the
        // expiry check and the date text below.
        long starTimeLong = DateUtil.formatTimeString(starTimeStr, "yyyy-MM-dd HH:mm:ss");
        long endTimeLong = DateUtil.formatTimeString(endTimeStr, "yyyy-MM-dd HH:mm:ss");

        /**
         * 0-未使用 1-已使用 2-已过期
         */
        if (type == 0) {
            // The threshold is 3 × 86,400,000 = 259,200,000 ms; an end two days away leaves
            // 172,800,000 ms, which is not greater, so the badge shows, and an end already past
            // gives a negative difference and shows it too.
            if ((endTimeLong - System.currentTimeMillis()) > (1000L * 60 * 60 * 24 * 3)) {//三天之内才显示即将到期
                // INVISIBLE rather than GONE keeps the badge's space, so rows with and without the
                // badge line up.
                holder.tvType.setVisibility(View.INVISIBLE);
            } else {
                holder.tvType.setVisibility(View.VISIBLE);
                holder.tvType.setBackgroundResource(R.drawable.h_rjb);
                holder.tvType.setText("即将到期");
            }
            // Every branch sets both the badge and the button visibility, so a recycled holder
            // never keeps the previous row's state.
            holder.tvToUse.setVisibility(View.VISIBLE);
            holder.tvToUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MyYouHuiFragment) mFragment.getParentFragment()).pop();
                    // Posted after the pop; the tab index 1 is passed through as is.
                    EventBus.getDefault().post(new TabSelectedEvent(1));
                }
            });
        } else if (type == 1) {
            holder.tvType.setVisibility(View.VISIBLE);
            holder.tvType.setBackgroundResource(R.drawable.pay_bg_due_yishiyong);
            holder.tvType.setText("已使用");
            holder.tvToUse.setVisibility(View.GONE);
        } else {
            holder.tvType.setVisibility(View.VISIBLE);
            holder.tvType.setBackgroundResource(R.drawable.pay_bg_due_yishiyong);
            holder.tvType.setText("已过期");
            holder.tvToUse.setVisibility(View.GONE);
        }

        holder.tvYhName.setText(item.getCouponsName());
        // Only the day part of each parsed time is shown, joined by " - ".
        holder.tvTimeDue.setText(DateUtil.formatTimeString(starTimeLong, "yyyy-MM-dd") + " - " + DateUtil.formatTimeString(endTimeLong, "yyyy-MM-dd"));
        holder.tvYhPrice.setText("￥" + item.getPrice());
        holder.tvMzPrice.setText("满" + item.getCondition() + "元使用");
        // Instructions are wrapped in parentheses, so a null value shows as "(null)".
        holder.tvBeizhu.setText("(" + item.getInstructions() + ")");
    }

    static class HomeAllViewHolder extends RecyclerView.ViewHolder {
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

        HomeAllViewHolder(View root) {
            super(root);
            // Filling the fields here means they are ready before the first onBindViewHolder uses
            // them.
            ButterKnife.bind(this, root);
        }
    }
}
