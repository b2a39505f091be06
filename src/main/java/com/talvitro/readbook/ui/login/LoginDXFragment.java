/*
 * Supplies the two hooks SimplePageFragment asks for: the SMS login page title, and injection
 * through the shared fragment component.
 */
package com.talvitro.readbook.ui.login;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 短信验证码登录
 */
public class LoginDXFragment extends SimplePageFragment<BasePresenter> {

    @Override
    protected String getPageTitle() {
        return "短信登录";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
