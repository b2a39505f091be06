/*
 * Hosts the main screen. If the user is not signed in, it opens LoginActivity and closes itself.
 * Otherwise it loads MainFragment as the root, listens on EventBus for logout, and can lay a
 * tinted full-window view over the window for eye-care mode. The cover is tracked in nightCover,
 * so changeToNight and changeToDay can be called repeatedly without stacking covers or failing.
 */
package com.talvitro.readbook.ui.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.event.LogoutEvent;
import com.talvitro.readbook.ui.login.LoginActivity;
import com.talvitro.readbook.util.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 主界面：未登录时转到登录界面，否则加载 MainFragment
 */
public class MainActivity extends SupportActivity {
    /** 护眼模式的遮罩，开启时盖在整个界面上 */
    private View nightCover;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().getActivityComponent().inject(this);
        // When the sign-in flag is false, the return skips layout, EventBus registration and
        // fragment loading entirely.
        if (!PreferenceUtils.getAppFlag()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_container);
        EventBus.getDefault().register(this);
        // After recreation the restored MainFragment is reused rather than a second one being
        // added.
        if (findFragment(MainFragment.class) == null) {
            loadRootFragment(R.id.fl_container, new MainFragment());
        }
        // A stored eye-care value of 0 turns the cover on at startup.
        if (PreferenceUtils.getTurnHy() == 0) {
            changeToNight();
        }
    }

    /** 退出登录或登录过期：登录界面已打开，关闭主界面 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps logout events from reaching an activity that
        // is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void changeToDay() {
        // The null check makes a second call, or a call with the cover already off, do nothing.
        if (nightCover != null) {
            ((ViewGroup) getWindow().getDecorView()).removeView(nightCover);
            nightCover = null;
        }
    }

    public void changeToNight() {
        if (nightCover == null) {
            nightCover = new View(this);
            // An alpha of 80 out of 255 lets the screen show through a warm brown tint.
            nightCover.setBackgroundColor(Color.argb(80, 60, 40, 0));
            ((ViewGroup) getWindow().getDecorView()).addView(nightCover,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
