/*
 * Binds each question of a graded sheet to a numbered chip and turns a tap into a jump to the
 * analysis page. The two ids and the title given to the constructor are never shown on the chip.
 * They are passed along unchanged in the Bundle, together with the tapped index and a copy of
 * every question in the adapter. This lets the analysis page start at that question and page
 * through the whole sheet.
 */
package com.talvitro.readbook.ui.questionbank.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.questionbank.QuestJxFragment;
import com.talvitro.readbook.ui.questionbank.bean.QuestAllBean;
import com.tamsiree.rxkit.RxDataTool;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A question number on a graded sheet: green when answered right ("isCorrect" "1"), red when
 * answered wrong, grey when left blank. A tap opens the analysis at that question.
 */
public class QuestResultViewBinder extends ItemViewBinder<QuestAllBean, QuestResultViewBinder.QuestResultViewHolder> {

    /**
     * Fragment whose start() pushes the analysis page onto its stack.
     */
    private BaseFragment mFragment;
    private String catalogueIdOrTitleHolderId;
    private String titleHolderTypeId;
    private String titleName;

    public QuestResultViewBinder(BaseFragment fragment, String catalogueIdOrTitleHolderId, String titleHolderTypeId, String titleName) {
        this.mFragment = fragment;
        this.catalogueIdOrTitleHolderId = catalogueIdOrTitleHolderId;
        this.titleHolderTypeId = titleHolderTypeId;
        this.titleName = titleName;
    }

    @NonNull
    @Override
    protected QuestResultViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_quest_chip, parent, false);
        return new QuestResultViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull QuestResultViewHolder holder, @NonNull QuestAllBean bean) {
        TextView tvName = holder.tvName;
        // The chip shows its 1-based place in the list rather than any id from the bean, so
        // position 0 reads "1".
        tvName.setText(String.valueOf(holder.getAdapterPosition() + 1));
        // A blank answer is checked first, so an unanswered question stays grey even if isCorrect
        // is "1"; any answered question whose isCorrect is not exactly "1", null included, takes
        // the wrong-answer look.
        if (RxDataTool.isNullString(bean.getUserResult())) {
            tvName.setBackgroundResource(R.drawable.bg_btn_gray);
            tvName.setTextColor(ContextCompat.getColor(tvName.getContext(), R.color.base_555555));
        } else if ("1".equals(bean.getIsCorrect())) {
            tvName.setBackgroundResource(R.drawable.text_round_green_dark);
            tvName.setTextColor(ContextCompat.getColor(tvName.getContext(), R.color.white));
        } else {
            tvName.setBackgroundResource(R.drawable.bg_btn_normal);
            tvName.setTextColor(ContextCompat.getColor(tvName.getContext(), R.color.white));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read again at tap time instead of being captured at bind time,
                // because items may have moved since binding; NO_POSITION means the holder has no
                // place in the adapter, so the tap is ignored.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("catalogueIdOrTitleHolderId", catalogueIdOrTitleHolderId);
                bundle.putString("titleHolderTypeId", titleHolderTypeId);
                bundle.putString("titleName", titleName);
                bundle.putInt("index", position);
                // The adapter's items are copied into an ArrayList, which is Serializable, so the
                // Bundle can carry the whole sheet; QuestAllBean and its options are Serializable
                // too.
                bundle.putSerializable("DATA", new ArrayList<>(getAdapter().getItems()));
                mFragment.start(QuestJxFragment.newInstance(bundle));
            }
        });
    }

    static class QuestResultViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;

        QuestResultViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_quest_chip);
        }
    }
}
