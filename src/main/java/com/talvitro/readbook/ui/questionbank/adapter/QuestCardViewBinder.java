/*
 * Binds QuestAllBean items on the answer card of QueCardFragment. Each cell shows its 1-based
 * position and is filled when the question has a non-empty selectIds, grey otherwise. The binder
 * holds the fragment so a tap can post XLYItemEvent with the position and number and then close
 * the card.
 */
package com.talvitro.readbook.ui.questionbank.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;
import com.talvitro.readbook.model.event.XLYItemEvent;
import com.talvitro.readbook.ui.questionbank.QueCardFragment;
import com.talvitro.readbook.ui.questionbank.bean.QuestAllBean;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

/**
 * A question number on the answer card, filled when the question has an answer. A tap closes
 * the card and posts XLYItemEvent, so the question screen below jumps to that question.
 */
public class QuestCardViewBinder extends ItemViewBinder<QuestAllBean, QuestCardViewBinder.QuestCardViewHolder> {

    /**
     * Used only to pop the card after a tap.
     */
    private QueCardFragment mFragment;

    public QuestCardViewBinder(QueCardFragment fragment) {
        this.mFragment = fragment;
    }

    @NonNull
    @Override
    protected QuestCardViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_quest_chip, parent, false);
        return new QuestCardViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull QuestCardViewHolder holder, @NonNull QuestAllBean bean) {
        TextView tvName = holder.tvName;
        // The number comes from the adapter position, not the bean, so the third cell reads "3".
        final String name = String.valueOf(holder.getAdapterPosition() + 1);
        tvName.setText(name);
        // Any non-empty answer counts, whether "A" or "A,C".
        if (!TextUtils.isEmpty(bean.getSelectIds())) {
            tvName.setBackgroundResource(R.drawable.bg_btn_normal);
            tvName.setTextColor(ContextCompat.getColor(tvName.getContext(), R.color.white));
        } else {
            tvName.setBackgroundResource(R.drawable.bg_btn_gray);
            tvName.setTextColor(ContextCompat.getColor(tvName.getContext(), R.color.base_555555));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read again at click time, because the holder may have been
                // rebound or detached since binding. NO_POSITION makes the tap do nothing.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // The event is posted before the card is popped. It carries the position read
                    // at click time but the label captured at bind time.
                    EventBus.getDefault().post(new XLYItemEvent(position, name));
                    mFragment.pop();
                }
            }
        });
    }

    static class QuestCardViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;

        QuestCardViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_quest_chip);
        }
    }
}
