/*
 * Renders each CardItemBean as a card row in a multitype list. onCreateViewHolder inflates the
 * row, and ButterKnife fills the holder's fields. onBindViewHolder then chooses the look from the
 * item's type and works out the remaining validity from its over time. It also attaches click
 * handlers that open the payment screen or the card detail through the hosting fragment. Rows are
 * recycled, so each branch sets the badge, background, action visibility and item click listener,
 * and no setting carries over from a previously bound card.
 */
package com.talvitro.readbook.ui.mine.card.viewbinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.bean.home.JingPinIndex;
import com.talvitro.readbook.ui.mine.kecheng.CardDetailFragment;
import com.talvitro.readbook.ui.mine.kecheng.bean.CardItemBean;
import com.talvitro.readbook.ui.pay.PayFragment;
import com.talvitro.readbook.util.Timeutils;
import com.common.util.Utils;
import com.tamsiree.rxkit.RxConstTool;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxTimeTool;

import me.drakeet.multitype.ItemViewBinder;

public class CardTypeViewBinder extends ItemViewBinder<CardItemBean, CardTypeViewBinder.CardTypeViewHolder> {
    /**
     * Must be supplied through the fragment constructor for the click handlers to work; the
     * no-argument constructor leaves it null.
     */
    private BaseFragment mFragment;

    public CardTypeViewBinder() {

    }

    public CardTypeViewBinder(BaseFragment fragment) {
        mFragment = fragment;
    }

    @Override
    protected CardTypeViewHolder onCreateViewHolder(LayoutInflater inflater,
                                                    ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_type_card, parent, false);
        root.setTag(new JingPinIndex());
        return new CardTypeViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(CardTypeViewHolder holder, CardItemBean itemBean) {
        // type 0 已过期
        // type 1 待续费
        // 其他 已续费
        if ("0".equals(itemBean.getType())) {

            holder.tv_ck.setVisibility(View.INVISIBLE);
            holder.cv_parent.setBackgroundResource(R.drawable.xxk_bg_cardgq);
            holder.tv_time.setText(itemBean.getOverTime() + " 已过期");
            holder.tv_bg.setText("已过期");
            holder.tv_bg.setBackgroundResource(R.drawable.myclass_bg_ygq);
            holder.tv_bg.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.base_999999));

        } else {

            // Whole days until the over time; the timestamp comparison below decides whether any
            // time is left, and this value only picks how the remainder is displayed.
            long interval_by_now = RxTimeTool.getIntervalByNow(itemBean.getOverTime(), RxConstTool.TimeUnit.DAY);
            // Both instants are converted with the same pattern, so the resulting timestamp
            // strings can be compared as longs below.
            String newDate = RxTimeTool.string2Timestamp("yyyy-MM-dd HH:mm:ss", itemBean.getOverTime());

            // 当前时间转时间戳
            String format2 = RxTimeTool.string2Timestamp("yyyy-MM-dd HH:mm:ss", RxTimeTool.getCurTimeString());

            // Time counts as left only when newDate is non-empty and the current timestamp does
            // not exceed it; otherwise the row shows 0 days.
            if (!RxDataTool.isNullString(newDate) && Long.parseLong(format2) <= Long.parseLong(newDate)) {
                // With less than 3 whole days left, the precise remainder is formatted from
                // milliseconds. Otherwise whole days are shown, e.g. 5 gives 5天.
                if (interval_by_now < 3 && interval_by_now >= 0) {
                    String aDefault = Timeutils.formatTime(RxTimeTool.getIntervalByNow(itemBean.getOverTime(), RxConstTool.TimeUnit.MSEC));
                    holder.tv_time.setText("有效期剩余：" + aDefault);
                } else {
                    holder.tv_time.setText("有效期剩余：" + interval_by_now + "天");
                }
            } else {
                holder.tv_time.setText("有效期剩余：" + "0" + "天");
            }
            // Active cards share one background; only the badge and the renewal action differ by
            // type.
            holder.cv_parent.setBackgroundResource(R.drawable.xxk_bg_card);

            if ("1".equals(itemBean.getType())) {

                holder.tv_bg.setText("待续费");
                holder.tv_bg.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.white));
                holder.tv_bg.setBackgroundResource(R.drawable.myclass_bg_lastplay);
                // Only cards awaiting renewal expose the action that leads to payment.
                holder.tv_ck.setVisibility(View.VISIBLE);

            } else {
                holder.tv_bg.setText("已续费");
                holder.tv_bg.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.white));
                holder.tv_bg.setBackgroundResource(R.drawable.myclass_bg_lastplaysx);
                holder.tv_ck.setVisibility(View.INVISIBLE);

            }

        }

        holder.tv_card.setText(itemBean.getId());
        holder.tv_name.setText(itemBean.getName());

        // Attached for every type, but tv_ck is visible only for type 1 cards.
        holder.tv_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the card's id, price and name, fixed currOrPackage and regionType codes,
                // and a null orderId.
                Bundle args = new Bundle();
                args.putString("productId", itemBean.getId());
                args.putString("price", itemBean.getPrice());
                args.putString("productName", itemBean.getName());
                args.putString("currOrPackage", "4");
                args.putString("orderId", null);
                args.putString("regionType", "-1");
                mFragment.start(PayFragment.newInstance(args));

            }
        });

        // 已过期的卡和 cardType 2 的卡不能打开详情
        if (!"0".equals(itemBean.getType()) && !"2".equals(itemBean.getCardType())) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String cardId = itemBean.getId();
                    // cardType 4 以模式 1 打开详情，其余以模式 0 打开
                    if ("4".equals(itemBean.getCardType())) {
                        mFragment.start(CardDetailFragment.newInstance(cardId, 1));
                    } else {
                        mFragment.start(CardDetailFragment.newInstance(cardId, 0));
                    }

                }
            });
        } else {
            // Clearing the listener stops a recycled row from keeping the detail click of an
            // earlier card.
            holder.itemView.setOnClickListener(null);
        }

    }


    /**
     * Holder whose view fields ButterKnife fills through the binding class when the holder is
     * constructed.
     */
    static class CardTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_parent)
        ConstraintLayout cv_parent;
        @BindView(R.id.tv_bg)
        TextView tv_bg;
        @BindView(R.id.tv_card)
        TextView tv_card;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_ck)
        TextView tv_ck;

        CardTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }
}
