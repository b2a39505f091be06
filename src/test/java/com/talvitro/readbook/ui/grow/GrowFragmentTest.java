/*
 * Robolectric tests for GrowFragment opened from a signed-in MainActivity, checked against the
 * growth, users and other tables of the BackendServer. They cover the greeting and study-time
 * header, the per-period report that the 今日, 昨日 and 本周 tabs switch, and the recent-course list
 * that expands and collapses. Further cases check that a slow reply for a tab left behind does not
 * overwrite the chosen tab, and that a report with 13 subjects still renders and opens its
 * picture. The last cases cover the share report preview and an expired token leading to
 * LoginActivity. text() and recent() read the fragment's views after each step.
 */
package com.talvitro.readbook.ui.grow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.MainChildScreens;
import com.talvitro.readbook.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class GrowFragmentTest extends MainChildScreens {

    /**
     * Reads the current text of a TextView by id, so the check sees whatever the last reply set.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Texts of the recent-course list in screen order: each course gives its name and then its
     * minutes, and a final toggle row reads 查看全部 or 收起.
     */
    private static List<String> recent(View v) {
        return texts(v.findViewById(R.id.rv_km));
    }

    @Test
    public void theHeaderShowsTheGreetingAndStudyTimes() {
        View v = startFromMain(signIn(), new GrowFragment()).getView();
        waitFor(() -> "下午好，小明".equals(text(v, R.id.tv_wel)));
        assertEquals("每天进步一点点", text(v, R.id.tv_content));
        assertEquals("60", text(v, R.id.tv_today_time));
        assertEquals("320", text(v, R.id.tv_week_time));
        assertEquals("1260", text(v, R.id.tv_all_time));
    }

    @Test
    public void eachPeriodShowsItsReportAndTheRecentCoursesExpandAndCollapse() {
        View v = startFromMain(signIn(), new GrowFragment()).getView();
        waitFor(() -> "今日学习量比昨日增加15分钟".equals(text(v, R.id.tv_count)));
        assertEquals("今天比昨天更努力了", text(v, R.id.tv_ly));
        // Collapsed, the list shows three courses and the 查看全部 toggle. Expanded, it adds 声现象实验 and
        // the toggle reads 收起.
        assertEquals(List.of("一次函数直播", "30分钟", "一次函数精讲", "10分钟", "全等三角形", "10分钟", "查看全部"), recent(v));

        tap(v.findViewById(R.id.rv_km), "查看全部");
        waitFor(() -> recent(v).contains("收起"));
        assertEquals(List.of("一次函数直播", "30分钟", "一次函数精讲", "10分钟", "全等三角形", "10分钟", "声现象实验", "10分钟", "收起"), recent(v));
        tap(v.findViewById(R.id.rv_km), "收起");
        waitFor(() -> recent(v).contains("查看全部"));
        // After collapsing, the adapter holds 4 items: three course rows and the toggle row.
        assertEquals(4, ((RecyclerView) v.findViewById(R.id.rv_km)).getAdapter().getItemCount());

        tap(v.findViewById(R.id.magic_indicator), "昨日");
        waitFor(() -> "昨日学习量比前日减少5分钟".equals(text(v, R.id.tv_count)));
        assertEquals(List.of("一次函数直播", "45分钟"), recent(v));
        tap(v.findViewById(R.id.magic_indicator), "本周");
        waitFor(() -> "本周学习量比上周增加120分钟".equals(text(v, R.id.tv_count)));
        assertEquals("本周表现不错", text(v, R.id.tv_ly));
    }

    @Test
    public void aLateReplyForTheTabLeftDoesNotMixIntoTheTabChosen() {
        // periods[0] is today's report. The route for tab 0 parks for 0.5 s before answering with
        // it, so its reply comes after the tap on 昨日.
        JSONObject today = server.find("growth", "userId", 1001).getJSONArray("periods").getJSONObject(0);
        server.route("/play/getGrowUpBody/0", c -> {
            java.util.concurrent.locks.LockSupport.parkNanos(500_000_000L); // answers after the tap
            return BackendServer.ok(today);
        });
        View v = startFromMain(signIn(), new GrowFragment()).getView();
        tap(v.findViewById(R.id.magic_indicator), "昨日");
        settleRequests();
        // Yesterday's report must still be shown once every request has settled, so the late reply
        // for tab 0 has to be dropped rather than applied.
        assertEquals("昨日学习量比前日减少5分钟", text(v, R.id.tv_count));
        assertEquals(List.of("一次函数直播", "45分钟"), recent(v));
    }

    @Test
    public void moreSubjectsThanColoursStillShowInTheReportAndItsPicture() {
        // Today's subjects are padded with 5-minute 语文 entries until there are 13, and the colour
        // legend must list all 13.
        JSONArray subjects = server.find("growth", "userId", 1001).getJSONArray("periods").getJSONObject(0)
                .getJSONObject("playAndBackDetials").getJSONArray("subjects");
        while (subjects.size() < 13) subjects.add(JSON.parseObject("{'duration':5,'subjectName':'语文'}"));
        MainActivity main = signIn();
        View v = startFromMain(main, new GrowFragment()).getView();
        waitFor(() -> texts(v.findViewById(R.id.rv_color)).size() == 13);
        v.findViewById(R.id.iv_bg).performClick();
        // Reaching the picture viewer dialog is the only check, so the test passes as long as 13
        // subjects neither fail the report nor its picture.
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.iv_grow_viewer) != null);
    }

    @Test
    public void thePictureOpensTheShareReportWhosePreviewCanBeShared() {
        MainActivity main = signIn();
        View v = startFromMain(main, new GrowFragment()).getView();
        waitFor(() -> "下午好，小明".equals(text(v, R.id.tv_wel)));
        v.findViewById(R.id.iv_bg).performClick();
        // Clicking the picture first pushes GrowShareFragment. Its picture is then previewed in a
        // dialog while the fragment closes.
        settle(() -> main.findFragment(GrowShareFragment.class) != null);
        // The report renders, its picture is previewed, and the report page closes.
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.iv_grow_viewer) != null);
        Dialog preview = ShadowDialog.getLatestDialog();
        settle(() -> main.findFragment(GrowShareFragment.class) == null);
        preview.findViewById(R.id.btn_grow_viewer_share).performClick();
        settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Pressing share in the preview opens an alert dialog and closes the preview.
        assertFalse(preview.isShowing());
    }

    @Test
    public void anExpiredSessionLeadsToSignIn() {
        MainActivity main = signIn();
        // The user's stored token is changed after sign-in, so the fragment's first request comes
        // back as an expired session.
        server.find("users", "userId", 1001).put("token", "expired");
        startFromMain(main, new GrowFragment());
        waitFor(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast())
                && org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
        assertTrue(org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith("LoginActivity"));
    }
}
