/*
 * Shows the learning report history page through SimplePageFragment, which gets only its title
 * 学情历史 here and injects itself through the app's fragment component.
 */
package com.talvitro.readbook.ui.xueqing;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * History of learning reports (学情).
 */
public class XueQingLsFragment extends SimplePageFragment<BasePresenter> {

    @Override
    protected String getPageTitle() {
        return "学情历史";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
