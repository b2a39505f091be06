package com.talvitro.readbook.ui.mine.shoucang;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 收藏的视频: a page with its title and a back button. Dagger sets its ShouCangSpPresenter.
 */
public class ShouCangSpFragment extends SimplePageFragment<ShouCangSpPresenter> {

    @Override
    protected String getPageTitle() {
        return "收藏的视频";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
