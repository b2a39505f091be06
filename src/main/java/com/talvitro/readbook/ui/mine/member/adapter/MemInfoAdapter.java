/*
 * Renders the member centre's mixed rows. The constructor maps each view-type number to a layout
 * and registers tv_enter as a clickable child. convert switches on the holder's view type and
 * casts the item to the bean class that returns that number from getItemType. So each bean's type
 * number must stay in step with this adapter, or binding fails with a ClassCastException.
 */
package com.talvitro.readbook.ui.mine.member.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.home.bean.TitleMore;
import com.talvitro.readbook.ui.mine.member.bean.MemLbBean;
import com.talvitro.readbook.ui.mine.member.bean.MemTitleBean;
import com.talvitro.readbook.ui.mine.member.bean.MemZbBean;
import com.talvitro.readbook.ui.mine.member.bean.MemberBean;
import com.talvitro.readbook.ui.mine.member.bean.PriceBean;

/**
 * Rows of the member centre: section headers with a "more" link (16), live (20) and recorded (21)
 * courses, titles (24), privileges (25) and price plans (26). The "more" link (R.id.tv_enter) is
 * the clickable child the screens listen to.
 */
public class MemInfoAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public MemInfoAdapter() {
        // These numbers match getItemType of the beans: 20 MemZbBean, 21 MemLbBean, 24
        // MemTitleBean, 25 MemberBean.VipChargeBean and 26 PriceBean; rows of type 16 are cast to
        // TitleMore.
        addItemType(16, R.layout.list_item_home_enter_all);
        addItemType(20, R.layout.list_item_mem_class);
        addItemType(21, R.layout.list_item_mem_class);
        addItemType(24, R.layout.list_item_mem_title);
        addItemType(25, R.layout.list_item_mem_charge);
        addItemType(26, R.layout.list_item_mem_price);
        // A tap on tv_enter goes to the adapter's child-click listener, not to the row's
        // item-click listener.
        addChildClickViewIds(R.id.tv_enter);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The view type, not the item's class, chooses the branch, so an item whose type number
        // points to another branch fails at the cast.
        switch (helper.getItemViewType()) {
            case 16:
                TitleMore titleMore = (TitleMore) item;
                helper.setText(R.id.tv_name, titleMore.getHeadline());
                helper.setText(R.id.tv_enter, "更多");
                // The link shows only when getMore is exactly "1"; "1".equals also treats a null
                // value as hidden.
                helper.setVisible(R.id.tv_enter, "1".equals(titleMore.getMore()));
                break;
            case 20:
                helper.setText(R.id.tv_name, ((MemZbBean) item).getName());
                break;
            case 21:
                // Types 20 and 21 share one layout and differ only in the bean the name comes
                // from.
                helper.setText(R.id.tv_name, ((MemLbBean) item).getName());
                break;
            case 24:
                helper.setText(R.id.tv_title, ((MemTitleBean) item).getTitle());
                break;
            case 25:
                MemberBean.VipChargeBean charge = (MemberBean.VipChargeBean) item;
                helper.setText(R.id.tv_name, charge.getName());
                ImageView icon = helper.getView(R.id.iv_icon);
                // getImg holds a relative path, which is appended to a fixed base address before
                // Glide loads it into the icon.
                Glide.with(icon).load("https://oss.app.example/" + charge.getImg()).into(icon);
                break;
            case 26:
                // The price string gets a yuan sign, e.g. "99" shows as "￥99".
                helper.setText(R.id.tv_price, "￥" + ((PriceBean) item).getPrice());
                break;
            // An unknown type leaves its layout exactly as it was inflated.
            default:
                break;
        }
    }
}
