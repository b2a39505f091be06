package com.talvitro.readbook.ui.mine.card;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 绑定学习卡: a page with its title and a back button.
 */
public class CardBindFragment extends SimplePageFragment<BasePresenter> {

    @Override
    protected String getPageTitle() {
        return "绑定学习卡";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
