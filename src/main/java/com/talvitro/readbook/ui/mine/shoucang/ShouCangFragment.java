package com.talvitro.readbook.ui.mine.shoucang;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 我的收藏: a page with its title and a back button.
 */
public class ShouCangFragment extends SimplePageFragment<BasePresenter> {

    @Override
    protected String getPageTitle() {
        return "我的收藏";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
