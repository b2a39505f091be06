/*
 * Binds QuestTitleBean chips in the strip above the questions. The style is chosen in a fixed
 * order: selected, then answered ("1"), then grey. A tap posts XLYItemEvent with the chip's
 * position and name; unlike the answer card, nothing is closed.
 */
package com.talvitro.readbook.ui.questionbank.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;
import com.talvitro.readbook.model.event.XLYItemEvent;
import com.talvitro.readbook.ui.questionbank.bean.QuestTitleBean;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

/**
 * A question number in the strip above the questions. The current question is filled, an
 * answered one is tinted, the others are grey. A tap posts XLYItemEvent with its position, which
 * the question screen turns into a jump to that question.
 */
public class QuestItemViewBinder extends ItemViewBinder<QuestTitleBean, QuestItemViewBinder.QuestItemViewHolder> {

    @NonNull
    @Override
    protected QuestItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_quest_chip, parent, false);
        return new QuestItemViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull QuestItemViewHolder holder, @NonNull QuestTitleBean bean) {
        TextView tvName = holder.tvName;
        tvName.setText(bean.getName());
        // Selection is checked first, so the current question is filled even when it is also
        // answered.
        if (bean.isSelect()) {
            tvName.setBackgroundResource(R.drawable.bg_btn_normal);
            tvName.setTextColor(ContextCompat.getColor(tvName.getContext(), R.color.white));
        } else if ("1".equals(bean.getIsAnswer())) {
            tvName.setBackgroundResource(R.drawable.bg_btn_red_light);
            tvName.setTextColor(ContextCompat.getColor(tvName.getContext(), R.color.colorPrimary));
        } else {
            tvName.setBackgroundResource(R.drawable.bg_btn_gray);
            tvName.setTextColor(ContextCompat.getColor(tvName.getContext(), R.color.base_555555));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is taken at tap time, since a recycled or removed holder no longer
                // has the position it was bound at; NO_POSITION ignores the tap.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // The label is the bean's own name, not a number derived from the position.
                    EventBus.getDefault().post(new XLYItemEvent(position, bean.getName()));
                }
            }
        });
    }

    static class QuestItemViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;

        QuestItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_quest_chip);
        }
    }
}
