package com.talvitro.readbook.ui.mine.userinfo;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 编辑资料: a page with its title and a back button.
 */
public class InfoBjFragment extends SimplePageFragment<BasePresenter> {

    @Override
    protected String getPageTitle() {
        return "编辑资料";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
