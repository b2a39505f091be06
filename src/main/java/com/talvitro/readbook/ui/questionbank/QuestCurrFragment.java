package com.talvitro.readbook.ui.questionbank;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * The lesson linked to a question, opened from the question screen's floating button: the set's
 * name as its title and what the lesson carries, one line each.
 */
public class QuestCurrFragment extends SimplePageFragment<BasePresenter> {

    /**
     * The bundle carries "title" (the question set's name) and "jsonObj" (the question's currs
     * object as JSON text).
     */
    public static QuestCurrFragment newInstance(Bundle bundle) {
        QuestCurrFragment fragment = new QuestCurrFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getPageTitle() {
        return getArguments().getString("title");
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        super.initViewAndEvent();
        StringBuilder text = new StringBuilder("讲解课程\n");
        JSONObject lesson = JSON.parseObject(getArguments().getString("jsonObj"));
        for (String key : lesson.keySet()) {
            text.append(key).append(": ").append(lesson.get(key)).append('\n');
        }
        ((TextView) getView().findViewById(R.id.tv_page_content)).setText(text.toString().trim());
    }
}
