/*
 * Shows one course card in a MultiType list for each CzIndex item. onCreateViewHolder inflates the
 * card layout, and the holder pulls in its views through ButterKnife. onBindViewHolder then fills
 * the views from the item: an edition badge, the collect star image, a row of subject tags, start
 * time, sign-up count, current or enrolled price, lesson count and old price. Every view it
 * touches is written on every path, so nothing from a previously bound item survives in a reused
 * holder.
 */
package com.talvitro.readbook.ui.home.viewbinder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.home.CzIndex;
import com.talvitro.readbook.ui.home.ClassJXFragment;
import com.talvitro.readbook.ui.home.HomeAllFragment;
import com.talvitro.readbook.widget.macgic.AutoFlowLayout;

import me.drakeet.multitype.ItemViewBinder;

public class HomeCzViewBinder extends ItemViewBinder<CzIndex, HomeCzViewBinder.HomeCzViewHolder> {

    /**
     * Only one of classJXFragment and homeAllFragment is set, depending on which constructor ran;
     * the other stays null.
     */
    private ClassJXFragment classJXFragment;
    private int type;
    private HomeAllFragment homeAllFragment;

    public HomeCzViewBinder(ClassJXFragment classJXFragment, int type) {
        this.classJXFragment = classJXFragment;
        this.type = type;
    }

    public HomeCzViewBinder(HomeAllFragment homeAllFragment, int type) {
        this.homeAllFragment = homeAllFragment;
        this.type = type;
    }

    @Override
    @NonNull
    protected HomeCzViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        // attachToRoot is false because RecyclerView adds the returned view to the list itself.
        View card = inflater.inflate(R.layout.list_item_home_cz, root, false);
        card.setTag(new CzIndex());
        return new HomeCzViewHolder(card);
    }

    @Override
    protected void onBindViewHolder(final HomeCzViewHolder holder, @NonNull final CzIndex czIndex) {
        holder.getAdapterPosition();
        String version = czIndex.getJcversion();
        // A null edition gets the same custom-edition label and badge as an unrecognised single
        // name.
        if (version != null) {
            // A comma-separated value with more than one part, such as "A,B" splitting into two,
            // takes the multi-edition badge. A single value is matched against seven known edition
            // names.
            if (version.split(",").length == 1) {
                if (version.equals("人教版")) {
                    holder.tvBanben.setBackgroundResource(R.drawable.h_rjb);
                    holder.tvBanben.setText("人教版");
                } else if (version.equals("通用版")) {
                    holder.tvBanben.setBackgroundResource(R.drawable.h_tyb);
                    holder.tvBanben.setText("通用版");
                } else if (version.equals("北师大版")) {
                    holder.tvBanben.setBackgroundResource(R.drawable.h_bsd);
                    holder.tvBanben.setText("北师大版");
                } else if (version.equals("人教部编版")) {
                    holder.tvBanben.setBackgroundResource(R.drawable.h_rjbbb);
                    holder.tvBanben.setText("人教部编版");
                } else if (version.equals("鲁教版")) {
                    holder.tvBanben.setBackgroundResource(R.drawable.h_lujb);
                    holder.tvBanben.setText("鲁教版");
                } else if (version.equals("仁爱版")) {
                    holder.tvBanben.setBackgroundResource(R.drawable.h_rab);
                    holder.tvBanben.setText("仁爱版");
                } else if (version.equals("泸科版")) {
                    holder.tvBanben.setBackgroundResource(R.drawable.h_ljb);
                    holder.tvBanben.setText("泸科版");
                } else {
                    holder.tvBanben.setBackgroundResource(R.drawable.h_rjb);
                    holder.tvBanben.setText("定制版");

                }
            } else {
                holder.tvBanben.setBackgroundResource(R.drawable.h_dbb);
                holder.tvBanben.setText("多版本");
            }
        } else {
            holder.tvBanben.setBackgroundResource(R.drawable.h_rjb);
            holder.tvBanben.setText("定制版");
        }
        holder.ivStar.setVisibility(View.INVISIBLE);
        // Any collect value other than null or "0", for example "1", picks the filled star; null
        // and "0" pick the empty one.
        String iscollect = czIndex.getCollect();
        if (iscollect != null && !"0".equals(iscollect)) {
            holder.ivStar.setImageResource(R.drawable.ha_star_fu);
        } else {
            holder.ivStar.setImageResource(R.drawable.ha_star_no);
        }
        String name = czIndex.getName();

        holder.tvClaName.setText(name);
        String labels = czIndex.getSubject();
        // Clearing first is needed because a recycled holder still carries the previous item's
        // tags; without it, tags would pile up across binds.
        holder.aflLayout.removeAllViews();
        if (labels != null) {
            // Each comma-separated subject becomes one attribute_item tag, so "a,b" adds two.
            String[] strings = labels.split(",");
            for (int i = 0; i < strings.length; i++) {
                String labe = strings[i];
                View inflate = LayoutInflater.from(holder.aflLayout.getContext()).inflate(R.layout.attribute_item, null);
                TextView tv_attr_tag = inflate.findViewById(R.id.tv_attr_tag);
                tv_attr_tag.setText(labe);
                holder.aflLayout.addView(inflate);
            }
        }
        String time = String.format(holder.tvTime.getContext().getResources().getString(R.string.text_kk), czIndex.getCurriculumStart());

        holder.tvTime.setText(time);
        // The count is concatenated with "" so that a String is passed into the text_ybm format.
        String bmCount = String.format(holder.tvBmCount.getContext().getResources().getString(R.string.text_ybm), czIndex.getPurchaseJ() + "");

        holder.tvBmCount.setText(bmCount);


        final double price = czIndex.getPrice();
        // Uctype "1" marks the course as already enrolled. The iv_cz image is hidden, and the
        // price slot shows the enrolled text in the light colour instead of an amount.
        if ("1".equals(czIndex.getUctype())) {
            holder.iv_cz.setVisibility(View.INVISIBLE);
            holder.tvZsPrice.setBackgroundColor(Color.WHITE);
            holder.tvZsPrice.setTextColor(holder.tvZsPrice.getResources().getColor(R.color.index_card_text_light));
            holder.tvZsPrice.setText("已报名");
        } else {
            // Otherwise the image is shown again and the price is printed from the double, so 99.0
            // becomes "￥99.0". Both branches reset visibility and colour because the holder may
            // last have shown the other state.
            holder.iv_cz.setVisibility(View.VISIBLE);
            holder.tvZsPrice.setBackgroundColor(Color.WHITE);
            holder.tvZsPrice.setTextColor(holder.tvZsPrice.getResources().getColor(R.color.base_222222));
            holder.tvZsPrice.setText("￥" + price);
        }


        // A count of 12 gives "共 12 课程".
        holder.tvClassCount.setText("共 " + czIndex.getCurrCount() + " 课程");
        final double priceyj = czIndex.getPriceOld();
        // The old price is appended as a raw double, so 59.5 shows as "原价59.5".
        holder.tvYjPrice.setText("原价" + priceyj);
        holder.cvParent.setOnClickListener(v -> {
            if (type == 0) {
                czIndex.getId();

            } else {
                czIndex.getId();
            }
        });
        holder.ivStar.setOnClickListener(v -> {
        });

    }

    static class HomeCzViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_parent)
        CardView cvParent;
        @BindView(R.id.tv_banben)
        TextView tvBanben;
        @BindView(R.id.iv_cz)
        ImageView iv_cz;
        @BindView(R.id.iv_star)
        ImageView ivStar;
        @BindView(R.id.tv_cla_name)
        TextView tvClaName;
        @BindView(R.id.afl)
        AutoFlowLayout aflLayout;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_bm_count)
        TextView tvBmCount;
        @BindView(R.id.tv_zs_price)
        TextView tvZsPrice;
        @BindView(R.id.tv_yj_price)
        TextView tvYjPrice;
        @BindView(R.id.tv_class_count)
        TextView tvClassCount;

        HomeCzViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
