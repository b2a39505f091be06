/*
 * Robolectric tests of MainActivity and its MainFragment after sign-in, driven through the bottom
 * bar, back presses and EventBus events, and checked against BackendServer tables. They cover
 * which tab screen is shown, the two-press exit, daily statistics, the update or live-course
 * dialog and push notices. They also cover how QRCodeEvent codes open screens or activities, which
 * codes are refused, and a class application that is recorded once. Each posted event is followed
 * by idling the main looper, so its handler has run before the checks. shownTab() finds the
 * visible child fragment and scan() posts one code.
 */
package com.talvitro.readbook.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.AppTest;
import com.talvitro.readbook.AppTestCase;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.xinliFm.XinLiFMBean;
import com.talvitro.readbook.model.event.PushEvent;
import com.talvitro.readbook.model.event.QRCodeEvent;
import com.talvitro.readbook.model.event.TabSelectedEvent;
import com.talvitro.readbook.ui.card.BindCardFragment;
import com.talvitro.readbook.ui.lizhi.LiZhiDetailActivity;
import com.talvitro.readbook.ui.mine.MineFragment;
import com.talvitro.readbook.ui.pdf.PdfDetailFragment;
import com.talvitro.readbook.ui.pyclass.PyClassFragment;
import com.talvitro.readbook.ui.pyclass.PyDetailFragment;
import com.talvitro.readbook.ui.questionbank.QuestBankFragment;
import com.talvitro.readbook.ui.smoment.SMomHomeFragment;
import com.talvitro.readbook.ui.sygh.SyghFragment;
import com.talvitro.readbook.ui.xinlifm.XinLiDetailActivity;
import com.talvitro.readbook.ui.xunlianying.XLYStartFragment;
import com.talvitro.readbook.ui.youhuijuan.YhListFragment;
import com.talvitro.readbook.widget.bottombar.BottomBar;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest extends AppTestCase {

    /**
     * Scans MainFragment's child fragments. If several are visible the last one in the list wins,
     * and it returns null if none is.
     */
    private static Fragment shownTab(MainActivity main) {
        Fragment shown = null;
        for (Fragment f : main.findFragment(MainFragment.class).getChildFragmentManager().getFragments()) {
            if (f.isVisible()) shown = f;
        }
        return shown;
    }

    @Test
    public void fiveTabsEachShowTheirScreenByTapOrByEvent() {
        MainActivity main = signIn();
        BottomBar bar = main.findViewById(R.id.entrance_bar);
        List<String> titles = AppTest.texts(bar);
        // The bar's titles must match the main_sections string array in order.
        assertEquals(Arrays.asList(main.getResources().getStringArray(R.array.main_sections)), titles);
        // Tab screens by index; tabs 2 and 3 both show a PdfDetailFragment.
        Class<?>[] screens = {SMomHomeFragment.class, QuestBankFragment.class, PdfDetailFragment.class,
                PdfDetailFragment.class, MineFragment.class};
        // Walks the tabs from 4 down to 0, idling after each click so the switch has run before
        // the check.
        for (int i = 4; i >= 0; i--) {
            bar.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i], shownTab(main).getClass());
        }
        // The walk ends on tab 0, so the event for tab 4 has to move the screen back to
        // MineFragment.
        EventBus.getDefault().post(new TabSelectedEvent(4));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MineFragment.class, shownTab(main).getClass());
    }

    @Test
    public void backOnceWarnsAndTwiceWithinTwoSecondsLeaves() {
        MainActivity main = signIn();
        main.onBackPressed();
        assertEquals("再按一次退出程序！", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // No time passes between the two presses, so the second one falls inside the two-second
        // window and finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void statisticsAreSentOncePerDayAndType() {
        signIn();
        // One statistics row arrives at sign-in. After 10 seconds of idling a second row with
        // statisticsType "0" arrives.
        waitFor(() -> server.table("statistics").size() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> server.table("statistics").size() == 2);
        assertEquals("0", server.table("statistics").getJSONObject(1).getString("statisticsType"));
        settleRequests(); // the app stores the date once the answer arrives
        // The same user opens the app again the same day: nothing more is sent.
        MainActivity again = launch(MainActivity.class, null);
        // Relaunching and idling past the same 10 seconds must leave both rows alone: the stored
        // date stops a second send that day.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        waitFor(() -> again.findFragment(MainFragment.class) != null);
        assertEquals(2, server.table("statistics").size());
    }

    @Test
    public void aNewerVersionOffersTheUpdateOtherwiseTheLiveCoursesShow() {
        signIn();
        // Without a newer version row, the start-up dialog lists the course now live.
        waitFor(() -> dialogShows("您有1节课程正在直播中"));
        assertTrue(dialogShows("初二数学 一次函数"));

        // A client type "0" row with versionCode 5 and version 1.0.4 is added, and the next launch
        // shows the upgrade prompt for 1.0.4.
        JSONObject v5 = new JSONObject();
        v5.put("clientType", "0");
        v5.put("versionCode", 5);
        v5.put("version", "1.0.4");
        v5.put("state", 0);
        v5.put("appUrl", "app.apk");
        v5.put("describe", "修复问题");
        server.table("appVersions").add(v5);
        launch(MainActivity.class, null);
        waitFor(() -> dialogShows("是否升级到1.0.4版本？"));
    }

    @Test
    public void aPushShowsTheNotice() {
        signIn();
        EventBus.getDefault().post(new PushEvent("今晚七点直播"));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("通知:", shadowOf(dialog).getTitle().toString());
        assertEquals("今晚七点直播", shadowOf(dialog).getMessage().toString());
        // The positive button closes the notice.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /**
     * Posts a scanned code and runs the main looper, so the handler has opened its screen or shown
     * its toast before the caller checks.
     */
    private static void scan(int type, String text) {
        EventBus.getDefault().post(new QRCodeEvent(type, text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scannedCodesOpenTheirScreens() {
        MainActivity main = signIn();
        // Types 2 and 3 pick the screen from the event type alone. Type -1 reads the JSON text,
        // and its "type" picks the screen: 4, 5, 6 and 9 push fragments, and 5 passes its id as
        // pyId.
        scan(2, "coupon");
        assertNotNull(main.findFragment(YhListFragment.class));
        scan(3, "https://x.example/bind?card42");
        assertNotNull(main.findFragment(BindCardFragment.class));
        scan(-1, "{\"type\":\"4\",\"id\":\"1\"}");
        assertNotNull(main.findFragment(XLYStartFragment.class));
        scan(-1, "{\"type\":\"5\",\"id\":\"31\"}");
        assertEquals("31", main.findFragment(PyDetailFragment.class).getArguments().getString("pyId"));
        scan(-1, "{\"type\":\"6\",\"id\":\"1\"}");
        assertNotNull(main.findFragment(PyClassFragment.class));
        scan(-1, "{\"type\":\"9\",\"id\":\"1\"}");
        assertNotNull(main.findFragment(SyghFragment.class));

        // Code type 2 starts LiZhiDetailActivity, and its string id "12" arrives as the int extra
        // ID_.
        scan(-1, "{\"type\":\"2\",\"id\":\"12\"}");
        Intent lizhi = shadowOf(main).getNextStartedActivity();
        assertEquals(LiZhiDetailActivity.class.getName(), lizhi.getComponent().getClassName());
        assertEquals(12, lizhi.getIntExtra("ID_", -1));

        // Type 0 with a URL waits for the started activity. XinLiDetailActivity gets a serialized
        // list in its DATA bundle, and the first item's title is 考前放松.
        scan(0, "https://x.example/app?id=7&type=3");
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent fm = shadowOf(main).getNextStartedActivity();
        assertEquals(XinLiDetailActivity.class.getName(), fm.getComponent().getClassName());
        Bundle data = fm.getBundleExtra("DATA");
        assertEquals("考前放松", ((List<XinLiFMBean>) data.getSerializable("DATA")).get(0).getTitle());
    }

    @Test
    public void unknownOrUnreadableCodesAreRefused() {
        signIn();
        // Five codes are refused with the same toast: text that is not JSON, unknown type 77, a
        // missing type, an array instead of an object, and a non-numeric id "x12" for type 2.
        // Resetting between scans keeps each check to its own toast.
        scan(-1, "not a code");
        assertEquals("无效的二维码", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        scan(-1, "{\"type\":\"77\"}");
        assertEquals("无效的二维码", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        scan(-1, "{\"id\":\"1\"}");
        assertEquals("无效的二维码", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        scan(-1, "[{\"type\":\"4\",\"id\":\"1\"}]");
        assertEquals("无效的二维码", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        scan(-1, "{\"type\":\"2\",\"id\":\"x12\"}");
        assertEquals("无效的二维码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void joiningAClassByCodeIsRecordedOnceThenRefused() {
        signIn();
        // Type 10 applies to join class 88002. The server records one application and the dialog
        // names the class.
        scan(-1, "{\"type\":\"10\",\"id\":\"88002\"}");
        waitFor(() -> !server.table("classApplications").isEmpty());
        waitFor(() -> dialogShows("申请加入班级88002成功，请等待老师通过"));

        // Scanning the same code again shows the already-applied dialog, and the table still holds
        // one application.
        scan(-1, "{\"type\":\"10\",\"id\":\"88002\"}");
        waitFor(() -> dialogShows("已申请加入该班级，请等待老师通过"));
        assertEquals(1, server.table("classApplications").size());
    }
}
