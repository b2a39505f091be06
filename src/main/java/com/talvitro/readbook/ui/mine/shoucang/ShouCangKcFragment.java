package com.talvitro.readbook.ui.mine.shoucang;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 收藏的课程: a page with its title and a back button. Dagger sets its ShouCangKcPresenter.
 */
public class ShouCangKcFragment extends SimplePageFragment<ShouCangKcPresenter> {

    @Override
    protected String getPageTitle() {
        return "收藏的课程";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
