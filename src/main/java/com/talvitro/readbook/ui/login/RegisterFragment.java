/*
 * Supplies the two hooks SimplePageFragment asks for: the registration page title, and injection
 * through the shared fragment component.
 */
package com.talvitro.readbook.ui.login;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 注册新账号
 */
public class RegisterFragment extends SimplePageFragment<BasePresenter> {

    @Override
    protected String getPageTitle() {
        return "注册";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
