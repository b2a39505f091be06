package com.talvitro.readbook.ui.home;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 首页：全部课程
 */
public class HomeAllFragment extends SimplePageFragment<HomeAllPresenter> {

    @Override
    protected String getPageTitle() {
        return "全部课程";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
