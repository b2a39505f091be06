package com.talvitro.readbook.ui.mine.shoucang;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 收藏的经验: a page with its title and a back button. Dagger sets its ShouCangJyPresenter.
 */
public class ShouCangJyFragment extends SimplePageFragment<ShouCangJyPresenter> {

    @Override
    protected String getPageTitle() {
        return "收藏的经验";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
