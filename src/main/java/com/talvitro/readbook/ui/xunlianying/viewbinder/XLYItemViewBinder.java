/*
 * Renders an XLYTitleBean as a tappable chip whose style reflects its selected and answered state.
 * Taps are reported by posting an XLYItemEvent with the row's adapter position and name on the
 * default EventBus. Subscribers elsewhere decide what a tap does, and this binder keeps no state
 * of its own.
 */
package com.talvitro.readbook.ui.xunlianying.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.xly.XLYTitleBean;
import com.talvitro.readbook.model.event.XLYItemEvent;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

public class XLYItemViewBinder extends ItemViewBinder<XLYTitleBean, XLYItemViewBinder.XLYItemViewHolder> {
    @NonNull
    @Override
    protected XLYItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_xly_item, parent, false);
        return new XLYItemViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull XLYItemViewHolder holder, @NonNull XLYTitleBean xlyBean) {
        String name = xlyBean.getName();
        holder.tvName.setText(name);
        boolean select = xlyBean.isSelect();
        String isAnswer = xlyBean.getIsAnswer();
        // Selection wins over answered state. An unselected chip uses the outlined white style
        // only when isAnswer is exactly "0"; any other value, null included, gives the dark green
        // style. For example, select false with isAnswer null shows dark green with green text.
        if(select){
            holder.tvName.setBackgroundResource(R.drawable.text_round_white);
            holder.tvName.setTextColor(holder.tvName.getResources().getColor(R.color.color_green));
        }else{
            if ("0".equals(isAnswer)) {
                holder.tvName.setBackgroundResource(R.drawable.text_round_white_line);
                holder.tvName.setTextColor(holder.tvName.getResources().getColor(R.color.white));
            } else {
                holder.tvName.setBackgroundResource(R.drawable.text_round_green_dark);
                holder.tvName.setTextColor(holder.tvName.getResources().getColor(R.color.color_green));
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time rather than bind time, so the position reflects moves since
                // binding. RecyclerView returns NO_POSITION (-1) while the row is being removed.
                int position = holder.getAdapterPosition();
                XLYItemEvent event = new XLYItemEvent(position, name);
                EventBus.getDefault().post(event);
            }
        });

    }

    static class XLYItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_name)
        TextView tvName;

        XLYItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
