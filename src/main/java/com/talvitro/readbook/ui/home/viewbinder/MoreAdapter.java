/*
 * Binds three kinds of course rows in a RecyclerView: item type 20 as a live course, 21 as a
 * recorded course and 22 as a package, each cast to ItemBean. The base adapter inflates the layout
 * registered for the item's type, then calls convert, which hands the row to one init method
 * chosen by the holder's view type. Each init method loads the cover from the media host plus the
 * item's relative image path, fills the text views and sets a price label from price and ustype.
 * Holders are recycled, so each branch resets the visibility, text, color and size it touches and
 * no earlier row's state shows through.
 */
package com.talvitro.readbook.ui.home.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.home.bean.ItemBean;
import com.talvitro.readbook.widget.macgic.AutoFlowLayout;
import com.common.util.Utils;
import com.tamsiree.rxkit.RxDataTool;

import java.text.DecimalFormat;

public class MoreAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private String textColor;
    private boolean isEnabled=true;
    /**
     * The adapter is created with no data list, and rows are supplied later through the base
     * adapter's data methods. Each id registered here is the type an item reports, and convert
     * switches on the same ids.
     */
    public MoreAdapter() {
        super();
        addItemType(20, R.layout.item_h_7);
        addItemType(21, R.layout.item_h_8);
        addItemType(22, R.layout.item_h_9);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {

        // A type without a case is left as inflated, and none of its views are touched.
        switch (holder.getItemViewType()) {
            case 20:
                initLiveCourse(holder,item);
                break;
            case 21:
                initRecordedCourse(holder,item);
                break;
            case 22:
                initPackage(holder,item);
                break;
            default:
                break;
        }

    }

    /**
     * Fills a package row with a cover, a name, a signup count and a class line. For example, a
     * purchase of 120 gives "120人已报名", and 3 subjects with 24 lectures give "共3科目/24讲". Unlike the
     * course rows it has no discount tag and no label chips.
     */
    private void initPackage(BaseViewHolder holder, MultiItemEntity item) {
        ItemBean itemBean= (ItemBean) item;
        ImageView iv_bg=holder.getView(R.id.iv_bg);
        TextView tv_name=holder.getView(R.id.tv_name);
        TextView tv_class=holder.getView(R.id.tv_class);
        TextView tv_count=holder.getView(R.id.tv_count);
        TextView tv_price=holder.getView(R.id.tv_price);
        Glide.with(iv_bg)
                .load("https://media.example/"+itemBean.getImg())
                .into(iv_bg);
        tv_name.setText(itemBean.getName());
        tv_count.setText(itemBean.getPurchase()+"人已报名");
        tv_class.setText("共"+itemBean.getSubjectNum()+"科目/"+itemBean.getOutlineNum()+"讲");
        String ustype=itemBean.getUstype();
        String price=itemBean.getPrice();
        // The checks run in this order. A non-empty price with ustype "1" shows 已报名 in the light
        // color, a price at or below zero shows 免费报名, and any other price shows the amount after
        // ￥. An empty price shows 免费报名 even when ustype is "1", because ustype is only checked
        // inside the non-empty branch. Text that is not a number makes parseDouble throw
        // NumberFormatException.
        if (!RxDataTool.isNullString(price)) {
            double min_price = Double.parseDouble(price);
            if ("1".equals(ustype)) {
                tv_price.setTextColor(tv_price.getResources().getColor(R.color.index_card_text_light));
                tv_price.setTextSize(12);
                tv_price.setText("已报名");
            } else if (min_price <= 0) {
                tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                tv_price.setTextSize(12);
                tv_price.setText("免费报名");
            } else {
                tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                // The amount is a double, so "99" shows as ￥99.0 and "9.9" as ￥9.9. Every branch
                // sets the size, so a reused view never keeps the 14sp size of a priced row.
                tv_price.setTextSize(14);
                tv_price.setText("￥" + min_price);
            }
        }else {
            tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
            tv_price.setTextSize(12);
            tv_price.setText("免费报名");
        }
    }

    /**
     * Fills a recorded-course row with a cover, an optional member discount tag, a name, up to two
     * label chips and the price label. Unlike the live and package rows, it shows no signup count.
     */
    private void initRecordedCourse(BaseViewHolder holder, MultiItemEntity item) {
        ItemBean itemBean= (ItemBean) item;
        ImageView iv_bg=holder.getView(R.id.iv_bg);
        TextView tv_name=holder.getView(R.id.tv_name);
        TextView tv_price=holder.getView(R.id.tv_price);
        ImageView iv_icon=holder.getView(R.id.iv_zk);
        TextView tv_tag=holder.getView(R.id.tv_zk);
        AutoFlowLayout afl=holder.getView(R.id.afl);
        ConstraintLayout cl_tag=holder.getView(R.id.cl_zk);
        Glide.with(iv_bg)
                .load("https://media.example/"+itemBean.getImg())
                .into(iv_bg);
        String vipdiscounts=itemBean.getVipDiscounts();
        // vipDiscounts is a JSON array text, and only its last element is shown. A null value or
        // an empty array hides the tag with INVISIBLE, so the row keeps its layout space.
        if (vipdiscounts!=null){
            cl_tag.setVisibility(View.VISIBLE);
            JSONArray jsonArray= JSON.parseArray(vipdiscounts);
            // count is the index of the last element, so an empty array gives -1 and takes the
            // hide branch.
            int count=jsonArray.size()-1;
            if (count>=0){
                JSONObject jsonObject=jsonArray.getJSONObject(count);
                Glide.with(iv_icon)
                        .load("https://media.example/"+jsonObject.getString("img"))
                        .into(iv_icon);
                // DecimalFormat "#.#" keeps at most one decimal and drops a trailing zero, so a
                // discount of 8.5 shows 会员8.5折 and 8.0 shows 会员8折. A missing discount key reads as
                // 0 through getDoubleValue and gives 会员0折.
                tv_tag.setText("会员"+new DecimalFormat("#.#").format(jsonObject.getDoubleValue("discount"))+"折");
            }else {
                cl_tag.setVisibility(View.INVISIBLE);
            }
        }else {
            cl_tag.setVisibility(View.INVISIBLE);
        }
        tv_name.setText(itemBean.getName());
        String ustype=itemBean.getUstype();
        String price=itemBean.getPrice();
        String label=itemBean.getLabel();
        // The chips are cleared first because a recycled holder still holds the previous row's
        // chips, and without this they would pile up.
        afl.removeAllViews();
        if (label!=null){
            // Only the first two comma-separated labels become chips, so "A,B,C" gives A and B. A
            // null label leaves the flow layout empty.
            String[] labels=label.split(",");
            int size=labels.length;
            if (size>2){
                size=2;
            }
            for (int i=0;i<size;i++){
                String tag=labels[i];
                View childLabel = LayoutInflater.from(afl.getContext()).inflate(R.layout.attribute_h_item, null);
                TextView tv_attr=childLabel.findViewById(R.id.tv_attr_tag);
                tv_attr.setText(tag);
                afl.addView(childLabel);
            }
        }
        if (!RxDataTool.isNullString(price)) {
            double min_price = Double.parseDouble(price);
            if ("1".equals(ustype)) {
                tv_price.setTextColor(tv_price.getResources().getColor(R.color.index_card_text_light));
                tv_price.setTextSize(12);
                tv_price.setText("已报名");
            } else if (min_price <= 0) {
                tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                tv_price.setTextSize(12);
                tv_price.setText("免费报名");
            } else {
                tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                tv_price.setTextSize(14);
                tv_price.setText("￥" + min_price);
            }
        }else {
            tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
            tv_price.setTextSize(12);
            tv_price.setText("免费报名");
        }
    }

    /**
     * Fills a live-course row the same way as a recorded row, but it shows a signup count and a
     * start-time line instead of label chips.
     */
    private void initLiveCourse(BaseViewHolder holder, MultiItemEntity item) {
        ItemBean itemBean= (ItemBean) item;
        ImageView iv_bg=holder.getView(R.id.iv_bg);
        TextView tv_name=holder.getView(R.id.tv_name);
        TextView tv_count=holder.getView(R.id.tv_count);
        TextView tv_price=holder.getView(R.id.tv_price);
        TextView tv_time=holder.getView(R.id.tv_time);
        ImageView iv_icon=holder.getView(R.id.iv_zk);
        TextView tv_tag=holder.getView(R.id.tv_zk);
        ConstraintLayout cl_tag=holder.getView(R.id.cl_zk);
        Glide.with(iv_bg)
                .load("https://media.example/"+itemBean.getImg())
                .into(iv_bg);
        String vipdiscounts=itemBean.getVipDiscounts();
        if (vipdiscounts!=null){
            cl_tag.setVisibility(View.VISIBLE);
            // parseArray throws on text that is not a JSON array, so a malformed value stops the
            // bind before the name and price are set.
            JSONArray jsonArray= JSON.parseArray(vipdiscounts);
            int count=jsonArray.size()-1;
            if (count>=0){
                JSONObject jsonObject=jsonArray.getJSONObject(count);
                Glide.with(iv_icon)
                        .load("https://media.example/"+jsonObject.getString("img"))
                        .into(iv_icon);
                tv_tag.setText("会员"+new DecimalFormat("#.#").format(jsonObject.getDoubleValue("discount"))+"折");
            }else {
                cl_tag.setVisibility(View.INVISIBLE);
            }
        }else {
            cl_tag.setVisibility(View.INVISIBLE);
        }
        tv_name.setText(itemBean.getName());
        tv_count.setText(itemBean.getPurchase()+"人已报名");
        String ustype=itemBean.getUstype();
        String price=itemBean.getPrice();
        String curriculumStart=itemBean.getCurriculumStart();
        // curriculumStart is read as "yyyy-MM-dd HH:mm…". Characters 5–9 give MM-dd and characters
        // 11–15 give HH:mm. A non-empty value shorter than 16 characters throws
        // StringIndexOutOfBoundsException. When the value is empty, tv_time is cleared.
        if (!RxDataTool.isNullString(curriculumStart)){
            String week=Utils.getChineseWeekDay(curriculumStart);
            // The line reads MM-dd, a space, the text from Utils.getChineseWeekDay, then HH:mm.
            // There is no separator between the week text and the time.
            tv_time.setText(curriculumStart.substring(5,10)+" "+week+curriculumStart.substring(11,16));
        }else {
            tv_time.setText("");
        }
        // The same order of checks is used in initPackage and initRecordedCourse, and the three
        // copies must change together to keep rows consistent.
        if (!RxDataTool.isNullString(price)) {
            double min_price = Double.parseDouble(price);
            if ("1".equals(ustype)) {
                tv_price.setTextColor(tv_price.getResources().getColor(R.color.index_card_text_light));
                tv_price.setTextSize(12);
                tv_price.setText("已报名");
            } else if (min_price <= 0) {
                tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                tv_price.setTextSize(12);
                tv_price.setText("免费报名");
            } else {
                tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                tv_price.setTextSize(14);
                tv_price.setText("￥" + min_price);
            }
        }else {
            tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
            tv_price.setTextSize(12);
            tv_price.setText("免费报名");
        }


    }



}
