/*
 * Shows BxqFmBean items as image tiles with a radio button and keeps one selection across the
 * whole list. The selected bean id is held in this binder rather than in the beans. Each bind
 * checks the radio only when the row's id equals it. Each tap stores the tapped id and redraws
 * every row, so the previously checked row is unchecked.
 */
package com.talvitro.readbook.ui.smoment.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.home.JingPinIndex;
import com.talvitro.readbook.ui.smoment.bean.BxqFmBean;
import com.google.android.material.radiobutton.MaterialRadioButton;

import me.drakeet.multitype.ItemViewBinder;

public class BxqFmViewBinder extends ItemViewBinder<BxqFmBean, BxqFmViewBinder.BxqFmViewHolder> {

    /**
     * Id of the selected bean, null until set. When it matches no bean, no row is checked.
     */
    private String selectId;

    /**
     * Refreshes every row at once through getAdapter, so call it only after this binder has been
     * registered with an adapter.
     */
    public void setSelectId(String selectId) {
        this.selectId = selectId;
        getAdapter().notifyDataSetChanged();
    }

    public String getSelectId() {
        return selectId;
    }

    @NonNull
    @Override
    protected BxqFmViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bxq_fm, parent, false);
        root.setTag(new JingPinIndex());
        return new BxqFmViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull BxqFmViewHolder holder, @NonNull BxqFmBean skinBean) {

        // Both branches set the checked state, because a recycled row may still be checked from
        // its previous bean.
        if (skinBean.getId().equals(selectId)) {
            holder.rb_check.setChecked(true);
        } else {
            holder.rb_check.setChecked(false);
        }

        Glide.with(holder.iv_fm).load("https://storage.example/" + skinBean.getImg()).into(holder.iv_fm);

        holder.iv_fm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the image and tapping the radio store the same id. A full data-set
                // refresh rebinds the old selection as unchecked.
                selectId = skinBean.getId();
                getAdapter().notifyDataSetChanged();
            }
        });
        holder.rb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectId = skinBean.getId();
                getAdapter().notifyDataSetChanged();
            }
        });

    }

    static class BxqFmViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_fm)
        ImageView iv_fm;
        @BindView(R.id.rb_check)
        MaterialRadioButton rb_check;

        BxqFmViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
