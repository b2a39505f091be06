/*
 * Binds YouHuiKBean coupons into selectable rows that mark one chosen position and report taps
 * through EventBus. The constructor fixes yhjPos. A row shows its check mark only when its current
 * adapter position equals yhjPos. A tap posts a YhjSelectEvent and changes nothing locally,
 * because the binder itself never changes yhjPos.
 */
package com.talvitro.readbook.ui.youhuijuan.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.home.HomeItemBean;
import com.talvitro.readbook.model.bean.mine.YouHuiKBean;
import com.talvitro.readbook.model.event.YhjSelectEvent;
import com.common.util.DateUtil;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

public class YouHuiKyViewBinder extends ItemViewBinder<YouHuiKBean, YouHuiKyViewBinder.HomeAllViewHolder> {

    /**
     * The adapter position whose row shows the check mark. It is compared with
     * holder.getAdapterPosition(), which counts every row in the adapter, not only coupon rows.
     */
    private int yhjPos;

    public YouHuiKyViewBinder(int yhjPos) {
        this.yhjPos = yhjPos;
    }


    @Override
    protected HomeAllViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_my_yh_se, parent, false);
        root.setTag(new HomeItemBean());
        return new HomeAllViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull HomeAllViewHolder holder, @NonNull YouHuiKBean youHuiKBean) {
        // Position at bind time, used only for the check-mark test below.
        int adapterPosition = holder.getAdapterPosition();

        String timeStart = youHuiKBean.getUseStartTime();
        String timeEnd = youHuiKBean.getUseEndTime();

        long millionStart = DateUtil.formatTimeString(timeStart, "yyyy-MM-dd HH:mm:ss");
        long millionEnd = DateUtil.formatTimeString(timeEnd, "yyyy-MM-dd HH:mm:ss");

        holder.tvToUse.setVisibility(View.GONE);
        holder.clParent.setBackgroundResource(R.drawable.pay_bg_coupon_normal);

        // Same test as in the used-coupon rows. A start-to-end span of at most 259,200,000 ms
        // (three days) shows the badge, and INVISIBLE keeps its space.
        if ((millionEnd - millionStart) > 3 * 24 * 3600 * 1000) {
            // 大于3天
            holder.tvType.setVisibility(View.INVISIBLE);
        } else {
            holder.tvType.setVisibility(View.VISIBLE);
            holder.tvType.setBackgroundResource(R.drawable.h_rjb);
            holder.tvType.setText("即将到期");
        }

        holder.tvYhName.setText(youHuiKBean.getCouponsName());
        holder.tvTimeDue.setText(DateUtil.formatTimeString(millionStart, "yyyy-MM-dd") + " - " + DateUtil.formatTimeString(millionEnd, "yyyy-MM-dd"));
        holder.tvYhPrice.setText("￥" + youHuiKBean.getPrice());
        holder.tvMzPrice.setText("满" + youHuiKBean.getCondition() + "元使用");
        holder.tvBeizhu.setText("(" + youHuiKBean.getInstructions() + ")");

        // Both states are set so that a recycled holder drops a mark left from an earlier
        // position. With yhjPos 2, only the row at adapter position 2 shows it.
        if (yhjPos == adapterPosition) {
            holder.ivSelect.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelect.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read again at click time because rows can move after binding.
                // The event carries one less, so tapping the row at position 3 posts 2.
                int adapterPosition = holder.getAdapterPosition();
                EventBus.getDefault().post(new YhjSelectEvent(adapterPosition - 1));
            }
        });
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
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_beizhu)
        TextView tvBeizhu;

        HomeAllViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
