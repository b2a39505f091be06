package com.talvitro.readbook.ui.home;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 精选课程
 */
public class ClassJXFragment extends SimplePageFragment<BasePresenter> {

    @Override
    protected String getPageTitle() {
        return "精选课程";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
