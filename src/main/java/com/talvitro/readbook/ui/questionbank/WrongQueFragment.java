package com.talvitro.readbook.ui.questionbank;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 错题本 page of the question bank home (QuestBankFragment), supplied through PageModule.
 */
public class WrongQueFragment extends SimplePageFragment<BasePresenter> {

    @Override
    protected String getPageTitle() {
        return "错题本";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
