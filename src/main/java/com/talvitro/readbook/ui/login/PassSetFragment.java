/*
 * Supplies the two hooks SimplePageFragment asks for: the password-setting page title, and
 * injection through the shared fragment component.
 */
package com.talvitro.readbook.ui.login;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 设置登录密码
 */
public class PassSetFragment extends SimplePageFragment<BasePresenter> {

    @Override
    protected String getPageTitle() {
        return "设置密码";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
