/*
 * Hosts the login flow in the container layout, with LoginFragment as its root fragment.
 */
package com.talvitro.readbook.ui.login;

import android.os.Bundle;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 登录界面：退出登录和登录过期都回到这里
 */
public class LoginActivity extends SupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().getActivityComponent().inject(this);
        setContentView(R.layout.activity_container);
        // After recreation the fragment manager restores LoginFragment itself, so this check keeps
        // a second copy from being stacked on top.
        if (findFragment(LoginFragment.class) == null) {
            loadRootFragment(R.id.fl_container, new LoginFragment());
        }
    }
}
