package com.talvitro.readbook.ui.smoment;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * Homework progress page of the class ring.
 */
public class BxqZyJdFragment extends SimplePageFragment<BasePresenter> {

    @Override
    protected String getPageTitle() {
        return "作业进度";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
