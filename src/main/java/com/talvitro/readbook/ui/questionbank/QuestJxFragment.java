package com.talvitro.readbook.ui.questionbank;

import android.os.Bundle;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 答案解析 of a handed-in sheet, opened from its result screen.
 */
public class QuestJxFragment extends SimplePageFragment<BasePresenter> {

    /**
     * The bundle carries "catalogueIdOrTitleHolderId", "titleHolderTypeId", "titleName", "index"
     * (the question to open at) and "DATA" (the graded questions).
     */
    public static QuestJxFragment newInstance(Bundle bundle) {
        QuestJxFragment fragment = new QuestJxFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getPageTitle() {
        return "答案解析";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
