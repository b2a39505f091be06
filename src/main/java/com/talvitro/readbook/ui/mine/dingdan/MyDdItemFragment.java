package com.talvitro.readbook.ui.mine.dingdan;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 订单列表: a page with its title and a back button.
 */
public class MyDdItemFragment extends SimplePageFragment<BasePresenter> {

    @Override
    protected String getPageTitle() {
        return "订单列表";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
