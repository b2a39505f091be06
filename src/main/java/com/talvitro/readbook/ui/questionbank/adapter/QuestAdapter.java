package com.talvitro.readbook.ui.questionbank.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.questionbank.bean.QuestXxBean;

import java.util.Arrays;
import java.util.List;

/**
 * The options of one question. A row is drawn as chosen when its option is in the answer given
 * to refreshSelectId ("A" or "A,C"; "" and "-1" mean none), so the rows always show the answer
 * that will be sent.
 */
public class QuestAdapter extends BaseQuickAdapter<QuestXxBean, BaseViewHolder> {

    private String selectId;

    /**
     * data is the question's own option list: the rows and the question share the same beans.
     */
    public QuestAdapter(List<QuestXxBean> data) {
        super(R.layout.list_item_quest_option, data);
    }

    /**
     * Sets the current answer. The caller notifies the rows afterwards.
     */
    public void refreshSelectId(String selectId) {
        this.selectId = selectId;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestXxBean item) {
        helper.setText(R.id.tv_quest_option, item.getOption());
        helper.setText(R.id.tv_quest_value, item.getValue());
        boolean chosen = selectId != null && Arrays.asList(selectId.split(",")).contains(item.getOption());
        if (chosen) {
            helper.setBackgroundResource(R.id.ll_quest_option, R.drawable.bg_btn_red_light);
            helper.setBackgroundResource(R.id.tv_quest_option, R.drawable.bg_btn_normal);
            helper.setTextColor(R.id.tv_quest_option, ContextCompat.getColor(getContext(), R.color.white));
            helper.setTextColor(R.id.tv_quest_value, ContextCompat.getColor(getContext(), R.color.colorPrimary));
        } else {
            helper.setBackgroundResource(R.id.ll_quest_option, R.drawable.bg_btn_gray);
            helper.setBackgroundResource(R.id.tv_quest_option, R.drawable.text_round_white);
            helper.setTextColor(R.id.tv_quest_option, ContextCompat.getColor(getContext(), R.color.base_222222));
            helper.setTextColor(R.id.tv_quest_value, ContextCompat.getColor(getContext(), R.color.base_222222));
        }
    }

    /**
     * A change with a payload (the option click sends one) redraws the row the same way.
     */
    @Override
    protected void convert(BaseViewHolder helper, QuestXxBean item, List<?> payloads) {
        convert(helper, item);
    }
}
