package com.talvitro.readbook.ui.questionbank;

import android.os.Bundle;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * The lesson linked to a question, opened from the question screen's floating button.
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
        return "讲解课程";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
