/*
 * Binds YHListBean coupons into claimable rows. Each row shows a name, a condition/price line and
 * a button whose state depends on the draw flag. When the flag is "0", the button posts a claim
 * request to one of two endpoints, picked by the constructor's type. A zero status marks the item
 * claimed and refreshes the whole adapter, so the next bind shows the claimed state.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.home.HomeItemBean;
import com.talvitro.readbook.model.bean.mine.YHListBean;
import com.talvitro.readbook.util.JsonCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;

import me.drakeet.multitype.ItemViewBinder;

public class YHListViewBinder extends ItemViewBinder<YHListBean, YHListViewBinder.HomeAllViewHolder> {

    /**
     * Fixed once per binder and shared by all rows. A value of 0 sends a single couponsId field;
     * any other value sends a couponsIds array.
     */
    private int type;

    public YHListViewBinder(int type) {
        this.type = type;
    }

    @Override
    protected HomeAllViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_yh_lq, parent, false);
        root.setTag(new HomeItemBean());
        return new HomeAllViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull HomeAllViewHolder holder, @NonNull YHListBean youHuiBean) {

        holder.tvYhName.setText(youHuiBean.getCouponsName());
        // The getter values are concatenated as returned. For example, condition 100 and price 10
        // give 满100减10.
        holder.tvMzPrice.setText("满" + youHuiBean.getCondition() + "减" + youHuiBean.getPrice());

        // Only the exact string "0" counts as unclaimed; null or any other value takes the claimed
        // branch. Both branches set text, background and listener because holders are recycled
        // between items.
        if ("0".equals(youHuiBean.getDraw())) {
            holder.tvToUse.setText("点击领取");
            holder.tvToUse.setBackgroundResource(R.drawable.bg_btn_white);

            holder.tvToUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JSONObject jsonObject = new JSONObject();
                    String url;
                    if (type == 0) {
                        jsonObject.put("couponsId", youHuiBean.getCouponsId());
                        url = "https://currserver.example/coupons/insertCouponsUser";
                    } else {
                        // For this endpoint, even a single id is wrapped in a one-element array.
                        jsonObject.put("couponsIds", new String[]{youHuiBean.getCouponsId()});
                        url = "https://userserver.example/User-Server/addCouponsUser";
                    }
                    OkGo.<String>post(url)
                            .upJson(jsonObject.toJSONString())
                            .execute(new JsonCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (response.body() != null) {
                                        JSONObject result = JSON.parseObject(response.body());
                                        // fastjson's getIntValue yields 0 for a missing key, so a
                                        // body without a status field is handled as a success.
                                        if (result.getIntValue("status") == 0) {
                                            RxToast.success("领取成功！");
                                            // Changes the list's own item object. The refresh
                                            // below then rebinds it with the claimed text and no
                                            // listener.
                                            youHuiBean.setDraw("1");
                                            getAdapter().notifyDataSetChanged();
                                        } else {
                                            RxToast.error(result.getString("msg"));
                                        }
                                    } else {
                                        RxToast.error("领取失败，请重试！");
                                    }
                                }
                            });
                }
            });

        } else {
            holder.tvToUse.setText("已领取");
            holder.tvToUse.setBackgroundResource(R.drawable.bg_btn_light);
            // Removes any listener left by an earlier unclaimed item that was bound to this
            // recycled holder.
            holder.tvToUse.setOnClickListener(null);
        }
    }

    static class HomeAllViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cl_parent)
        ConstraintLayout clParent;
        @BindView(R.id.tv_yh_name)
        TextView tvYhName;
        @BindView(R.id.tv_mz_price)
        TextView tvMzPrice;
        @BindView(R.id.tv_to_use)
        TextView tvToUse;

        HomeAllViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
