package com.talvitro.readbook.ui.questionbank;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 收藏 page of the question bank home (QuestBankFragment), supplied through PageModule.
 */
public class CollectQueFragment extends SimplePageFragment<BasePresenter> {

    @Override
    protected String getPageTitle() {
        return "收藏题目";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
