package com.talvitro.readbook.ui.questionbank.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.questionbank.bean.QuestAllBean;
import com.talvitro.readbook.ui.questionbank.bean.QuestXxBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per question: its type, its topic and its options. A tap on an option is passed to
 * this adapter's child click listener with the page's QuestAdapter and the option's position.
 */
public class QuestAllAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public QuestAllAdapter() {
        // QuestAllBean.getItemType: 1 single choice, 2 multiple choice; both use the same page.
        addItemType(1, R.layout.list_item_quest_page);
        addItemType(2, R.layout.list_item_quest_page);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        QuestAllBean bean = (QuestAllBean) item;
        helper.setText(R.id.tv_quest_type, bean.getQuestionTypeName());
        helper.setText(R.id.tv_quest_topic, bean.getTopic());

        RecyclerView rv = helper.getView(R.id.rv_quest_option);
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));

        // The page's rows hold the question's own option beans, so the click handler changes
        // the options of this question.
        List<QuestXxBean> options = bean.getOptionList();
        if (options == null) {
            options = new ArrayList<>();
            bean.setOptionList(options);
        }
        QuestAdapter qAdapter = new QuestAdapter(options);
        qAdapter.refreshSelectId(bean.getSelectIds());
        qAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(adapter, view, position);
                }
            }
        });
        rv.setAdapter(qAdapter);
    }
}
