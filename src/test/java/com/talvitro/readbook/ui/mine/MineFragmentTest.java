package com.talvitro.readbook.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.talvitro.readbook.AppTest;
import com.talvitro.readbook.AppTestCase;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.event.InFoChanfeEvent;
import com.talvitro.readbook.ui.login.LoginActivity;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.mine.setting.SettingFragment;
import com.talvitro.readbook.ui.mine.userinfo.UserInfoFragment;
import com.talvitro.readbook.ui.mine.userinfo.UserWanShanFragment;
import com.talvitro.readbook.util.PreferenceUtils;
import com.talvitro.readbook.widget.bottombar.BottomBar;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.net.URI;

import okhttp3.Dispatcher;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends AppTestCase {

    /** Taps the profile tab and returns its screen. */
    public static MineFragment openMine(MainActivity main) {
        ((BottomBar) main.findViewById(R.id.entrance_bar)).getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return mineOf(main);
    }

    private static MineFragment mineOf(MainActivity main) {
        return (MineFragment) main.findFragment(MainFragment.class).getChildFragmentManager()
                .findFragmentByTag(MineFragment.class.getName());
    }

    /** Taps a view, then lets the main thread run (ButterKnife's click guard is re-armed there). */
    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(MineFragment mine, int id) {
        return ((TextView) mine.getView().findViewById(id)).getText().toString();
    }

    /** Signs in, then opens the main screen while the server is down, so the profile's first load fails. */
    private static MainActivity mainWithTheFirstLoadFailed(boolean sessionKept) throws IOException {
        LoginActivity login = openLogin();
        typeLogin(login, "13800000001", "123456");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        String token = server.find("users", "userId", 1001).getString("token");
        int port = URI.create(server.baseUrl()).getPort();
        server.stop();
        MainActivity main = launchNext(login, MainActivity.class);
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        server = BackendServer.start(port);
        if (sessionKept) {
            server.find("users", "userId", 1001).put("token", token);
        }
        return main;
    }

    @Test
    public void theHeaderIsFetchedAgainWhenTheTabShowsWithNothingLoaded() throws IOException {
        MainActivity main = mainWithTheFirstLoadFailed(true);
        MineFragment mine = mineOf(main);
        assertEquals("", text(mine, R.id.tv_name));
        openMine(main);
        waitFor(() -> text(mine, R.id.tv_name).equals("小明"));
        assertEquals("每天进步一点点", text(mine, R.id.tv_sign));
    }

    @Test
    public void anExpiredSessionWhenTheTabShowsLeadsToSignIn() throws IOException {
        MainActivity main = mainWithTheFirstLoadFailed(false);
        openMine(main);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(PreferenceUtils.getAppFlag());
        assertTrue(main.isFinishing());
    }

    @Test
    public void tappingTheNameOpensTheProfileWhichOpensTheSchoolDetails() {
        MainActivity main = signIn();
        MineFragment mine = openMine(main);
        waitFor(() -> text(mine, R.id.tv_name).equals("小明"));
        tap(mine.getView(), R.id.tv_name);
        UserInfoFragment info = main.findFragment(UserInfoFragment.class);
        assertEquals("小明", JSON.parseObject(info.getArguments().getString("info")).getString("nickName"));
        String shown = ((TextView) info.getView().findViewById(R.id.tv_page_content)).getText().toString();
        assertTrue(shown, shown.startsWith("昵称：小明\n签名：每天进步一点点"));
        assertTrue(shown, shown.contains("clbum：初二(3)班"));

        ViewGroup page = (ViewGroup) info.getView().findViewById(R.id.tv_page_content).getParent();
        page.getChildAt(page.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        UserWanShanFragment more = main.findFragment(UserWanShanFragment.class);
        waitFor(() -> AppTest.texts(more.getView()).contains("朝阳实验中学"));
        assertTrue(AppTest.texts(more.getView()).contains("北京市/北京城区/朝阳区"));
        assertTrue(AppTest.texts(more.getView()).contains("初二"));
    }

    @Test
    public void theSettingsIconOpensTheSettings() {
        MainActivity main = signIn();
        tap(openMine(main).getView(), R.id.iv_setting);
        assertTrue(main.findFragment(SettingFragment.class).isVisible());
    }

    @Test
    public void theEyeCareRowSwitchesTheNightCoverAndItsLabel() {
        MainActivity main = signIn();
        MineFragment mine = openMine(main);
        assertEquals("未开启", text(mine, R.id.tv_hy_type));
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        int layers = decor.getChildCount();

        tap(mine.getView(), R.id.rl_hy);
        assertEquals("已开启", text(mine, R.id.tv_hy_type));
        assertEquals(0, PreferenceUtils.getTurnHy());
        assertEquals(layers + 1, decor.getChildCount());

        tap(mine.getView(), R.id.rl_hy);
        assertEquals("未开启", text(mine, R.id.tv_hy_type));
        assertEquals(1, PreferenceUtils.getTurnHy());
        assertEquals(layers, decor.getChildCount());
    }

    @Test
    public void theServiceRowDialsTheServiceNumber() {
        MainActivity main = signIn();
        tap(openMine(main).getView(), R.id.rl_server);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void shareOffersTheTargetsAndHandsTheLinkToTheShareService() {
        MainActivity main = signIn();
        tap(openMine(main).getView(), R.id.rl_share);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("分享到", shadowOf(dialog).getTitle().toString());
        assertEquals("微信好友", shadowOf(dialog).getItems()[0].toString());
        shadowOf(dialog).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        String shared = ShadowLog.getLogsForTag("ShareAction").get(0).msg;
        assertTrue(shared, shared.contains("WEIXIN") && shared.contains("我在晨光书屋APP学习") && shared.contains("邀请你一起来学习！"));
    }

    @Test
    public void aChangedProfileUpdatesTheHeader() {
        MineFragment mine = openMine(signIn());
        waitFor(() -> text(mine, R.id.tv_name).equals("小明"));
        EventBus.getDefault().post(new InFoChanfeEvent(null, "小明同学", "今天也要加油"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("小明同学", text(mine, R.id.tv_name));
        assertEquals("今天也要加油", text(mine, R.id.tv_sign));
    }
}
