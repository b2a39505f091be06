/*
 * Shows a user's card, such as a trial or formal pass, as a MultiType list row with its id, name,
 * expiry time and two actions. The row layout is inflated in onCreateViewHolder, and ButterKnife
 * binds it in the holder's constructor. onBindViewHolder picks the badge from the card's type and
 * whether the detail action appears from its card type. Both click handlers open a new screen by
 * starting a fragment on the parent of the fragment passed in, which they cast to MainFragment.
 */
package com.talvitro.readbook.ui.mine.kecheng.viewbinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.bean.home.JingPinIndex;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.mine.kecheng.CardDetailFragment;
import com.talvitro.readbook.ui.mine.kecheng.bean.CardItemBean;
import com.talvitro.readbook.ui.pay.PayFragment;

import me.drakeet.multitype.ItemViewBinder;

public  class CardItemViewBinder  extends ItemViewBinder<CardItemBean,CardItemViewBinder.CardItemViewHolder> {
    /**
     * Set only by the one-argument constructor. The click handlers dereference it and cast its
     * parent fragment to MainFragment, so rows built with the no-argument constructor must not be
     * clicked.
     */
    private BaseFragment mFragment;


    public CardItemViewBinder(){
    }
    public CardItemViewBinder( BaseFragment fragment) {
        mFragment = fragment;
    }

    @Override
    protected CardItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.list_item_card, container, false);
        // Each row view gets its own new JingPinIndex as its tag.
        JingPinIndex jingPinIndex = new JingPinIndex();
        root.setTag(jingPinIndex);
        return new CardItemViewHolder(root);

    }

    @Override
    protected void onBindViewHolder(@NonNull CardItemViewHolder holder, @NonNull CardItemBean itemBean) {
        // Type "1" marks a trial card, which shows the renew action. Any other value, including
        // null, is treated as a formal card and hides that action.
        if("1".equals(itemBean.getType())){
            holder.tv_bg.setBackgroundResource(R.drawable.h_tyb);
            holder.tv_bg.setText("试听卡");
            holder.tv_xf.setVisibility(View.VISIBLE);
        }else{
            holder.tv_bg.setBackgroundResource(R.drawable.h_rjb);
            holder.tv_bg.setText("正式卡");
            holder.tv_xf.setVisibility(View.INVISIBLE);
        }
        // The listener is attached even when tv_xf is invisible. An invisible view receives no
        // clicks, so only trial cards can reach the payment page.
        holder.tv_xf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These extras are what the payment page reads. currOrPackage "4" and regionType
                // "-1" are fixed for card purchases, and orderId is explicitly null because no
                // order exists yet.
                Bundle data = new Bundle();
                data.putString("productId", itemBean.getId());
                data.putString("price", itemBean.getPrice());
                data.putString("productName", itemBean.getName());
                data.putString("currOrPackage", "4");
                data.putString("orderId", null);
                data.putString("regionType", "-1");
                ((MainFragment)mFragment.getParentFragment()).start(PayFragment.newInstance(data));
            }
        });
        holder.tv_card.setText(itemBean.getId());
        holder.tv_name.setText(itemBean.getName());
        holder.tv_time.setText("到期时间："+itemBean.getOverTime());
        // Card type "2" hides the view action entirely with GONE. Every other type, null included,
        // shows it.
        if("2".equals(itemBean.getCardType())){
            holder.tv_ck.setVisibility(View.GONE);
        }else{
            holder.tv_ck.setVisibility(View.VISIBLE);
        }
        // A recycled row may keep an earlier listener on tv_ck. It cannot fire here because the
        // view is GONE for card type "2".
        if(!"2".equals(itemBean.getCardType())){
            holder.tv_ck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String id = itemBean.getId();
                    // Card type "4" opens the detail page in mode 1, and every other shown type
                    // opens it in mode 0.
                    if("4".equals(itemBean.getCardType())){
                        ((MainFragment)mFragment.getParentFragment()).start(CardDetailFragment.newInstance(id,1));
                    }else{
                        ((MainFragment)mFragment.getParentFragment()).start(CardDetailFragment.newInstance(id,0));
                    }

                }
            });
        }

    }

    static class CardItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bg)
        TextView tv_bg;
        @BindView(R.id.tv_card)
        TextView tv_card;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_xf)
        TextView tv_xf;
        @BindView(R.id.tv_ck)
        TextView tv_ck;
        /**
         * Binding requires each id to exist in list_item_card as a TextView.
         */
        CardItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
