package com.talvitro.readbook.ui.xunlianying;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * Question page of a training camp.
 */
public class XLYItemFragment extends SimplePageFragment<BasePresenter> {

    @Override
    protected String getPageTitle() {
        return "训练营答题";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
