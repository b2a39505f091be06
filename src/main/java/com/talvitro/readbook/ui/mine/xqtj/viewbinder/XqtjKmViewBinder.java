package com.talvitro.readbook.ui.mine.xqtj.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.mine.xqtj.bean.XqKmBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A row of the recently studied courses: the course name and how long it was studied.
 */
public class XqtjKmViewBinder extends ItemViewBinder<XqKmBean, XqtjKmViewBinder.KmViewHolder> {

    /**
     * fragment is the statistics screen that lists the rows; the rows only show text, so nothing
     * of it is kept.
     */
    public XqtjKmViewBinder(BaseFragment fragment) {
    }

    @NonNull
    @Override
    protected KmViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new KmViewHolder(inflater.inflate(R.layout.list_item_xqtj_km, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull KmViewHolder holder, @NonNull XqKmBean item) {
        holder.tvName.setText(item.getName());
        holder.tvDuration.setText(item.getDuration() + "分钟");
    }

    static class KmViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvDuration;

        KmViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDuration = itemView.findViewById(R.id.tv_duration);
        }
    }
}
