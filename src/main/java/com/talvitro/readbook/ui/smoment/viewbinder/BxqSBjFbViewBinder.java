/*
 * Turns each BxqSFbBean into one list row. The row shows the teacher name, the deadline state, the
 * title, optional content, the submitted and unsubmitted counts and a status button.
 * onCreateViewHolder inflates the row, and the holder binds its views through ButterKnife.
 * onBindViewHolder fills them from the bean and installs the click handlers. Both the row and its
 * button start BxqFbDetailFragment with sfType "0", for a result with request code 2, through the
 * BaseFragment passed to the constructor.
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
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.bean.home.JingPinIndex;
import com.talvitro.readbook.ui.smoment.BxqFbDetailFragment;
import com.talvitro.readbook.ui.smoment.bean.BxqSFbBean;
import com.tamsiree.rxkit.RxDataTool;

import me.drakeet.multitype.ItemViewBinder;

public class BxqSBjFbViewBinder extends ItemViewBinder<BxqSFbBean, BxqSBjFbViewBinder.BxqFbViewHolder> {
    /**
     * Fragment that starts the detail screen and receives its result.
     */
    private BaseFragment fragment;

    public BxqSBjFbViewBinder(BaseFragment fragment) {

        this.fragment = fragment;
    }

    @NonNull
    @Override
    protected BxqSBjFbViewBinder.BxqFbViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bxq_sfb, parent, false);
        root.setTag(new JingPinIndex());
        return new BxqSBjFbViewBinder.BxqFbViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull BxqFbViewHolder holder, @NonNull BxqSFbBean bean) {
        Glide.with(holder.iv_km).load("https://storage.example/" + bean.getSubjectImg()).into(holder.iv_km);
        holder.tv_name.setText(bean.getTeacherName());
        // Closed items (isOff "1") show a fixed label whatever their deadline is. Open items show
        // the deadline, or a no-deadline label when it is empty.
        if ("1".equals(bean.getIsOff())) {
            holder.tv_time.setText("已截止");
        } else {
            if (RxDataTool.isNullString(bean.getDeadline())) {
                holder.tv_time.setText("无截止时间");
            } else {
                holder.tv_time.setText(bean.getDeadline() + " 截止");
            }
        }
        holder.tv_title.setText(bean.getTitle());
        // Empty content is made INVISIBLE rather than GONE, so the row keeps its layout space.
        // Text is set only in the visible branch.
        if (RxDataTool.isNullString(bean.getContent())) {
            holder.tv_content.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_content.setVisibility(View.VISIBLE);
            holder.tv_content.setText(bean.getContent());
        }
        holder.tv_ytj.setText(bean.getSubmitUserNum());
        holder.tv_wtj.setText(bean.getNotSubmitUserNum());

        // Button has three states. Submitted ("1") comes first; otherwise a closed item gets a
        // grey label with no background, and an open item gets the bold action style. Every branch
        // sets text, background, color and typeface, so no style carries over to recycled rows.
        if ("1".equals(bean.getIsSubmit())) {
            holder.tv_tj.setText("已完成");
            holder.tv_tj.setBackgroundResource(R.drawable.bg_attention_red);
            holder.tv_tj.setTextColor(Color.parseColor("#FF6478"));
            holder.tv_tj.setTypeface(Typeface.DEFAULT);
        } else {
            if ("1".equals(bean.getIsOff())) {
                holder.tv_tj.setText("未提交（已截止）");
                holder.tv_tj.setBackground(null);
                holder.tv_tj.setTextColor(Color.GRAY);
                holder.tv_tj.setTypeface(Typeface.DEFAULT);
            } else {
                holder.tv_tj.setText("去提交");
                holder.tv_tj.setBackgroundResource(R.drawable.bg_btn_normal);
                holder.tv_tj.setTextColor(Color.WHITE);
                holder.tv_tj.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }

        // Button and the whole row open the same screen with identical arguments, including the
        // closed flag, so a tap anywhere on the row behaves the same.
        holder.tv_tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("issueId", bean.getIssueId());
                bundle.putString("classId", bean.getClassId());
                bundle.putString("sfType", "0");
                bundle.putString("isOff", bean.getIsOff());
                fragment.startForResult(BxqFbDetailFragment.newInstance(bundle), 2);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("issueId", bean.getIssueId());
                bundle.putString("classId", bean.getClassId());
                bundle.putString("sfType", "0");
                bundle.putString("isOff", bean.getIsOff());
                fragment.startForResult(BxqFbDetailFragment.newInstance(bundle), 2);

            }
        });

    }

    /**
     * ButterKnife.bind in the constructor fills all eight fields before onBindViewHolder runs.
     */
    static class BxqFbViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_km)
        ImageView iv_km;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_ytj)
        TextView tv_ytj;
        @BindView(R.id.tv_wtj)
        TextView tv_wtj;
        @BindView(R.id.tv_tj)
        TextView tv_tj;

        BxqFbViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
