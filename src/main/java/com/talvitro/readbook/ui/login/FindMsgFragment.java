/*
 * Supplies the two hooks SimplePageFragment asks for: the page title shown at the top, and
 * injection through the shared fragment component.
 */
package com.talvitro.readbook.ui.login;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 忘记密码：短信找回
 */
public class FindMsgFragment extends SimplePageFragment<BasePresenter> {

    @Override
    protected String getPageTitle() {
        return "忘记密码";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
