/*
 * Shows a class as a card row in a MultiType list with avatar, course name, label tags, start time
 * and teacher. onCreateViewHolder inflates the row layout, and the holder's constructor binds its
 * views through ButterKnife. onBindViewHolder then fills the row from a ClassDataBean each time
 * the row is shown or recycled. Because rows are reused, every bind resets the visibility and text
 * it touches, rebuilds the tag views and keeps the last loaded avatar URL on the avatar view's
 * tag.
 */
package com.talvitro.readbook.ui.mine.kecheng.viewbinder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.classes.ClassDataBean;
import com.talvitro.readbook.model.bean.home.HomeItemBean;
import com.talvitro.readbook.ui.mine.kecheng.CardDetailFragment;
import com.talvitro.readbook.widget.macgic.AutoFlowLayout;
import com.common.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;
import me.yokeyword.fragmentation.SupportActivity;

public class CardClassBinder  extends ItemViewBinder<ClassDataBean, CardClassBinder.CardViewHolder> {

    /**
     * Activity passed in at construction. The row click handler uses it to search the fragment
     * stack.
     */
    private SupportActivity _mActivity;

    public CardClassBinder(SupportActivity activity) {
        _mActivity = activity;
    }


    @NonNull
    @Override
    protected CardViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated with parent for layout params but not attached, which RecyclerView requires.
        // The tag is a new, empty HomeItemBean per row.
        View root = inflater.inflate(R.layout.list_item_home_jp, parent, false);
        root.setTag(new HomeItemBean());
        return new CardViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final CardViewHolder holder, @NonNull final ClassDataBean classBean) {
        // The avatar URL is a fixed storage prefix plus the teacher image path. If that path is
        // null, the text "null" is appended, so the URL is still non-null.
        String img = "https://cwktong4.obs.cn-north-4.myhuaweicloud.com/" + classBean.getTeacherImg();
        // The tag holds the URL of the last avatar that finished loading into this view. It is
        // null on a fresh row, so the first bind always shows the default avatar until the load
        // completes.
        Object tag = holder.ivAvatar.getTag();
        if (!TextUtils.equals(img, (String) tag)) {
            //图片地址不同时先显示默认头像
            holder.ivAvatar.setImageResource(R.drawable.default_avatar);
        }
        // The request uses the application context, not the holder's view. The tag is updated only
        // once the image is ready, so a load that never completes leaves the old tag. The target
        // is on the avatar view, so this load cancels the one a recycled row still had running.
        Glide.with(Utils.getContext())
                .load(img)
                .into(new CustomViewTarget<CircleImageView, Drawable>(holder.ivAvatar) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The tag is rebuilt from the same expression as img, so the next bind of
                        // the same class skips the default-avatar reset.
                        holder.ivAvatar.setTag("https://cwktong4.obs.cn-north-4.myhuaweicloud.com/" + classBean.getTeacherImg());
                        holder.ivAvatar.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    }

                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                    }
                });
        // These are fixed for every row: the label area is shown, the enrolment text and icon are
        // hidden, and the badge reads as a replay. The values are set on each bind, so recycled
        // rows never keep another state.
        holder.aflLayout.setVisibility(View.VISIBLE);
        holder.tv_bm.setVisibility(View.INVISIBLE);
        holder.iv_bm.setVisibility(View.INVISIBLE);
        holder.tvBanben.setBackgroundResource(R.drawable.h_tyb);
        holder.tvBanben.setText("看回放");
        String className = classBean.getCourseName();
        holder.tvClaName.setText(className);
        String label = classBean.getLabel();
        // Old tag views are removed first, so a reused row does not keep the previous class's
        // tags.
        holder.aflLayout.removeAllViews();
        // The label is comma-separated. For example, "A,B" gives two tag views. A label of ""
        // gives one empty tag, and a null label leaves the area empty.
        if (label != null) {
            String[] split = label.split(",");
            LayoutInflater inflater = LayoutInflater.from(holder.aflLayout.getContext());
            for (String s : split) {
                // Inflated with a null parent, so the item's own root layout params are dropped
                // and AutoFlowLayout applies its own.
                View attrTag = inflater.inflate(R.layout.attribute_item, null);
                TextView textView = attrTag.findViewById(R.id.tv_attr_tag);
                textView.setText(s);
                holder.aflLayout.addView(attrTag);
            }
        }
        String time = classBean.getCurriculumStart();
        // A null start time shows as "null" followed by the suffix.
        time = time + "开课";
        holder.tvTime.setText(time);

        String teacher = classBean.getTeacherName();
        holder.tvTeacher.setText(teacher);
        holder.cvParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String id = classBean.getId();
                CardDetailFragment detailFragment = _mActivity.findFragment(CardDetailFragment.class);
            }
        });
    }

    static class CardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bm)
        ImageView iv_bm;
        @BindView(R.id.tv_bm)
        TextView tv_bm;
        @BindView(R.id.cv_parent)
        CardView cvParent;
        @BindView(R.id.tv_banben)
        TextView tvBanben;
        @BindView(R.id.tv_cla_name)
        TextView tvClaName;
        @BindView(R.id.afl)
        AutoFlowLayout aflLayout;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_bm_count)
        TextView tv_bm_count;
        @BindView(R.id.cv_teacher)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_teacher)
        TextView tvTeacher;

        CardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
