package com.talvitro.readbook.ui.mine.shoucang;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 收藏的培优课: a page with its title and a back button. Dagger sets its ShouCangPyPresenter.
 */
public class ShouCangPyFragment extends SimplePageFragment<ShouCangPyPresenter> {

    @Override
    protected String getPageTitle() {
        return "收藏的培优课";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
