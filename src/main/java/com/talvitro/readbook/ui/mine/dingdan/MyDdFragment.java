package com.talvitro.readbook.ui.mine.dingdan;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 我的订单: a page with its title and a back button.
 */
public class MyDdFragment extends SimplePageFragment<BasePresenter> {

    @Override
    protected String getPageTitle() {
        return "我的订单";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
