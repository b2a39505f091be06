/*
 * Shows each BxqFmBean as a tile with its name and an image, loaded from a fixed base URL plus the
 * bean's image path. Tapping a tile starts BxqFbFragment for that bean's id for a result with
 * request code 1. It is started through the BxqMbFragment given at construction, so the result
 * returns to that fragment.
 */
package com.talvitro.readbook.ui.smoment.viewbinder;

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
import com.talvitro.readbook.ui.smoment.BxqFbFragment;
import com.talvitro.readbook.ui.smoment.BxqMbFragment;
import com.talvitro.readbook.ui.smoment.bean.BxqFmBean;

import me.drakeet.multitype.ItemViewBinder;

public class BxqMbViewBinder extends ItemViewBinder<BxqFmBean, BxqMbViewBinder.BxqFmViewHolder> {
    /**
     * Fragment that starts the next screen and receives its result.
     */
    private BxqMbFragment fragment;

    public BxqMbViewBinder(BxqMbFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    protected BxqFmViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bxq_mb, parent, false);
        root.setTag(new JingPinIndex());
        return new BxqFmViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull BxqFmViewHolder holder, @NonNull BxqFmBean bean) {
        holder.tv_name.setText(bean.getName());
        Glide.with(holder.iv_tb).load("https://storage.example/" + bean.getImg()).into(holder.iv_tb);
        // The listener is replaced on every bind, so a recycled tile opens the bean it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.startForResult(BxqFbFragment.newInstance(bean.getId()), 1);
            }
        });
    }

    static class BxqFmViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_tb)
        ImageView iv_tb;
        @BindView(R.id.tv_name)
        TextView tv_name;

        BxqFmViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
