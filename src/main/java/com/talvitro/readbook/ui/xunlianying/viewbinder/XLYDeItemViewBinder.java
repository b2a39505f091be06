/*
 * Binds one answer entry to a list row: an author header (avatar, name, time), the answer text,
 * and an optional answer image that opens a full-screen viewer on tap. Each part is shown or
 * hidden from its own fields on every bind, so a recycled row takes its visibility from the new
 * entry. The avatar view's tag records the URL whose image last arrived in it. onBindViewHolder
 * compares against that tag before loading, to decide whether to show the default avatar in the
 * meantime.
 */
package com.talvitro.readbook.ui.xunlianying.viewbinder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.xly.XLYDetailBean;
import com.talvitro.readbook.widget.macgic.ImageLoader;
import com.common.util.Utils;
import com.lxj.xpopup.XPopup;

import de.hdodenhof.circleimageview.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;

public class XLYDeItemViewBinder extends ItemViewBinder<XLYDetailBean, XLYDeItemViewBinder.XLYItemViewHolder> {
    @NonNull
    @Override
    protected XLYItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row to parent itself.
        View root = inflater.inflate(R.layout.list_item_xly_answer, parent, false);
        return new XLYItemViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull XLYItemViewHolder holder, @NonNull XLYDetailBean xlyBean) {
        String name = xlyBean.getName();
        String time = xlyBean.getTime();
        // The header is hidden only when both are null or empty. With either one present, both are
        // set as given, so an empty time still shows the name.
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(time)) {
            holder.gr_info.setVisibility(View.GONE);
        } else {
            holder.gr_info.setVisibility(View.VISIBLE);
            String url = (String) holder.cv_avatar.getTag();
            // A matching URL keeps the image already shown and avoids a flash. Otherwise the
            // default avatar covers the previous entry's picture until the new one arrives: a row
            // whose tag ends in a.png, bound to an entry with b.png, shows the default first.
            if (!TextUtils.equals("https://media.example/" + xlyBean.getImg(), url)) {
                holder.cv_avatar.setImageResource(R.drawable.default_avatar);
            }
            // A target on the avatar view, so this load cancels the one a recycled row still had
            // running for its earlier entry.
            Glide.with(Utils.getContext())
                    .load("https://media.example/" + xlyBean.getImg())
                    .into(new CustomViewTarget<CircleImageView, Drawable>(holder.cv_avatar) {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // The tag is written only on success, so after a failed load it still
                            // names the last image that did arrive.
                            holder.cv_avatar.setTag("https://media.example/" + xlyBean.getImg());
                            holder.cv_avatar.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        }

                        // Clearing the request leaves the current drawable on the view, because
                        // nothing resets it here.
                        @Override
                        protected void onResourceCleared(@Nullable Drawable placeholder) {
                        }
                    });
            holder.tv_name.setText(name);
            holder.tv_time.setText(time);
        }
        String ans = xlyBean.getAnswer();
        if (TextUtils.isEmpty(ans)) {
            holder.tv_content.setVisibility(View.GONE);
        } else {
            holder.tv_content.setVisibility(View.VISIBLE);
            holder.tv_content.setText(ans);
        }
        String ansImg = xlyBean.getAnswerImg();
        if (TextUtils.isEmpty(ansImg)) {
            holder.iv_answer.setVisibility(View.GONE);
        } else {
            holder.iv_answer.setVisibility(View.VISIBLE);
            Glide.with(Utils.getContext())
                    .load("https://media.example/" + ansImg)
                    .into(holder.iv_answer);
            // Set on every bind so the viewer opens the image of the entry now in this row.
            holder.iv_answer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new XPopup.Builder(holder.itemView.getContext())
                            .asImageViewer(holder.iv_answer, "https://media.example/" + ansImg, new ImageLoader())
                            .show();
                }
            });
        }
    }

    static class XLYItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cv_avatar)
        CircleImageView cv_avatar;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.gr_info)
        Group gr_info;
        @BindView(R.id.iv_answer)
        AppCompatImageView iv_answer;

        XLYItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
