/*
 * Turns each BxqFbBean into one row of a multi-type RecyclerView list. onCreateViewHolder inflates
 * the row, and the holder binds its views through ButterKnife. onBindViewHolder fills those views
 * from the bean and installs two click handlers. The row shows a subject image, the class name,
 * the deadline state, the title, the submitted and unsubmitted counts, a correct-answer percentage
 * and a status button. Both handlers cast the grandparent of the SMomFbFragment passed to the
 * constructor to MainFragment, so that fragment must sit two levels below a MainFragment.
 */
package com.talvitro.readbook.ui.smoment.viewbinder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.home.JingPinIndex;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.smoment.BxqFbDetailFragment;
import com.talvitro.readbook.ui.smoment.BxqZyTjFragment;
import com.talvitro.readbook.ui.smoment.SMomFbFragment;
import com.talvitro.readbook.ui.smoment.bean.BxqFbBean;
import com.tamsiree.rxkit.RxDataTool;

import java.text.DecimalFormat;

import me.drakeet.multitype.ItemViewBinder;

public class BxqFbViewBinder extends ItemViewBinder<BxqFbBean, BxqFbViewBinder.BxqFbViewHolder> {
    /**
     * Host list fragment; it is used only to reach its grandparent MainFragment when a row or its
     * button is tapped.
     */
    private SMomFbFragment fragment;

    public BxqFbViewBinder(SMomFbFragment fragment) {

        this.fragment = fragment;
    }

    @NonNull
    @Override
    protected BxqFbViewBinder.BxqFbViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bxq_fb, parent, false);
        root.setTag(new JingPinIndex());
        return new BxqFbViewBinder.BxqFbViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull BxqFbViewBinder.BxqFbViewHolder holder, @NonNull BxqFbBean bean) {
        // The bean's image path is appended to a fixed base URL. Glide is given the ImageView
        // itself, so a recycled row's earlier load is replaced by this one.
        Glide.with(holder.iv_km).load("https://storage.example/" + bean.getSubjectImg()).into(holder.iv_km);
        holder.tv_name.setText(bean.getClassName());
        // A closed item (isOff "1") shows its fixed label whatever its deadline is. An open item
        // shows a no-deadline label when the deadline is empty, or the deadline followed by a
        // suffix.
        if ("1".equals(bean.getIsOff())) {
            holder.tv_time.setText("已截止");
        } else {
            if (RxDataTool.isNullString(bean.getDeadline())) {
                holder.tv_time.setText("无截止时间");
            } else {
                holder.tv_time.setText(bean.getDeadline() + " 截止");
            }
        }
        holder.tv_content.setText(bean.getTitle());
        holder.tv_yi.setText(bean.getSubmitUserNum());
        holder.tv_wei.setText(bean.getNotSubmitUserNum());

        // Percentage is correctNum × 100 / objectiveItemNum with two decimals. For example, "7"
        // and "8" give 87.50%. Empty values show 0%, and so does a count of "0", which keeps the
        // double division from yielding Infinity or NaN.
        if (RxDataTool.isNullString(bean.getObjectiveItemNum()) || RxDataTool.isNullString(bean.getCorrectNum())) {
            holder.tv_per.setText("0%");
        } else if ("0".equals(bean.getObjectiveItemNum())) {
            holder.tv_per.setText("0%");
        } else {
            double percent = (100 * Double.parseDouble(bean.getCorrectNum())) / Double.parseDouble(bean.getObjectiveItemNum());
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            holder.tv_per.setText(decimalFormat.format(percent) + "%");
        }

        // Report style is chosen when the remark count string equals the submitted count string,
        // for example both "5"; otherwise the pending style is used. Both branches set text,
        // background, color and typeface, because a recycled row keeps whatever the previous bind
        // left.
        if (bean.getSubmitUserNum().equals(bean.getRemarkNum())) {
            holder.tv_piyue.setText("作业报告");
            holder.tv_piyue.setBackgroundResource(R.drawable.bg_attention_red);
            holder.tv_piyue.setTextColor(Color.parseColor("#FF6478"));
            holder.tv_piyue.setTypeface(Typeface.DEFAULT);
        } else {
            holder.tv_piyue.setText("待批阅");
            holder.tv_piyue.setBackgroundResource(R.drawable.bg_btn_normal);
            holder.tv_piyue.setTextColor(Color.WHITE);
            holder.tv_piyue.setTypeface(Typeface.DEFAULT_BOLD);
        }

        // Rows without a class id hide the button, but its click listener below is still
        // installed.
        if (RxDataTool.isNullString(bean.getClassId())) {
            holder.tv_piyue.setVisibility(View.GONE);
        } else {
            holder.tv_piyue.setVisibility(View.VISIBLE);
        }

        // Listeners are recreated on every bind, so a recycled row acts on the bean it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("issueId", bean.getIssueId());
                bundle.putString("classId", bean.getClassId());
                bundle.putString("sfType", "1");
                bundle.putString("isOff", bean.getIsOff());
                // Two getParentFragment hops reach the MainFragment that starts the detail screen.
                // The bundle carries sfType "1" and the row's closed flag.
                MainFragment mainFragment = (MainFragment) fragment.getParentFragment().getParentFragment();
                mainFragment.start(BxqFbDetailFragment.newInstance(bundle));
            }
        });

        holder.tv_piyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("issueId", bean.getIssueId());
                bundle.putString("classId", bean.getClassId());
                bundle.putString("sfType", "1");
                MainFragment mainFragment = (MainFragment) fragment.getParentFragment().getParentFragment();
                // Unlike the row tap, the button leaves out isOff and starts BxqZyTjFragment for a
                // result with request code 3.
                mainFragment.startForResult(BxqZyTjFragment.newInstance(bundle), 3);
            }
        });

    }

    /**
     * ButterKnife.bind in the constructor fills every field, so all of them are set before
     * onBindViewHolder runs.
     */
    static class BxqFbViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_km)
        ImageView iv_km;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_yi)
        TextView tv_yi;
        @BindView(R.id.tv_wei)
        TextView tv_wei;
        @BindView(R.id.tv_per)
        TextView tv_per;
        @BindView(R.id.tv_piyue)
        TextView tv_piyue;

        BxqFbViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
