/*
 * Binds four row kinds in a RecyclerView. Type 17 is an image card, 18 is a course with a member
 * discount tag, 19 is a course whose price view acts as a button, and 23 fills the same layout as
 * 19 from a ClassTcIndex instead of an ItemBean. The constructor takes the initial data and
 * registers a layout for each type. convert switches on the holder's view type and casts the item
 * to the bean that type carries. Types 19 and 23 share item_h_6_item and differ only in the bean
 * they read.
 */
package com.talvitro.readbook.ui.home.viewbinder;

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
import com.talvitro.readbook.ui.classes.bean.ClassTcIndex;
import com.talvitro.readbook.ui.home.bean.ItemBean;
import com.common.util.Utils;
import com.tamsiree.rxkit.RxDataTool;

import java.text.DecimalFormat;
import java.util.List;

public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private String textColor;
    /**
     * data becomes the base adapter's initial list. It is a raw List, so every element must report
     * a registered type and be of the class convert casts it to: ItemBean for 17 to 19 and
     * ClassTcIndex for 23. A mismatch throws ClassCastException.
     */
    public MultipleItemQuickAdapter(List data, String textColor) {
        super(data);
        this.textColor=textColor;
        addItemType(17, R.layout.item_h_1_item);
        addItemType(18, R.layout.item_h_4_item);
        addItemType(19, R.layout.item_h_6_item);
        addItemType(23,R.layout.item_h_6_item);

    }


    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {

        switch (holder.getItemViewType()) {
            case 17:
                // Type 17 uses the title rather than the name. It shows the purchase value and the
                // label text as they are, with no suffix and no splitting.
                ItemBean itemBean= (ItemBean) item;
                ImageView iv_gif=holder.getView(R.id.iv_gif);
                TextView tv_name=holder.getView(R.id.tv_name);
                TextView tv_count=holder.getView(R.id.tv_count);
                Glide.with(iv_gif).load("https://media.example/"+itemBean.getImg()).into(iv_gif);
                tv_name.setText(itemBean.getTitle());
                TextView tv_km=holder.getView(R.id.tv_km);
                tv_count.setText(itemBean.getPurchase());
                tv_km.setText(itemBean.getLabel());
                break;
            case 18:
                ItemBean itemBean2= (ItemBean) item;
                ImageView iv_bg=holder.getView(R.id.iv_bg);
                TextView tv_name2=holder.getView(R.id.tv_name);
                TextView tv_count2=holder.getView(R.id.tv_count);
                TextView tv_time=holder.getView(R.id.tv_time);
                TextView tv_price=holder.getView(R.id.tv_price);
                ImageView iv_icon=holder.getView(R.id.iv_zk);
                TextView tv_tag=holder.getView(R.id.tv_zk);
                ConstraintLayout cl_tag=holder.getView(R.id.cl_zk);
                Glide.with(iv_bg)
                        .load("https://media.example/"+itemBean2.getImg())
                        .into(iv_bg);
                tv_name2.setText(itemBean2.getName());
                String vipdiscounts=itemBean2.getVipDiscounts();
                // The discount tag shows only the last entry of the vipDiscounts JSON array. A
                // null value or an empty array hides the tag but keeps its space.
                if (vipdiscounts!=null){
                    cl_tag.setVisibility(View.VISIBLE);
                    JSONArray jsonArray=JSON.parseArray(vipdiscounts);
                    int count=jsonArray.size()-1;
                    if (count>=0){
                        JSONObject jsonObject=jsonArray.getJSONObject(count);
                        Glide.with(iv_icon)
                                .load("https://media.example/"+jsonObject.getString("img"))
                                .into(iv_icon);
                        // "#.#" keeps at most one decimal, so a discount of 8.5 shows 会员8.5折 and
                        // 8.0 shows 会员8折.
                        tv_tag.setText("会员"+new DecimalFormat("#.#").format(jsonObject.getDoubleValue("discount"))+"折");
                    }else {
                        cl_tag.setVisibility(View.INVISIBLE);
                    }
                }else {
                    cl_tag.setVisibility(View.INVISIBLE);
                }
                tv_count2.setText(itemBean2.getPurchase()+"人已报名");

                String ustype=itemBean2.getUstype();
                String price=itemBean2.getPrice();
                String curriculumStart=itemBean2.getCurriculumStart();
                // The start time needs at least "yyyy-MM-dd HH:mm" (16 characters) for both
                // substrings. Without one the time is cleared, as a recycled row still holds it.
                if (!RxDataTool.isNullString(curriculumStart)){
                    String week=Utils.getChineseWeekDay(curriculumStart);
                    // The line reads MM-dd, a space, the text from Utils.getChineseWeekDay, then
                    // HH:mm. There is no separator between the week text and the time.
                    tv_time.setText(curriculumStart.substring(5,10)+" "+week+curriculumStart.substring(11,16));
                }else {
                    tv_time.setText("");
                }

                // Unlike MoreAdapter, this case sets no text size, so the size comes from the
                // layout. ustype "1" wins over the amount only when a price is present, and an
                // empty price shows 免费报名.
                if (!RxDataTool.isNullString(price)) {
                    // parseDouble throws NumberFormatException for text that is not a number,
                    // which ends the bind.
                    double min_price = Double.parseDouble(price);
                    if ("1".equals(ustype)) {
                        tv_price.setTextColor(tv_price.getResources().getColor(R.color.index_card_text_light));
                        tv_price.setText("已报名");
                    } else if (min_price <= 0) {
                        tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                        tv_price.setText("免费报名");
                    } else {
                        tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                        // The value is concatenated as a double, so "128" shows as ￥128.0.
                        tv_price.setText("￥" + min_price);
                    }
                }else {
                    tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                    tv_price.setText("免费报名");
                }

                break;
            // Type 19 has no discount tag, and its price view also works as a button.
            case 19:
                ItemBean itemBean3= (ItemBean) item;
                ImageView iv_bg3=holder.getView(R.id.iv_bg);
                TextView tv_name3=holder.getView(R.id.tv_name);
                TextView tv_count3=holder.getView(R.id.tv_count);
                TextView tv_time3=holder.getView(R.id.tv_time);
                TextView tv_price3=holder.getView(R.id.tv_price);
                Glide.with(iv_bg3)
                        .load("https://media.example/"+itemBean3.getImg())
                        .into(iv_bg3);
                tv_name3.setText(itemBean3.getName());
                tv_count3.setText(itemBean3.getPurchase()+"人已报名");

                String ustype3=itemBean3.getUstype();
                String price3=itemBean3.getPrice();
                String curriculumStart3=itemBean3.getCurriculumStart();
                if (!RxDataTool.isNullString(curriculumStart3)){
                    String week=Utils.getChineseWeekDay(curriculumStart3);
                    // A non-empty start time shorter than 16 characters throws
                    // StringIndexOutOfBoundsException here, as in type 18.
                    tv_time3.setText(curriculumStart3.substring(5,10)+" "+week+curriculumStart3.substring(11,16));
                }else {
                    tv_time3.setText("");
                }

                // Every branch sets the background. Only a positive price on a row whose ustype is
                // not "1" gets bg_btn_normal with white text. The other branches clear the
                // background so a recycled row loses the button look.
                if (!RxDataTool.isNullString(price3)) {
                    double min_price = Double.parseDouble(price3);
                    if ("1".equals(ustype3)) {
                        tv_price3.setBackground(null);
                        tv_price3.setTextColor(tv_price3.getResources().getColor(R.color.index_card_text_light));
                        tv_price3.setText("已报名");
                    } else if (min_price <= 0) {
                        tv_price3.setBackground(null);
                        tv_price3.setTextColor(tv_price3.getResources().getColor(R.color.colorPrimary));
                        tv_price3.setText("免费报名");
                    } else {
                        tv_price3.setBackgroundResource(R.drawable.bg_btn_normal);
                        tv_price3.setTextColor(tv_price3.getResources().getColor(R.color.white));
                        tv_price3.setText("￥" + min_price);
                    }
                }else {
                    tv_price3.setBackground(null);
                    tv_price3.setTextColor(tv_price3.getResources().getColor(R.color.colorPrimary));
                    tv_price3.setText("免费报名");
                }
                break;

            case 23:
                // Binds the same way as type 19 but reads from ClassTcIndex. The signup count
                // comes from getPurchaseJ, and the price is turned into text with +"" before the
                // usual empty check and parse.
                ClassTcIndex classTcIndex= (ClassTcIndex)item;
                ImageView iv_bg2=holder.getView(R.id.iv_bg);
                TextView tv_name2m=holder.getView(R.id.tv_name);
                TextView tv_count2m=holder.getView(R.id.tv_count);
                TextView tv_time2m=holder.getView(R.id.tv_time);
                TextView tv_price2m=holder.getView(R.id.tv_price);
                Glide.with(iv_bg2)
                        .load("https://media.example/"+classTcIndex.getImg())
                        .into(iv_bg2);
                tv_name2m.setText(classTcIndex.getName());
                tv_count2m.setText(classTcIndex.getPurchaseJ()+"人已报名");

                String ustype2m=classTcIndex.getUstype();
                String price2m=classTcIndex.getPrice()+"";
                String curriculumStart2m=classTcIndex.getCurriculumStart();
                if (!RxDataTool.isNullString(curriculumStart2m)){
                    String week=Utils.getChineseWeekDay(curriculumStart2m);
                    tv_time2m.setText(curriculumStart2m.substring(5,10)+" "+week+curriculumStart2m.substring(11,16));
                }else {
                    tv_time2m.setText("");
                }

                if (!RxDataTool.isNullString(price2m)) {
                    double min_price = Double.parseDouble(price2m);
                    if ("1".equals(ustype2m)) {
                        tv_price2m.setBackground(null);
                        tv_price2m.setTextColor(tv_price2m.getResources().getColor(R.color.index_card_text_light));
                        tv_price2m.setText("已报名");
                    } else if (min_price <= 0) {
                        tv_price2m.setBackground(null);
                        tv_price2m.setTextColor(tv_price2m.getResources().getColor(R.color.colorPrimary));
                        tv_price2m.setText("免费报名");
                    } else {
                        tv_price2m.setBackgroundResource(R.drawable.bg_btn_normal);
                        tv_price2m.setTextColor(tv_price2m.getResources().getColor(R.color.white));
                        tv_price2m.setText("￥" + min_price);
                    }
                }else {
                    tv_price2m.setBackground(null);
                    tv_price2m.setTextColor(tv_price2m.getResources().getColor(R.color.colorPrimary));
                    tv_price2m.setText("免费报名");
                }
                break;
            // A type without a case is left as inflated, and none of its views are touched.
            default:
                break;
        }
    }




}
