/*
 * Supplies the two hooks SimplePageFragment asks for: the title of the profile-completion page,
 * and injection through the shared fragment component.
 */
package com.talvitro.readbook.ui.login;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 登录后完善个人信息
 */
public class LoginWanShanFragment extends SimplePageFragment<BasePresenter> {

    @Override
    protected String getPageTitle() {
        return "完善信息";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
