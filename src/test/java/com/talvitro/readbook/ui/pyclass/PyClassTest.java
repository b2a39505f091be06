/*
 * Robolectric tests of the recorded-course screens: the course list, type pages, course detail
 * with its outline and video, collecting, and the teacher page. Screens are opened by posting
 * QRCodeEvent scans on the default EventBus, or by starting a fragment on MainFragment. Views are
 * then found by exact text or by RecyclerView row. Results are read back from the screens and from
 * the test server's tables, such as lbPlays and lbCollects, and some server routes are replaced
 * per test to feed empty or late answers.
 */
package com.talvitro.readbook.ui.pyclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.AppTest;
import com.talvitro.readbook.AppTestCase;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.event.QRCodeEvent;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.ui.main.MainFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
// A tall screen, so that every row of the lists is laid out.
@Config(qualifiers = "h2000dp")
public class PyClassTest extends AppTestCase {

    private static void scan(String code) {
        // The -1 and a JSON text with type and id are posted as a scan. The tests use type 6 to
        // open the course list and type 5 to open a course detail.
        EventBus.getDefault().post(new QRCodeEvent(-1, code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> texts(View v) {
        return AppTest.texts(v);
    }

    /** The visible view that shows exactly this text, or null. */
    public static View withText(View root, String text) {
        // A view that is not VISIBLE ends the search for its whole subtree, so texts inside hidden
        // containers never match.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the list row that shows the text. */
    public static void tapRow(RecyclerView list, String text) {
        // Only rows the RecyclerView has laid out as children are searched, which is why the class
        // asks for a tall screen. A missing row fails with the texts that were present.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    public static void tap(View root, String text) {
        // Matching is exact, so 收藏 does not match 已收藏. The visibility check keeps hidden copies of
        // a text from being tapped.
        withText(root, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int rows(View page) {
        // This counts the adapter's items, not the laid-out rows, so it stays correct for lists
        // longer than the screen.
        return ((RecyclerView) page.findViewById(R.id.rv)).getAdapter().getItemCount();
    }

    private static View openDetail(MainActivity main, String id) {
        scan("{\"type\":\"5\",\"id\":\"" + id + "\"}");
        View page = main.findFragment(PyDetailFragment.class).getView();
        // Course 31 has six lessons and every other id opened here has two, so the 共N节课 text shows
        // the detail has loaded; for id 51 the wait is for 共2节课.
        waitFor(() -> texts(page).contains("共" + (id.equals("31") ? 6 : 2) + "节课"));
        return page;
    }

    @Test
    public void theCourseListFiltersByTypeAndVersionAndLoadsTenAPage() {
        MainActivity main = signIn();
        scan("{\"type\":\"6\",\"id\":\"1\"}");
        View page = main.findFragment(PyClassFragment.class).getView();
        // The first page holds 10 courses, and the version bar and type filter must also have
        // loaded before filtering.
        waitFor(() -> rows(page) == 10 && texts(page).contains("北师大版") && texts(page).contains("实验课"));
        assertTrue(texts(page).contains("初二数学 一次函数精讲"));
        assertTrue(texts(page).contains("李老师"));
        pull(page, true);
        // After pull(page, true) the count rises from 10 to 12, so all 12 courses are now listed.
        waitFor(() -> rows(page) == 12);

        tap(page, "实验课");
        // 实验课 alone leaves a single course, the 物理 experiment.
        waitFor(() -> rows(page) == 1 && texts(page).contains("初二物理 声现象实验"));
        tap(page, "人教版");
        // No course is both 实验课 and 人教版, so the empty notice shows.
        waitFor(() -> texts(page).contains("暂无课程"));
        // Back to every type, still 人教版: the 11 math courses.
        tap(page, "全部");
        waitFor(() -> rows(page) == 10 && texts(page).contains("初二数学 一次函数精讲"));
        // The experiment course is not 人教版, as the empty result above showed, so it stays out
        // under 全部.
        assertFalse(texts(page).contains("初二物理 声现象实验"));

        // A type's own page lists only that type.
        Bundle bundle = new Bundle();
        bundle.putString("title", "实验课");
        bundle.putString("typeId", "2");
        main.findFragment(MainFragment.class).start(PyTypeClassFragment.newInstance(bundle));
        shadowOf(Looper.getMainLooper()).idle();
        View typePage = main.findFragment(PyTypeClassFragment.class).getView();
        waitFor(() -> texts(typePage).contains("初二物理 声现象实验"));
        assertEquals(1, rows(typePage));
        // The type page names its own type and no other.
        assertTrue(texts(typePage).contains("实验课"));
        assertFalse(texts(typePage).contains("同步课"));
    }

    @Test
    public void aCourseOpensItsDetailWithTheOutlineOpenedAlongTheFirstPath() {
        MainActivity main = signIn();
        scan("{\"type\":\"6\",\"id\":\"1\"}");
        View list = main.findFragment(PyClassFragment.class).getView();
        waitFor(() -> texts(list).contains("初二数学 一次函数精讲"));
        tapRow(list.findViewById(R.id.rv), "初二数学 一次函数精讲");
        View page = main.findFragment(PyDetailFragment.class).getView();
        waitFor(() -> texts(page).contains("共6节课"));
        assertTrue(texts(page).contains("初二数学 一次函数精讲"));
        assertTrue(texts(page).contains("主讲：李老师"));
        RecyclerView outline = page.findViewById(R.id.rv);
        // Rows marked ▶ are lessons. Chapter one and its section 1.1, the first path, are open,
        // while chapter two is closed.
        assertEquals(Arrays.asList("第一章 一次函数", "1.1 函数", "▶ 函数的概念", "▶ 函数的表示方法",
                "▶ 1.2 一次函数的图像", "第二章 一次函数的应用", "▶ 期末复习"), texts(outline));
        // A chapter opens and closes on a tap.
        tapRow(outline, "第二章 一次函数的应用");
        // Opening chapter two brings its lesson 2.2 into view.
        assertTrue(texts(outline).contains("▶ 2.2 方案选择"));
        tapRow(outline, "1.1 函数");
        // Tapping the open section 1.1 closes it and hides its lessons.
        assertFalse(texts(outline).contains("▶ 函数的概念"));
    }

    @Test
    public void anEmptyVersionAnswerAndAFailureAfterTheDetailClosedAreLeftAlone() {
        // The versions route answers with an empty body, so the version bar holds only 全部.
        server.route("/lbCurriculum/getLbversion", c -> "");
        // The detail answer arrives 500 ms late and is not JSON, so it lands after the detail has
        // been popped below.
        server.route("/lbCurriculum/getLbCurrDetails/", c -> {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            return "<html>";
        });
        MainActivity main = signIn();
        scan("{\"type\":\"6\",\"id\":\"1\"}");
        View list = main.findFragment(PyClassFragment.class).getView();
        waitFor(() -> rows(list) == 10);
        assertEquals(Arrays.asList("全部"), texts(list.findViewById(R.id.ll_versions)));
        tapRow(list.findViewById(R.id.rv), "初二数学 一次函数精讲");
        // The detail is popped before its answer comes, and settleRequests lets that late answer
        // arrive while the list is on top.
        main.findFragment(PyDetailFragment.class).pop();
        settleRequests();
        // The list keeps its courses after the late failure.
        assertTrue(texts(list).contains("初二数学 一次函数精讲"));
    }

    @Test
    public void aLessonPlaysItsAddressAndTheDetailThenOpensAtIt() {
        MainActivity main = signIn();
        View page = openDetail(main, "31");
        RecyclerView outline = page.findViewById(R.id.rv);
        tapRow(outline, "第二章 一次函数的应用");
        tapRow(outline, "▶ 2.2 方案选择");
        // Tapping a lesson names it in the 正在播放 line once playback starts.
        waitFor(() -> texts(page).contains("正在播放：2.2 方案选择"));
        VideoView video = page.findViewById(R.id.video_view);
        // The VideoView is given the lesson's address, and the play is stored in lbPlays under
        // outline id 122.
        assertEquals("https://video-hd.example/lb/31/122.mp4", shadowOf(video).getVideoURIString());
        JSONObject play = server.table("lbPlays").getJSONObject(0);
        assertEquals("122", play.getString("outlineId"));

        // Refreshing lists the lessons once and opens the outline at the lesson last played.
        pull(page, false);
        // Section 1.1 disappearing shows that the refreshed outline has replaced the old one.
        waitFor(() -> !texts(outline).contains("1.1 函数"));
        // The count is still 共6节课 after the refresh, not doubled.
        assertEquals("共6节课", ((TextView) page.findViewById(R.id.tv_count)).getText().toString());
        assertEquals(Arrays.asList("第一章 一次函数", "第二章 一次函数的应用", "▶ 2.1 行程问题", "▶ 2.2 方案选择",
                "▶ 期末复习"), texts(outline));
    }

    @Test
    public void collectingACourseTogglesAndIsStored() {
        MainActivity main = signIn();
        View page = openDetail(main, "31");
        // Before any tap the button reads 收藏, so no exact 已收藏 text is found.
        assertNull(withText(page, "已收藏"));
        tap(page, "收藏");
        waitFor(() -> withText(page, "已收藏") != null);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The server's lbCollects table gains a row with lbCurrId 31, and the second tap removes
        // it again.
        assertTrue(server.table("lbCollects").stream().anyMatch(r -> "31".equals(((JSONObject) r).getString("lbCurrId"))));
        tap(page, "已收藏");
        waitFor(() -> withText(page, "收藏") != null);
        assertFalse(server.table("lbCollects").stream().anyMatch(r -> "31".equals(((JSONObject) r).getString("lbCurrId"))));
        // A course collected before shows so.
        View other = openDetail(main, "51");
        assertTrue(texts(other).contains("已收藏"));
    }

    @Test
    public void aCourseOpenedFromTheTeacherPageShowsThatCourse() {
        MainActivity main = signIn();
        View detail = openDetail(main, "31");
        // The lecturer line opens the teacher page for that course.
        tap(detail, "主讲：李老师");
        View page = main.findFragment(PyTeacherFragment.class).getView();
        waitFor(() -> texts(page).contains("初二数学 全等三角形"));
        tapRow(page.findViewById(R.id.rv), "初二数学 全等三角形");
        // The same detail view switches to the tapped course, so the earlier title is gone from
        // it.
        waitFor(() -> texts(detail).contains("初二数学 全等三角形"));
        assertFalse(texts(detail).contains("初二数学 一次函数精讲"));
    }

    @Test
    public void aCourseAddedWhileTheServerRunsOpensItsDetail() {
        // Course 51's row is copied and given id 52 and a new name, and it is added before signing
        // in.
        JSONObject course = (JSONObject) server.find("lbCourses", "id", "51").clone();
        course.put("id", "52");
        course.put("name", "初二物理 光的反射实验");
        server.table("lbCourses").add(course);
        View page = openDetail(signIn(), "52");
        assertTrue(texts(page).contains("初二物理 光的反射实验"));
    }

    @Test
    public void theTeacherPageShowsTheTeacherAndTheirCourses() {
        MainActivity main = signIn();
        View detail = openDetail(main, "51");
        tap(detail, "主讲：张老师");
        View page = main.findFragment(PyTeacherFragment.class).getView();
        waitFor(() -> texts(page).contains("物理竞赛教练，课堂以实验为主。"));
        assertTrue(texts(page).contains("张老师"));
        // 张老师 has exactly one course, the one the detail was opened from.
        assertEquals(1, rows(page));
        assertTrue(texts(page).contains("初二物理 声现象实验"));
    }
}
