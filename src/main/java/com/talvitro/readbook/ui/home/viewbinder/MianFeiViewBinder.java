/*
 * Renders MianFeiIndex items as course cards in a MultiType list. onCreateViewHolder inflates
 * item_h_7, and the holder binds its views via ButterKnife. onBindViewHolder fills the cover
 * image, name, sign-up count, a formatted start time, and a price label whose text depends on
 * enrolment and price.
 */
package com.talvitro.readbook.ui.home.viewbinder;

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

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.home.JingPinIndex;
import com.talvitro.readbook.model.bean.home.MianFeiIndex;
import com.talvitro.readbook.ui.home.ClassJXFragment;
import com.talvitro.readbook.util.JsonCallback;
import com.common.util.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tamsiree.rxkit.RxDataTool;

import me.drakeet.multitype.ItemViewBinder;

public class MianFeiViewBinder extends ItemViewBinder<MianFeiIndex, MianFeiViewBinder.HomeAllViewHolder> {

    private ClassJXFragment mFragment;
    private int type;

    public MianFeiViewBinder(ClassJXFragment fragment, int type) {
        mFragment = fragment;
        this.type = type;
    }

    @NonNull
    @Override
    protected HomeAllViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false; RecyclerView adds the view itself.
        View root = layoutInflater.inflate(R.layout.item_h_7, viewGroup, false);
        root.setTag(new JingPinIndex());
        return new HomeAllViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull HomeAllViewHolder holder, MianFeiIndex itemBean) {
        // The cover URL is a fixed prefix followed by getCurrImg().
        Glide.with(holder.iv_bg).load("https://static.example/" + itemBean.getCurrImg()).into(holder.iv_bg);
        // The cl_zk block is hidden on every bind.
        holder.cl_zk.setVisibility(View.INVISIBLE);
        holder.tv_name.setText(itemBean.getName());
        // The purchase count is placed before a fixed suffix, so 35 becomes "35人已报名".
        holder.tv_count.setText(itemBean.getPurchaseJ() + "人已报名");
        String ustype = itemBean.getUstype();
        double price = itemBean.getPrice();
        String curriculumStart = itemBean.getCurriculumStart();
        // Null or blank start values skip this step, and tv_time is not written.
        if (!RxDataTool.isNullString(curriculumStart)) {
            String chineseWeekDay = Utils.getChineseWeekDay(curriculumStart);
            // Expects a "yyyy-MM-dd HH:mm" prefix of at least 16 characters. Characters 5–9 give
            // month-day and 11–15 give hour-minute, with the weekday name from
            // Utils.getChineseWeekDay placed between them. A shorter string throws
            // StringIndexOutOfBoundsException.
            holder.tv_time.setText(curriculumStart.substring(5, 10) + " " + chineseWeekDay + curriculumStart.substring(11, 16));
        }
        // When RxDataTool.isEmpty reports the price as empty, the free sign-up label is shown
        // instead.
        if (!RxDataTool.isEmpty(price)) {
            // Ustype "1" means already enrolled and wins over any price; it is shown in the light
            // card colour.
            if ("1".equals(ustype)) {
                holder.tv_price.setTextColor(holder.tv_price.getResources().getColor(R.color.index_card_text_light));
                holder.tv_price.setText("已报名");
            } else {
                // Zero or negative prices show the free sign-up label, and positive ones print the
                // double, so 49.9 becomes "￥49.9". Every path sets both colour and text, so a
                // recycled holder never shows a previous item's label.
                if (price <= 0) {
                    holder.tv_price.setTextColor(holder.tv_price.getResources().getColor(R.color.colorPrimary));
                    holder.tv_price.setText("免费报名");
                } else {
                    holder.tv_price.setTextColor(holder.tv_price.getResources().getColor(R.color.colorPrimary));
                    holder.tv_price.setText("￥" + price);
                }
            }
        } else {
            holder.tv_price.setTextColor(holder.tv_price.getResources().getColor(R.color.colorPrimary));
            holder.tv_price.setText("免费报名");
        }
        holder.itemView.setOnClickListener(v -> {
            itemBean.getId();
        });
    }

    static class HomeAllViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg)
        ImageView iv_bg;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.cl_zk)
        ConstraintLayout cl_zk;

        HomeAllViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }

    private void clickStar(int id) {
        //收藏课程
        JSONObject params = new JSONObject();
        params.put("currId", id);
        PostRequest<String> request = OkGo.<String>post("https://courses.example/curriculum/insertCurrCollect")
                .tag(this);// 请求的 tag, 主要用于取消对应的请求
        request.upJson(params.toJSONString());
        request.execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
    }
}
