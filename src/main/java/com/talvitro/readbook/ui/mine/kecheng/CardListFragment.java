package com.talvitro.readbook.ui.mine.kecheng;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 学习卡课程: a page with its title and a back button. Dagger sets its CardListPresenter.
 */
public class CardListFragment extends SimplePageFragment<CardListPresenter> {

    @Override
    protected String getPageTitle() {
        return "学习卡课程";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
