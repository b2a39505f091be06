/*
 * Robolectric tests that drive the profile tab of the main screen against the local backend server
 * from AppTestCase. They sign in, switch to the tab through the bottom bar and check the header,
 * the profile and school pages, saving and refusing edits, the avatar upload, the settings,
 * eye-care, service and share rows, and header updates sent over EventBus. After every tap the
 * main looper is idled so that queued main-thread work runs before an assertion. Network results
 * are awaited with waitFor or settleRequests from the base class. openMine, tap and text are
 * static and not private, so other tests in the package can reuse them.
 */
package com.talvitro.readbook.ui.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.Dispatcher;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends AppTestCase {

    /** Taps the profile tab and returns its screen. */
    public static MineFragment openMine(MainActivity main) {
        ((BottomBar) main.findViewById(R.id.entrance_bar)).getChildAt(4).performClick();
        // Runs the main-thread work the click queued, so the tab's fragment is added before mineOf
        // looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        return mineOf(main);
    }

    /**
     * Finds the tab inside MainFragment's child fragment manager by its class-name tag, and gives
     * null if it has not been added yet.
     */
    private static MineFragment mineOf(MainActivity main) {
        return (MineFragment) main.findFragment(MainFragment.class).getChildFragmentManager()
                .findFragmentByTag(MineFragment.class.getName());
    }

    /** Taps a view, then lets the main thread run (ButterKnife's click guard is re-armed there). */
    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Needs the fragment's view to exist; the id must name a TextView inside it.
     */
    static String text(MineFragment mine, int id) {
        return ((TextView) mine.getView().findViewById(id)).getText().toString();
    }

    /** Signs in, then opens the main screen while the server is down, so the profile's first load fails. */
    private static MainActivity mainWithTheFirstLoadFailed(boolean sessionKept) throws IOException {
        // Signs in as user 1001 through the real login screen, so the app holds the token the
        // server issued.
        LoginActivity login = openLogin();
        typeLogin(login, "13800000001", "123456");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The token is read before the server stops, so it can be written back into the restarted
        // server's user record below.
        String token = server.find("users", "userId", 1001).getString("token");
        // The port is kept so the restarted server listens at the address the app already uses.
        int port = URI.create(server.baseUrl()).getPort();
        // With the server down before MainActivity starts, the profile's first load can only fail.
        server.stop();
        MainActivity main = launchNext(login, MainActivity.class);
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        // Waits until OkGo has no running or queued calls, so every first request has failed
        // before the server returns; otherwise one could reach the new server and succeed.
        waitFor(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
        // Delivers the failure callbacks on the main thread before the server comes back.
        shadowOf(Looper.getMainLooper()).idle();
        server = BackendServer.start(port);
        // When sessionKept is false the token is not restored, and the expired-session test
        // expects that case to end in sign-in.
        if (sessionKept) {
            server.find("users", "userId", 1001).put("token", token);
        }
        return main;
    }

    @Test
    public void theHeaderIsFetchedAgainWhenTheTabShowsWithNothingLoaded() throws IOException {
        MainActivity main = mainWithTheFirstLoadFailed(true);
        MineFragment mine = mineOf(main);
        // An empty name shows that the first load failed.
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
        // The started activity must be the login screen, the app flag must be cleared and the main
        // screen must be finishing.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(PreferenceUtils.getAppFlag());
        assertTrue(main.isFinishing());
    }

    @Test
    public void answersThatLandAfterTheScreenIsGoneAreDropped() throws IOException {
        MainActivity main = mainWithTheFirstLoadFailed(true);
        // Each answer is delayed by one second, so both requests are still open when the activity
        // is recreated.
        server.route("/User-Server/userSettingHx", c -> {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return BackendServer.ok(JSONObject.parseObject("{\"nickName\":\"小明\",\"motto\":\"每天进步一点点\"}"));
        });
        // Both the fetch on show and the one on the tap are under way when the screen turns.
        tap(openMine(main).getView(), R.id.tv_name);
        // Recreating the activity destroys the tab's view while its two requests are pending.
        main.recreate();
        // The test has no assertion: it passes if handling the late answers throws nothing.
        settleRequests();
    }

    /** Signs in, taps the name on the profile tab once it has loaded, and returns the tab and the profile page. */
    private static View[] openProfile(MainActivity main) {
        // The name must have loaded before the tap, because the profile page is filled from the
        // loaded header.
        MineFragment mine = openMine(main);
        waitFor(() -> text(mine, R.id.tv_name).equals("小明"));
        tap(mine.getView(), R.id.tv_name);
        // Index 0 is the tab's view and index 1 is the profile page's view; callers rely on this
        // order.
        return new View[]{mine.getView(), main.findFragment(UserInfoFragment.class).getView()};
    }

    @Test
    public void tappingTheNameOpensTheProfileWhichOpensTheSchoolDetails() {
        MainActivity main = signIn();
        View info = openProfile(main)[1];
        // The profile page's fields start with the name and motto the tab loaded.
        assertEquals("小明", ((TextView) info.findViewById(R.id.et_name)).getText().toString());
        assertEquals("每天进步一点点", ((TextView) info.findViewById(R.id.et_sign)).getText().toString());

        tap(info, R.id.tv_more);
        UserWanShanFragment more = main.findFragment(UserWanShanFragment.class);
        // The school details come from a separate fetch, so the test waits for the school name
        // before it checks the region path and the grade.
        waitFor(() -> AppTest.texts(more.getView()).contains("朝阳实验中学"));
        assertTrue(AppTest.texts(more.getView()).contains("北京市/北京城区/朝阳区"));
        assertTrue(AppTest.texts(more.getView()).contains("初二"));
    }

    @Test
    public void aSavedNicknameAndMottoShowInTheHeaderAndAreStored() {
        MainActivity main = signIn();
        View[] views = openProfile(main);
        ((EditText) views[1].findViewById(R.id.et_name)).setText("小明同学");
        ((EditText) views[1].findViewById(R.id.et_sign)).setText("今天也要加油");
        // tv_action saves both fields; the toast waited for below shows that the server answered.
        tap(views[1], R.id.tv_action);
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // After going back, the tab's header must already show the new values.
        tap(views[1], R.id.iv_back);
        assertEquals("小明同学", ((TextView) views[0].findViewById(R.id.tv_name)).getText().toString());
        assertEquals("今天也要加油", ((TextView) views[0].findViewById(R.id.tv_sign)).getText().toString());
        assertEquals("小明同学", server.find("users", "userId", 1001).getString("nickName"));
        assertEquals("今天也要加油", server.find("users", "userId", 1001).getString("motto"));
        // Opened again, the profile shows what was saved.
        tap(views[0], R.id.tv_name);
        assertEquals("今天也要加油", ((TextView) main.findFragment(UserInfoFragment.class).getView().findViewById(R.id.et_sign)).getText().toString());
    }

    @Test
    public void anEmptyNicknameIsRefused() {
        View info = openProfile(signIn())[1];
        ((EditText) info.findViewById(R.id.et_name)).setText(" ");
        tap(info, R.id.tv_action);
        // The refusal toast is shown at once, before any network work.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // Any request that was sent gets to finish, so the unchanged nickName on the server proves
        // that none was sent.
        settleRequests();
        assertEquals("小明", server.find("users", "userId", 1001).getString("nickName"));
    }

    @Test
    public void aPickedPictureIsUploadedAndSavedAsTheAvatar() throws IOException {
        MainActivity main = signIn();
        tap(openProfile(main)[1], R.id.cv_avatar);
        // The avatar tap must start PictureSelectorActivity for a result.
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        // A temporary three-byte file stands as the picked picture, so its bytes can be compared
        // after the upload.
        File picture = File.createTempFile("avatar", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setRealPath(picture.getPath());
        // Delivers the picker's result to the main activity as PictureSelector's result list
        // holding this one media.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Finds the stored file whose path equals the user's new photoUrl; matching bytes show the
        // upload was stored and linked to the user.
        JSONObject file = server.find("files", "path", server.find("users", "userId", 1001).getString("photoUrl"));
        assertArrayEquals(new byte[]{1, 2, 3}, file.getBytes("content"));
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
        // Counts the decor view's children before the toggle, so the night cover shows up as one
        // more child.
        int layers = decor.getChildCount();

        tap(mine.getView(), R.id.rl_hy);
        assertEquals("已开启", text(mine, R.id.tv_hy_type));
        // Switched on, the label changes, the stored value is 0 and one child is added; switched
        // off, the value is 1 and the count is back to the start.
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
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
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
        // Picks the first target in the dialog, which the assertion above requires to be the
        // expected one.
        shadowOf(dialog).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The share request is read from the first entry logged under the ShareAction tag; it must
        // name the WEIXIN platform together with the title and the text.
        String shared = ShadowLog.getLogsForTag("ShareAction").get(0).msg;
        assertTrue(shared, shared.contains("WEIXIN") && shared.contains("我在晨光书屋APP学习") && shared.contains("邀请你一起来学习！"));
    }

    @Test
    public void aChangedProfileUpdatesTheHeader() {
        MineFragment mine = openMine(signIn());
        // Waits for the first load, so the values checked below can only come from the event.
        waitFor(() -> text(mine, R.id.tv_name).equals("小明"));
        EventBus.getDefault().post(new InFoChanfeEvent(null, "小明同学", "今天也要加油"));
        // Idling lets the main thread deliver the event to the tab before the header is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("小明同学", text(mine, R.id.tv_name));
        assertEquals("今天也要加油", text(mine, R.id.tv_sign));
    }
}
