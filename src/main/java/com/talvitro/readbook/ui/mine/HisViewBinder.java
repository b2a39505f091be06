/*
 * Turns each MyHisBean into a list row with a cover image and a name, for a MultiType adapter
 * inside the MineFragment passed in. onCreateViewHolder inflates the row, and HisViewHolder binds
 * its views through ButterKnife. onBindViewHolder loads the image from a fixed base address plus
 * the bean's img. It also sets a tap listener that opens PyDetailFragment for the bean's id
 * through the fragment's parent.
 */
package com.talvitro.readbook.ui.mine;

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
import com.bumptech.glide.request.RequestOptions;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.mine.kecheng.bean.MyHisBean;
import com.talvitro.readbook.ui.pyclass.PyDetailFragment;
import com.common.util.Utils;

import me.drakeet.multitype.ItemViewBinder;

public class HisViewBinder extends ItemViewBinder<MyHisBean, HisViewBinder.HisViewHolder> {
    private MineFragment mFragment;
    private int type;

    public HisViewBinder(MineFragment mFragment) {
        this.mFragment = mFragment;
    }

    @NonNull
    @Override
    protected HisViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.list_item_his, viewGroup, false);
        return new HisViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull HisViewHolder holder, @NonNull MyHisBean hisBean) {
        // Glide is given the application context from Utils, not the fragment's; the image is
        // center-cropped, and R.drawable.bacg is shown when the load fails.
        Glide.with(Utils.getContext())
                .load("https://cdn.readapp.example/" + hisBean.getImg())
                .apply(RequestOptions.centerCropTransform().error(R.drawable.bacg))
                .into(holder.iv_bg);
        holder.tvName.setText(hisBean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             // Type and id are read when tapped, from the bean bound with this listener, which is
             // replaced on each bind.
             String type=hisBean.getType();
             String id=hisBean.getId();
             // type "0" items open nothing
             if(!"0".equals(type)){
              Bundle bundle = new Bundle();
              // The id goes under key pyId, and the parent of the MineFragment must be a
              // MainFragment for the cast to succeed.
              bundle.putString("pyId", id);
              ((MainFragment) mFragment.getParentFragment())
                      .start(PyDetailFragment.newInstance(bundle));
             }
            }
        });
    }

    static class HisViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_bg)
        ImageView iv_bg;

        HisViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
