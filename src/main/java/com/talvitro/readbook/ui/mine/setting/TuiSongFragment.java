package com.talvitro.readbook.ui.mine.setting;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 推送设置: a page with its title and a back button.
 */
public class TuiSongFragment extends SimplePageFragment<BasePresenter> {

    @Override
    protected String getPageTitle() {
        return "推送设置";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
