/*
 * Binds a mixed list of course cards to views by item type: title rows, horizontal rows of
 * packages, and two kinds of course cards. Each view type is registered against a layout in the
 * constructor, and `convert` sends each bound holder to the matching init method, which casts the
 * item to its concrete bean. The two course-card methods share the same steps: load the cover,
 * show or hide a member-discount panel from the last discount entry, then pick a price label from
 * enrollment state and price. Every branch resets the views it touches, because holders are
 * recycled between rows.
 */
package com.talvitro.readbook.ui.classes;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.classes.bean.ClassHorBean;
import com.talvitro.readbook.ui.classes.bean.ClassLbIndex;
import com.talvitro.readbook.ui.classes.bean.ClassTcIndex;
import com.talvitro.readbook.ui.classes.bean.ClassZbIndex;
import com.talvitro.readbook.ui.home.bean.TitleMore;
import com.talvitro.readbook.ui.home.viewbinder.MultipleItemQuickAdapter;
import com.talvitro.readbook.widget.adapter.DeboDecoration;
import com.talvitro.readbook.widget.macgic.AutoFlowLayout;
import com.common.util.Utils;
import com.tamsiree.rxkit.RxDataTool;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Each view type number must match the class of the item that reports it, because each init method
 * casts without checking.
 */
public class ClassesAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private BaseFragment fragment;
    /**
     * Passed unchanged into every nested row adapter.
     */
    private String textColor;

    /**
     * Registers the four view types that `convert` dispatches on; a type without a registered
     * layout would never reach `convert`.
     */
    public ClassesAdapter(BaseFragment fragment) {
        this.fragment = fragment;
        addItemType(16, R.layout.list_item_home_enter_all);
        addItemType(8, R.layout.item_h_7);
        addItemType(9, R.layout.item_h_8);
        addItemType(7, R.layout.item_h_1);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Any other view type leaves the holder unbound.
        switch (helper.getItemViewType()) {
            case 7:
                initPackageRow(helper, item);
                break;
            case 8:
                initLiveCourse(helper, item);
                break;
            case 9:
                initRecordedCourse(helper, item);
                break;
            case 16:
                initTitle(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the nested horizontal list on every bind, with a fresh layout manager and adapter
     * over the bean's `datas`.
     */
    private void initPackageRow(BaseViewHolder helper, MultiItemEntity item) {

        ClassHorBean mClassHorBean = (ClassHorBean) item;
        List<ClassTcIndex> datas = mClassHorBean.getDatas();

        RecyclerView rv = helper.getView(R.id.rv1);
        LinearLayoutManager layout = new LinearLayoutManager(rv.getContext());
        layout.setOrientation(RecyclerView.HORIZONTAL);
        rv.setLayoutManager(layout);
        // Recycled holders keep their decorations, so without this check each rebind would stack
        // another one and widen the spacing.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new DeboDecoration());
        }

        MultipleItemQuickAdapter mAdapter = new MultipleItemQuickAdapter(datas, textColor);

        // Clicks in the nested list are forwarded to this adapter's child click listener
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The listener gets the nested adapter and the position inside the nested list,
                // not this adapter's position, so the handler has to read the item from the
                // adapter it is given.
                getOnItemChildClickListener().onItemChildClick(adapter, view, position);
            }
        });

        rv.setAdapter(mAdapter);

    }


    /**
     * Fills a recorded-course card: cover, discount panel, title, up to two label tags and a price
     * label.
     */
    private void initRecordedCourse(BaseViewHolder helper, MultiItemEntity item) {
        ClassLbIndex mClassLbIndex = (ClassLbIndex) item;

        ImageView mIv_bg = helper.getView(R.id.iv_bg);
        TextView mTv_title = helper.getView(R.id.tv_name);

        TextView mTv_price = helper.getView(R.id.tv_price);
        ImageView mIv_zk = helper.getView(R.id.iv_zk);
        TextView mTv_zk = helper.getView(R.id.tv_zk);

        AutoFlowLayout aflLayout = helper.getView(R.id.afl);

        ConstraintLayout mCl_zk = helper.getView(R.id.cl_zk);

        // The bean holds only a relative path, which is added to a fixed base address before
        // loading.
        Glide.with(mIv_bg).load("https://storage.example/" + mClassLbIndex.getImgUrlPC()).into(mIv_bg);

        //会员折扣信息
        JSONArray vipDiscounts = mClassLbIndex.getVipDiscounts();
        if (null != vipDiscounts) {
            mCl_zk.setVisibility(View.VISIBLE);

            // Only the last discount entry is shown. An empty array hides the panel like a null
            // one, so a recycled view does not keep the previous item's discount.
            int size = vipDiscounts.size() - 1;
            if (size >= 0) {
                JSONObject discount = vipDiscounts.getJSONObject(size);
                Glide.with(mIv_zk).load("https://storage.example/" + discount.getString("img")).into(mIv_zk);
                // "#.#" keeps at most one decimal and drops a trailing zero: 8.5 shows as "8.5"
                // and 8.0 as "8".
                DecimalFormat df2 = new DecimalFormat("#.#");
                mTv_zk.setText("会员" + df2.format(discount.getDoubleValue("discount")) + "折");
            } else {
                mCl_zk.setVisibility(View.INVISIBLE);
            }

        } else {
            mCl_zk.setVisibility(View.INVISIBLE);
        }

        mTv_title.setText(mClassLbIndex.getName());

        String ustype = mClassLbIndex.getUstype();//1已报名
        String price = mClassLbIndex.getPrice();
        String label = mClassLbIndex.getLabel();

        // Clears the tags from the holder's previous item before adding this item's tags.
        aflLayout.removeAllViews();
        if (label != null) {
            String[] labels = label.split(",");
            // Only the first two comma-separated labels are shown: "a,b,c" yields tags "a" and
            // "b", and "a" yields one tag.
            int labelsLimit = labels.length > 2 ? 2 : labels.length;
            for (int i = 0; i < labelsLimit; i++) {
                String text = labels[i];
                // Inflated with no parent; `addView` then gives it the flow layout's default
                // layout params.
                View view = LayoutInflater.from(aflLayout.getContext()).inflate(R.layout.attribute_h_item, null);
                TextView textView = view.findViewById(R.id.tv_attr_tag);
                textView.setText(text);
                aflLayout.addView(view);
            }
        }

        // The price is parsed only when the user is not enrolled and the price text is non-empty.
        // Otherwise the free label is shown, or the enrolled label when `ustype` is "1".
        if ("1".equals(ustype) || !RxDataTool.isNullString(price)) {

            // Enrolled users skip parsing, so an enrolled item's price text is never read.
            double pr_value = "1".equals(ustype) ? 0 : Double.parseDouble(price);

            if ("1".equals(ustype)) {
                mTv_price.setTextColor(mTv_price.getResources().getColor(R.color.index_card_text_light));
                mTv_price.setTextSize(12);
                mTv_price.setText("已报名");
            } else {
                // Zero or negative prices show the free label rather than a currency amount.
                if (pr_value <= 0) {
                    mTv_price.setTextColor(mTv_price.getResources().getColor(R.color.colorPrimary));
                    mTv_price.setTextSize(12);
                    mTv_price.setText("免费报名");
                } else {
                    mTv_price.setTextColor(mTv_price.getResources().getColor(R.color.colorPrimary));
                    mTv_price.setTextSize(14);
                    // The amount is a double, so a price of "99" displays as "￥99.0".
                    mTv_price.setText("￥" + pr_value);
                }

            }

        } else {
            mTv_price.setTextColor(mTv_price.getResources().getColor(R.color.colorPrimary));
            mTv_price.setTextSize(12);
            mTv_price.setText("免费报名");
        }


    }

    /**
     * Fills a live-course card. It follows the same discount and price rules as the recorded card
     * and also shows an enrollment count and a start time.
     */
    private void initLiveCourse(BaseViewHolder helper, MultiItemEntity item) {

        ClassZbIndex mClassZbIndex = (ClassZbIndex) item;

        ImageView mIv_bg = helper.getView(R.id.iv_bg);
        TextView mTv_title = helper.getView(R.id.tv_name);
        TextView mTv_pople = helper.getView(R.id.tv_count);

        String time = "";
        TextView mTv_price = helper.getView(R.id.tv_price);
        TextView mTv_time = helper.getView(R.id.tv_time);
        ImageView mIv_zk = helper.getView(R.id.iv_zk);
        TextView mTv_zk = helper.getView(R.id.tv_zk);
        ConstraintLayout mCl_zk = helper.getView(R.id.cl_zk);


        Glide.with(mIv_bg).load("https://storage.example/" + mClassZbIndex.getCurrImg()).into(mIv_bg);


        //会员折扣信息
        JSONArray vipDiscounts = mClassZbIndex.getVipDiscounts();
        if (null != vipDiscounts) {
            mCl_zk.setVisibility(View.VISIBLE);
            // As in the recorded card, only the last entry is shown and an empty array hides the
            // panel.
            int size = vipDiscounts.size() - 1;
            if (size >= 0) {
                JSONObject discount = vipDiscounts.getJSONObject(size);
                Glide.with(mIv_zk).load("https://storage.example/" + discount.getString("img")).into(mIv_zk);
                DecimalFormat df2 = new DecimalFormat("#.#");
                mTv_zk.setText("会员" + df2.format(discount.getDoubleValue("discount")) + "折");
            } else {
                mCl_zk.setVisibility(View.INVISIBLE);
            }
        } else {
            mCl_zk.setVisibility(View.INVISIBLE);
        }
        mTv_title.setText(mClassZbIndex.getCourseName());
        // The count is joined as text, so any value of `getPurchaseJ()` is shown as-is before the
        // suffix.
        mTv_pople.setText(mClassZbIndex.getPurchaseJ() + "人已报名");

        //1已报名
        String ustype = mClassZbIndex.getUstype();
        // Joining with "" turns whatever `getPrice()` returns into text for the same emptiness
        // check and parse used by the recorded card.
        String price = mClassZbIndex.getPrice() + "";
        String datetime = mClassZbIndex.getCurriculumStart();
        if (!RxDataTool.isNullString(datetime)) {
            String week = Utils.getChineseWeekDay(datetime);
            // Expects at least 16 characters laid out as yyyy-MM-dd HH:mm. It keeps characters 5–9
            // (month-day) and 11–15 (hour:minute), placing the weekday name between them.
            time = datetime.substring(5, 10) + " " + week + datetime.substring(11, 16);
        }
        // Without a start time the text is cleared, so a recycled view drops the last row's time.
        mTv_time.setText(time);

        if ("1".equals(ustype) || !RxDataTool.isNullString(price)) {
            double pr_value = "1".equals(ustype) ? 0 : Double.parseDouble(price);

            if ("1".equals(ustype)) {
                mTv_price.setTextColor(mTv_price.getResources().getColor(R.color.index_card_text_light));
                mTv_price.setTextSize(12);
                mTv_price.setText("已报名");
            } else {
                if (pr_value <= 0) {
                    mTv_price.setTextColor(mTv_price.getResources().getColor(R.color.colorPrimary));
                    mTv_price.setTextSize(12);
                    mTv_price.setText("免费报名");
                } else {
                    mTv_price.setTextColor(mTv_price.getResources().getColor(R.color.colorPrimary));
                    mTv_price.setTextSize(14);
                    mTv_price.setText("￥" + pr_value);
                }
            }
        } else {
            mTv_price.setTextColor(mTv_price.getResources().getColor(R.color.colorPrimary));
            mTv_price.setTextSize(12);
            mTv_price.setText("免费报名");
        }

    }

    /**
     * Title rows show only the headline.
     */
    private void initTitle(BaseViewHolder helper, MultiItemEntity item) {
        TitleMore mTitleItem = (TitleMore) item;
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_enter = helper.getView(R.id.tv_enter);
        tv_name.setText(mTitleItem.getHeadline());
        // INVISIBLE rather than GONE, so the hidden "enter" text still takes its space and the
        // header layout does not shift.
        tv_enter.setVisibility(View.INVISIBLE);
    }
}
