/*
 * Robolectric tests for the settings screen opened from the profile tab, and for the help, contact
 * and password-change pages it leads to. Each test signs in through openSettings and taps views by
 * id, idling the main looper after each tap. It then checks the fragment now visible, the next
 * started intent, a dialog, a toast, or the rows held by the test backend in server. The main
 * field is set by openSettings and read by the intent checks, so those helpers need openSettings
 * to have run first. The password tests start from user 1001 whose stored pass is "123456".
 */
package com.talvitro.readbook.ui.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.rennedex.storytelling.data.db.DaoLitepal;
import com.talvitro.readbook.App;
import com.talvitro.readbook.AppTestCase;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.ui.mine.MineFragmentTest;
import com.talvitro.readbook.util.UrlUtils;
import com.tamsiree.rxui.activity.ActivityWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URI;
import java.time.Duration;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest extends AppTestCase {

    /**
     * Activity of the last openSettings call; assertOpened and assertWebPage read its started
     * intents, so it must be set before they run.
     */
    private MainActivity main;

    /** Signs in and opens the settings from the profile tab. */
    private SettingFragment openSettings() {
        main = signIn();
        MineFragmentTest.openMine(main).getView().findViewById(R.id.iv_setting).performClick();
        // Runs the fragment transaction posted by the click, so findFragment on the next line can
        // see the settings fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return main.findFragment(SettingFragment.class);
    }

    /**
     * The generic return lets a caller keep the tapped view typed, as the countdown test keeps the
     * send button as a TextView; idling afterwards runs whatever the click posted before any
     * assertion looks.
     */
    private <T extends View> T tap(View root, int id) {
        T view = root.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void assertOpened(String action, String data) {
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so each
        // call checks one start and the next call sees the following one.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(action, next.getAction());
        assertEquals(data, next.getDataString());
    }

    private void assertWebPage(String url) {
        Intent next = shadowOf(main).getNextStartedActivity();
        // Web pages open in the library's ActivityWebView, with the address in the "URL" extra and
        // the page heading in "title".
        assertEquals(ActivityWebView.class.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra("URL"));
        assertEquals("示例学堂", next.getStringExtra("title"));
    }

    @Test
    public void settingsShowTheVersionAndPlaySettingAndOpenTheirPages() {
        View page = openSettings().getView();
        // The label is "V" followed by the version name UrlUtils reports, so no fixed number is
        // asserted.
        assertEquals("V" + UrlUtils.getVersionName(), text(page, R.id.tv_banben));
        assertEquals("仅WiFi", text(page, R.id.tv_bf));

        // Every tap targets the settings view kept in page, and each check looks only at the
        // fragment that tap started.
        tap(page, R.id.rl9);
        assertTrue(main.findFragment(TuiSongFragment.class).isVisible());
        tap(page, R.id.rl11);
        assertTrue(main.findFragment(PassChangeFragment.class).isVisible());
        tap(page, R.id.rl12);
        assertTrue(main.findFragment(HelpFragment.class).isVisible());
        tap(page, R.id.rl2);
        assertTrue(main.findFragment(LianXiFragment.class).isVisible());
        tap(page, R.id.rl13);
        assertWebPage("https://m.app-site.example/#/tian_privacy");
    }

    @Test
    public void ratingOpensTheStoreOrNothingWithoutOne() {
        View page = openSettings().getView();
        tap(page, R.id.rl1);
        // The first tap runs with Robolectric's default resolution, so the market intent for this
        // package is recorded as started.
        assertOpened(Intent.ACTION_VIEW, "market://details?id=" + main.getPackageName());
        // With activity checking on, starting an intent that no installed activity resolves fails,
        // and no store is installed here, so the second tap must start nothing.
        shadowOf(main.getApplication()).checkActivities(true);
        tap(page, R.id.rl1);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void checkingForUpdatesSaysNewestOrOffersTheNewerVersion() {
        View page = openSettings().getView();
        waitFor(() -> dialogShows("您有1节课程正在直播中")); // the main screen's own check is done
        tap(page, R.id.rl10);
        // The progress dialog appears first; the answer replaces it later.
        waitFor(() -> dialogShows("正在检查更新..."));
        waitFor(() -> { // the answer shows one second after it arrives
            // Each poll advances the looper clock by 100 ms, so the delayed answer comes due
            // within the wait instead of never.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return dialogShows("已是最新版本！");
        });

        // A version row whose versionCode is one above the installed one (for installed code 5 it
        // is 6), so the same check must now offer an upgrade, titled with its "version" and
        // showing its "describe" as the message.
        JSONObject newer = new JSONObject();
        newer.put("clientType", "0");
        newer.put("versionCode", UrlUtils.getVersionCode() + 1);
        newer.put("version", "9.9.9");
        newer.put("appUrl", "app.apk");
        newer.put("describe", "新功能");
        server.table("appVersions").add(newer);
        tap(page, R.id.rl10);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "是否升级到9.9.9版本？".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        assertEquals("新功能", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void eachHelpTopicShowsAndHidesItsAnswer() {
        tap(openSettings().getView(), R.id.rl12);
        View help = main.findFragment(HelpFragment.class).getView();
        assertEquals("如何查看观看历史？", text(help, R.id.tv_he_ls));
        // Pairs of question header and answer ids; each answer starts GONE, shows on one tap of
        // its header and hides on the next.
        int[][] topics = {{R.id.tv_he_ls, R.id.tv_ls}, {R.id.tv_he_hf, R.id.tv_hf}, {R.id.tv_he_zb, R.id.tv_zb}};
        for (int[] topic : topics) {
            assertEquals(View.GONE, help.findViewById(topic[1]).getVisibility());
            tap(help, topic[0]);
            assertEquals(View.VISIBLE, help.findViewById(topic[1]).getVisibility());
            tap(help, topic[0]);
            assertEquals(View.GONE, help.findViewById(topic[1]).getVisibility());
        }
        // Back pops the help page, so findFragment no longer finds it.
        tap(help, R.id.iv_back);
        assertNull(main.findFragment(HelpFragment.class));
    }

    @Test
    public void contactDialsBothNumbersAndOpensTheAgreementAndPrivacyPages() {
        tap(openSettings().getView(), R.id.rl2);
        View contact = main.findFragment(LianXiFragment.class).getView();
        tap(contact, R.id.tv_hz);
        // ACTION_DIAL opens the dialer with the number filled in; the test checks the tel: data
        // each row sends.
        assertOpened(Intent.ACTION_DIAL, "tel:100-0000-0000");
        tap(contact, R.id.tv_dh);
        assertOpened(Intent.ACTION_DIAL, "tel:400-000-0000");
        tap(contact, R.id.tv_tk);
        assertWebPage("https://m.app-site.example/#/tian_user");
        tap(contact, R.id.tv_zc);
        assertWebPage("https://m.app-site.example/#/tian_privacy");
    }

    private View openPassChange() {
        tap(openSettings().getView(), R.id.rl11);
        return main.findFragment(PassChangeFragment.class).getView();
    }

    /**
     * Sets all three fields on every call, replacing earlier text, then submits with btn_login.
     */
    private void typePass(View page, String code, String pass, String again) {
        ((EditText) page.findViewById(R.id.edit_yz)).setText(code);
        ((EditText) page.findViewById(R.id.edit_sign_up_pass)).setText(pass);
        ((EditText) page.findViewById(R.id.edit_sign_up_pass_con)).setText(again);
        tap(page, R.id.btn_login);
    }

    private static int latestToastColor() {
        // Reads the solid fill of the toast's background, which works only while the latest toast
        // has a custom view with a GradientDrawable background.
        return ((GradientDrawable) ShadowToast.getLatestToast().getView().getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void aCodeIsSentWithACountdownThenThePasswordIsReset() {
        View page = openPassChange();
        TextView send = tap(page, R.id.btn_msg);
        waitFor(() -> "验证码发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The first smsCodes row is the code the backend issued for this request, and its code
        // value is what the later submit types in.
        JSONObject code = server.table("smsCodes").getJSONObject(0);
        assertEquals("1001", code.getString("phone"));
        // One second in, the button shows a countdown and refuses taps; after 60 more seconds, 61
        // in all, the label and clickability are back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(send.getText().toString().endsWith("秒重新获取"));
        assertTrue(!send.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isClickable());

        // Typing the issued code makes the server accept the change, which is then checked in the
        // server, the app's preferences and the local user table.
        typePass(page, code.getString("code"), "abc1234", "abc1234");
        waitFor(() -> "密码修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("abc1234", server.find("users", "userId", 1001).getString("pass"));
        assertEquals("abc1234", App.getInstance().getSharedPreferences("readbook_prefs", Context.MODE_PRIVATE)
                .getString("app_pass", null));
        // The user id stands for the phone number here, as in the rest of the app.
        assertEquals("abc1234", DaoLitepal.INSTANCE.getAllUserInfo("1001").get(0).getPass());
        // Success closes the password page.
        assertNull(main.findFragment(PassChangeFragment.class));
    }

    @Test
    public void thePasswordChecksRefuseEmptyShortAndMismatchedEntries() {
        View page = openPassChange();
        EditText pass = page.findViewById(R.id.edit_sign_up_pass);
        EditText again = page.findViewById(R.id.edit_sign_up_pass_con);
        // Checks run in order: empty password, length, empty confirmation, mismatch; "12345" (five
        // characters) fails the length check, while "123456" (six) passes it and moves the error
        // to the confirmation field.
        typePass(page, "", "", "");
        assertEquals("请输入密码", pass.getError().toString());
        typePass(page, "", "12345", "12345");
        assertEquals("密码必须大于6位,小于24位", pass.getError().toString());
        typePass(page, "", "123456", "");
        assertNull(pass.getError());
        assertEquals("请确认密码", again.getError().toString());
        typePass(page, "", "123456", "1234567");
        assertEquals("两次密码不一致", again.getError().toString());
        // No rule passed, so the page stays and the server keeps the old password.
        assertNotNull(main.findFragment(PassChangeFragment.class));
        assertEquals("123456", server.find("users", "userId", 1001).getString("pass"));
    }

    @Test
    public void aWrongCodeOrAFailedRequestIsShownAsAnError() throws IOException {
        View page = openPassChange();
        // "000000" is not the issued code, so the server refuses it and the stored password stays
        // "123456".
        typePass(page, "000000", "abc1234", "abc1234");
        waitFor(() -> "密码修改失败！验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("123456", server.find("users", "userId", 1001).getString("pass"));

        // The port is kept so the backend can be restarted at the same address.
        int port = URI.create(server.baseUrl()).getPort();
        // With the server down the request itself fails, which gives a different toast than a
        // refused code.
        server.stop();
        typePass(page, "000000", "abc1234", "abc1234");
        waitFor(() -> "密码设置失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0xFFD50000, latestToastColor());
        // The new backend is stored back in server on the same port.
        server = BackendServer.start(port);
    }
}
