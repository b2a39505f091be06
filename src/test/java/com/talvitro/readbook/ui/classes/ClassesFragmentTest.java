/*
 * Robolectric tests that run ClassesFragment inside a signed-in MainActivity, backed by a
 * BackendServer whose tables and routes the tests read or replace. Most tests call open() first;
 * it sets the main and classes fields that list() and rows() read, so those helpers must not run
 * before it. The live tab is checked first: it starts on the user's grade, subject tabs and the
 * grade drawer filter it, and its cards show enrolled, free and paid states. The recorded tab is
 * checked for paging, type icons, the version bar and a quick tab switch. The last two tests cover
 * a failed recorded page and the version badge on ClassDetailActivity rows.
 */
package com.talvitro.readbook.ui.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.MainChildScreens;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.ui.pyclass.PyDetailFragment;
import com.talvitro.readbook.ui.pyclass.PyTypeClassFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ClassesFragmentTest extends MainChildScreens {

    /**
     * Set by open() and used by later steps to look up fragments pushed on top of the classes
     * screen.
     */
    private MainActivity main;
    /**
     * Set by open(); list() and rows() read its view on each call.
     */
    private ClassesFragment classes;

    private void open() {
        main = signIn();
        classes = startFromMain(main, new ClassesFragment());
    }

    /**
     * Looks the list up again on every call, so it always returns whichever list the shown tab has
     * filled.
     */
    private RecyclerView list() {
        return classes.getView().findViewById(R.id.rv);
    }

    /**
     * Counts adapter items rather than laid-out children, so rows scrolled out of the window still
     * count.
     */
    private int rows() {
        return list().getAdapter().getItemCount();
    }

    @Test
    public void opensOnTheLiveCoursesOfTheUsersGradeWithThePackagesFirst() {
        open();
        View v = classes.getView();
        // The catalogue is fetched once, the user's grade (初二) and its subjects are shown.
        waitFor(() -> "初二".equals(((TextView) v.findViewById(R.id.tv_nj)).getText().toString()));
        waitFor(() -> texts(v).contains("初二数学 一次函数直播"));
        List<String> shown = texts(v);
        assertTrue(shown.containsAll(List.of("直播课", "录播课", "语文", "数学", "物理", "精选课程包", "初二全科冲刺包", "直播课程")));
        assertTrue(shown.contains("初二物理 光的折射"));
        assertEquals(View.GONE, v.findViewById(R.id.cl_bb).getVisibility()); // the version bar is the recorded tab's
        // A grade-7 live course must be absent, so the opening list is limited to the user's
        // grade.
        assertFalse(shown.contains("初一英语 口语直播"));
        // Enrolled, free and paid cards.
        assertTrue(shown.containsAll(List.of("已报名", "免费报名", "￥199.0", "会员8.5折", "12人已报名")));
    }

    @Test
    public void aSubjectOrAnotherGradeFiltersTheLiveList() {
        open();
        View v = classes.getView();
        waitFor(() -> texts(v).contains("初二数学 一次函数直播"));
        // Picking the 物理 subject tab drops the math course, keeps the physics one and hides the
        // package section.
        tap(v.findViewById(R.id.mc_nj), "物理");
        waitFor(() -> !texts(v).contains("初二数学 一次函数直播"));
        assertTrue(texts(v).contains("初二物理 光的折射"));
        assertFalse(texts(v).contains("精选课程包"));

        tap(v, "初二");
        // The grade picker is a Dialog, taken as the latest one right after the tap.
        Dialog drawer = ShadowDialog.getLatestDialog();
        tap(drawer.findViewById(R.id.rv_class_drawer), "初一");
        // Choosing a grade has to close the drawer at once, with no wait before this check.
        assertFalse(drawer.isShowing());
        assertEquals("初一", ((TextView) v.findViewById(R.id.tv_nj)).getText().toString());
        // The subject tab kept at 物理's place reads 英语 in grade 7, and the list follows it.
        waitFor(() -> texts(v).contains("初一英语 口语直播"));
        assertFalse(texts(v).contains("初二物理 光的折射"));
    }

    @Test
    public void theRecordedTabPagesItsListAndShowsTheCourseTypes() {
        open();
        View v = classes.getView();
        waitFor(() -> texts(v).contains("初二数学 一次函数直播"));
        // Moving to the recorded tab shows the type icons and the version bar.
        tap(v.findViewById(R.id.magic_indicator), "录播课");
        waitFor(() -> texts(v).contains("初二数学 一次函数精讲"));
        assertEquals(View.VISIBLE, v.findViewById(R.id.rv_type).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.cl_bb).getVisibility());
        // The type row is filled from its own request, so this waits until it holds two icons.
        waitFor(() -> ((RecyclerView) v.findViewById(R.id.rv_type)).getAdapter().getItemCount() == 2);
        // The first page holds 10 rows, and the pull below raises the count to 12, so the second
        // page appends two rows and replaces nothing.
        assertEquals(10, rows());
        pull(v, true);
        waitFor(() -> rows() == 12);

        // A type icon opens that type's courses; a recorded card opens its course.
        ((RecyclerView) v.findViewById(R.id.rv_type)).getChildAt(1).performClick();
        waitFor(() -> main.findFragment(PyTypeClassFragment.class) != null);
        // The second type icon (index 1) passes its name as the "title" argument.
        assertEquals("实验课", main.findFragment(PyTypeClassFragment.class).getArguments().getString("title"));
        settleRequests();
        main.findFragment(PyTypeClassFragment.class).pop();
        waitFor(() -> main.findFragment(PyTypeClassFragment.class) == null);
        tap(v, "初二数学 一次函数精讲");
        waitFor(() -> main.findFragment(PyDetailFragment.class) != null);
        // pyId is passed as the string "31", not as a number.
        assertEquals("31", main.findFragment(PyDetailFragment.class).getArguments().getString("pyId"));
    }

    @Test
    public void theVersionBarListsTheVersionsOfTheSubjectAndFiltersByOne() {
        open();
        View v = classes.getView();
        waitFor(() -> texts(v).contains("初二数学 一次函数直播"));
        tap(v.findViewById(R.id.magic_indicator), "录播课");
        // The recorded tab's requests finish before the subject tap, so the list that is counted
        // is the one for 物理.
        settleRequests();
        tap(v.findViewById(R.id.mc_nj), "物理");
        waitFor(() -> rows() == 1);
        TextView bar = v.findViewById(R.id.tv_bb);
        // Opening the version grid changes the bar's text to 收起 for as long as the grid is open.
        v.findViewById(R.id.cl_bb).performClick();
        assertEquals("收起", bar.getText().toString());
        RecyclerView grid = v.findViewById(R.id.rv_bb);
        waitFor(() -> textView(grid, "北师大版") != null);
        tap(grid, "北师大版");
        // Picking a version closes the grid and puts the version's name on the bar, and the list
        // then narrows to that version.
        assertEquals("北师大版", bar.getText().toString());
        assertEquals(View.GONE, grid.getVisibility());
        waitFor(() -> texts(v).contains("初二物理 声现象实验"));

        // Switching tabs with the grid open closes it, and the bar shows the version again.
        v.findViewById(R.id.cl_bb).performClick();
        assertEquals("收起", bar.getText().toString());
        tap(v.findViewById(R.id.magic_indicator), "直播课");
        assertEquals("北师大版", bar.getText().toString());
        // The live tab, then the recorded tab before the live tab's rows hide (200 ms): they stay.
        textView(v.findViewById(R.id.magic_indicator), "直播课").performClick();
        textView(v.findViewById(R.id.magic_indicator), "录播课").performClick();
        // Idling one second runs well past the 200 ms hide, so the checks below see whether that
        // delayed hide still ran after the return to the recorded tab.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, v.findViewById(R.id.rv_type).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.cl_bb).getVisibility());
    }

    @Test
    public void aFailedRecordedPageStopsTheSpinnerAndIsAskedForAgain() {
        open();
        View v = classes.getView();
        waitFor(() -> texts(v).contains("初二数学 一次函数直播"));
        tap(v.findViewById(R.id.magic_indicator), "录播课");
        waitFor(() -> texts(v).contains("初二数学 一次函数精讲"));
        // The replacement route fails every call and records the page it was asked for, so two
        // pulls show whether a failed page moves the page counter.
        List<String> pagesAsked = new ArrayList<>();
        server.route("/lbCurriculum/getLbCurriculum", c -> {
            pagesAsked.add(c.param("page"));
            return BackendServer.fail(1, "服务繁忙");
        });
        pull(v, true);
        pull(v, true);
        settle(() -> pagesAsked.size() == 2);
        // Both requests ask for page "2": the failed page is requested again, and the count does
        // not move on to 3.
        assertEquals(List.of("2", "2"), pagesAsked);
    }

    @Test
    public void aCourseWithoutAVersionShowsNoVersionBadge() {
        signIn();
        // Course 101 is cloned and the clone is given id 102, a new name and no jcversion key, so
        // one row has a version and the other does not.
        JSONObject c = (JSONObject) server.find("myCurr", "id", "101").clone();
        c.put("id", "102");
        c.put("courseName", "初二物理 光的折射");
        c.remove("jcversion");
        server.table("myCurr").add(c);
        View page = launch(ClassDetailActivity.class, null).getWindow().getDecorView();
        waitFor(() -> texts(page).contains("初二物理 光的折射"));
        // The badge is looked up inside the row that holds the clone's name, so the versioned row
        // for 101 does not affect the check.
        View row = (View) textView(page, "初二物理 光的折射").getParent();
        assertEquals(View.GONE, row.findViewById(R.id.tv1_banben).getVisibility());
    }
}
