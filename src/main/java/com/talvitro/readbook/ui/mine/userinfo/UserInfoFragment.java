package com.talvitro.readbook.ui.mine.userinfo;

import android.os.Bundle;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 个人资料: a page with its title, a back button and the profile it was opened with (the "data" of
 * the userSettingHx answer as JSON text, "{}" when there was none).
 */
public class UserInfoFragment extends SimplePageFragment<BasePresenter> {
    private static final String INFO = "info";

    public static UserInfoFragment newInstance(String json) {
        Bundle args = new Bundle();
        args.putString(INFO, json);
        UserInfoFragment fragment = new UserInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getPageTitle() {
        return "个人资料";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
