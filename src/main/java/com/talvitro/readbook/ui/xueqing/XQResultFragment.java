/*
 * Shows a learning report's result page through SimplePageFragment, which gets only its title 学情结果
 * here and injects itself through the app's fragment component.
 */
package com.talvitro.readbook.ui.xueqing;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * Result page of a learning report (学情).
 */
public class XQResultFragment extends SimplePageFragment<BasePresenter> {

    @Override
    protected String getPageTitle() {
        return "学情结果";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
