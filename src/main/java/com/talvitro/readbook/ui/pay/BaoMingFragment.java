package com.talvitro.readbook.ui.pay;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 报名: a page with its title and a back button.
 */
public class BaoMingFragment extends SimplePageFragment<BasePresenter> {

    @Override
    protected String getPageTitle() {
        return "报名";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
