/*
 * Robolectric tests for LearnFragment, opened from a signed-in MainActivity. The week strip, the
 * day cards and the course tabs are fed from the BackendServer's dayCurr and myCurr data.
 * addClass() writes day classes for user 1001 before the screen opens, or before a pull reloads
 * it. The tests check the week strip, the day cards and the empty panel, the live, recorded and
 * card tabs, and pull-to-refresh including a refused list. They also check that 更多 opens
 * ClassDetailActivity and that an expired token leads to LoginActivity.
 */
package com.talvitro.readbook.ui.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.MainChildScreens;
import com.talvitro.readbook.ui.classes.ClassDetailActivity;
import com.talvitro.readbook.ui.login.LoginActivity;
import com.talvitro.readbook.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class LearnFragmentTest extends MainChildScreens {

    /**
     * The seven week-strip buttons in order: DAYS[i] is the i-th button, and the tests use its
     * index to find and click a day.
     */
    private static final int[] DAYS = {R.id.tv_data1, R.id.tv_data2, R.id.tv_data3, R.id.tv_data4, R.id.tv_data5, R.id.tv_data6, R.id.tv_data7};

    /**
     * Each id is 200 plus the current row count, so a cleared table gives "200", then "201" and so
     * on, and ids stay distinct while rows are only added.
     */
    private static void addClass(LocalDate date, String name, String start) {
        JSONObject c = new JSONObject();
        c.put("userId", 1001);
        c.put("date", date.toString());
        c.put("id", String.valueOf(200 + server.table("dayCurr").size()));
        c.put("courseName", name);
        c.put("curriculumStart", start);
        c.put("type", "0");
        c.put("name", "王老师");
        server.table("dayCurr").add(c);
    }

    private LearnFragment open() {
        return startFromMain(signIn(), new LearnFragment());
    }

    @Test
    public void theWeekStripMarksTodayAndADayShowsItsClasses() {
        // dayCurr is emptied and then filled with two classes for today, one with an empty start
        // and one at 19:00. 他日英语 goes on every day from seven before to seven after today, which
        // covers every other day of any seven-day strip that holds today.
        LocalDate today = LocalDate.now();
        server.table("dayCurr").clear();
        addClass(today, "今日数学", "");
        addClass(today, "今日物理", "19:00");
        for (int d = -7; d <= 7; d++) {
            if (d != 0) addClass(today.plusDays(d), "他日英语", "08:00");
        }
        View v = open().getView();
        int todayButton = -1;
        // Today's button is found by its label 今, since where today falls in the strip depends on
        // the date the test runs.
        for (int i = 0; i < 7; i++) {
            if ("今".equals(((TextView) v.findViewById(DAYS[i])).getText().toString())) todayButton = i;
        }
        assertTrue(todayButton >= 0);
        waitFor(() -> texts(v).contains("今日物理"));
        assertTrue(texts(v).containsAll(java.util.List.of("今日数学", "19:00开课", "未开始", "王老师")));
        // The class with an empty start hides tv1_type (INVISIBLE), while the 19:00 class shows
        // 19:00开课 and 未开始.
        assertEquals(View.INVISIBLE, v.findViewById(R.id.tv1_type).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.cl_none).getVisibility());

        // Another day with one class: the second card goes, the first shows its start again.
        v.findViewById(DAYS[todayButton == 0 ? 1 : 0]).performClick();
        waitFor(() -> texts(v).contains("他日英语"));
        assertEquals(View.GONE, v.findViewById(R.id.cl2).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv1_type).getVisibility());
        assertEquals("08:00开课", ((TextView) v.findViewById(R.id.tv1_type)).getText().toString());
    }

    @Test
    public void aDayWithoutClassesShowsTheEmptyPanel() {
        server.table("dayCurr").clear();
        View v = open().getView();
        // With no classes for the day, the empty panel shows and the first card is GONE.
        waitFor(() -> v.findViewById(R.id.cl_none).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, v.findViewById(R.id.cl1).getVisibility());
    }

    @Test
    public void theTabsListMyLiveRecordedCoursesAndCards() {
        View v = open().getView();
        waitFor(() -> texts(v.findViewById(R.id.rv)).contains("初二数学 一次函数直播"));
        // Each tab's rows show their own expiry date: 2027-06-30 for live and 2027-12-31 for
        // recorded.
        assertTrue(texts(v.findViewById(R.id.rv)).contains("有效期至2027-06-30"));
        v.findViewById(R.id.tv_lb).performClick();
        waitFor(() -> texts(v.findViewById(R.id.rv)).contains("初二数学 一次函数精讲"));
        assertTrue(texts(v.findViewById(R.id.rv)).contains("有效期至2027-12-31"));
        v.findViewById(R.id.tv_card).performClick();
        waitFor(() -> texts(v.findViewById(R.id.rv)).contains("初二数学学习卡"));
    }

    @Test
    public void pullingDownReloadsTheDayAndTheList() {
        // The day starts empty. The class added after the panel shows can only appear through the
        // pull below.
        server.table("dayCurr").clear();
        LearnFragment learn = open();
        View v = learn.getView();
        waitFor(() -> v.findViewById(R.id.cl_none).getVisibility() == View.VISIBLE);
        addClass(LocalDate.now(), "新排的课", "20:00");
        pull(v, false);
        waitFor(() -> texts(v).contains("新排的课"));

        // A refused list still ends the pull.
        server.route("/User-Server/myCurr/4/0", c -> BackendServer.fail(1, "服务繁忙"));
        pull(v, false);
        settle(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        settle(() -> ((SmartRefreshLayout) v.findViewById(R.id.layout_refresh)).getState() == RefreshState.None);
    }

    @Test
    public void moreOpensAllMyClassesAndARowOpensItsCourse() {
        MainActivity main = signIn();
        View v = startFromMain(main, new LearnFragment()).getView();
        v.findViewById(R.id.tv_more).performClick();
        // tv_more starts ClassDetailActivity, launched here from the intent that main recorded.
        ClassDetailActivity all = launchNext(main, ClassDetailActivity.class);
        View page = all.getWindow().getDecorView();
        waitFor(() -> texts(page).contains("初二数学 一次函数直播"));
        assertTrue(texts(page).containsAll(java.util.List.of("全部课程", "王老师", "2026-12-20 19:00开课", "人教版")));
        tap(page, "初二数学 一次函数直播");
        // Tapping a row writes that course's id into tv_page_content as "id: 101".
        assertEquals("id: 101", ((TextView) all.findViewById(R.id.tv_page_content)).getText().toString());
    }

    @Test
    public void anExpiredSessionLeadsToSignIn() {
        MainActivity main = signIn();
        // The token is expired after sign-in, so the fragment's first requests return an expired
        // session.
        server.find("users", "userId", 1001).put("token", "expired");
        startFromMain(main, new LearnFragment());
        waitFor(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast())
                && shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
