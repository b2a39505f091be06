/*
 * Shows the learning report list page through SimplePageFragment, which gets only its title 学情列表
 * here and injects itself through the app's fragment component.
 */
package com.talvitro.readbook.ui.xueqing;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * List page of learning reports (学情).
 */
public class XQListFragment extends SimplePageFragment<BasePresenter> {

    @Override
    protected String getPageTitle() {
        return "学情列表";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
