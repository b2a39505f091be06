/*
 * Robolectric tests for the home lists: HomeAllFragment, ClassJXFragment and LoadMoreFragment, run
 * in a signed-in MainActivity against the BackendServer's courses table. They check that the home
 * page shows its banner, navigation entries and course cards, and that 更多 opens the full list.
 * They also cover the free and enrolled card states, and a list handed in through the Bundle whose
 * recorded card opens PyDetailFragment. The last test replaces the content route to check that a
 * failed or empty page ends the load spinner and asks for the same page number again. rows()
 * counts the items of the page's rv list.
 */
package com.talvitro.readbook.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.MainChildScreens;
import com.talvitro.readbook.ui.home.bean.ItemBean;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.pyclass.PyDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class HomeListsTest extends MainChildScreens {

    /**
     * Counts adapter items of the page's rv list, not the children laid out on screen.
     */
    private static int rows(View page) {
        return ((RecyclerView) page.findViewById(R.id.rv)).getAdapter().getItemCount();
    }

    @Test
    public void theHomePageShowsBannerNavsAndCoursesAndMoreOpensTheFullList() {
        MainActivity main = signIn();
        View v = startFromMain(main, new HomeAllFragment()).getView();
        waitFor(() -> texts(v).contains("初二数学 一次函数直播"));
        assertTrue(texts(v).containsAll(List.of("直播课", "录播课", "心理FM", "初二物理 光的折射")));
        assertTrue(texts(v).contains("多版本"));
        // The iv_cz image must have a drawable once the page has loaded.
        assertNotNull(((ImageView) v.findViewById(R.id.iv_cz)).getDrawable());

        tap(v, "更多");
        waitFor(() -> main.findFragment(LoadMoreFragment.class) != null);
        View more = main.findFragment(LoadMoreFragment.class).getView();
        assertEquals("全部课程", ((TextView) more.findViewById(R.id.tv_title)).getText().toString());
        // The full list settles at 4 rows, mixing live courses, the package and the enrolled and
        // free cards.
        settle(() -> rows(more) == 4);
        assertTrue(texts(more).containsAll(List.of("初二数学 一次函数直播", "初一英语 口语直播", "初二全科冲刺包", "已报名", "免费报名")));
    }

    @Test
    public void theChosenCoursesUseTheFreeCardForFreeOnes() {
        View v = startFromMain(signIn(), new ClassJXFragment()).getView();
        waitFor(() -> texts(v).contains("初二物理 光的折射"));
        assertTrue(texts(v).containsAll(List.of("初二数学 一次函数直播", "免费报名", "共 10 课程")));
    }

    @Test
    public void anEnrolledCourseReadsEnrolledOnTheHomeCards() {
        View v = startFromMain(signIn(), new HomeAllFragment()).getView();
        waitFor(() -> texts(v).contains("初二数学 一次函数直播"));
        assertTrue(texts(v).contains("已报名"));
        // The enrolled course's price text ￥30.0 must not appear; its card shows 已报名 instead.
        assertFalse(texts(v).contains("￥30.0"));
    }

    @Test
    public void aHandedInListShowsRecordedCardsThatOpenTheirCourse() {
        MainActivity main = signIn();
        // A single ItemBean with contentId "31" is passed under "content" with type "1" and a
        // title. The list is built from these arguments instead of its own request, and tapping
        // the card opens course 31.
        ArrayList<ItemBean> content = new ArrayList<>();
        ItemBean bean = new ItemBean();
        bean.setContentId("31");
        bean.setName("初二数学 一次函数精讲");
        content.add(bean);
        Bundle args = new Bundle();
        args.putString("type", "1");
        args.putString("title", "推荐录播");
        args.putSerializable("content", content);
        main.findFragment(MainFragment.class).start(LoadMoreFragment.newInstance(args));
        waitFor(() -> main.findFragment(LoadMoreFragment.class) != null && main.findFragment(LoadMoreFragment.class).getView() != null);
        tap(main.findFragment(LoadMoreFragment.class).getView(), "初二数学 一次函数精讲");
        waitFor(() -> main.findFragment(PyDetailFragment.class) != null);
        assertEquals("31", main.findFragment(PyDetailFragment.class).getArguments().getString("pyId"));
    }

    @Test
    public void aFailedPageStopsTheSpinnerAndIsAskedForAgain() {
        // Eight extra live courses, ids 110 to 117 with contentStyleId "1", are added to the list
        // that contentId "1" loads. The first page then settles at 10 rows.
        for (int i = 0; i < 8; i++) {
            JSONObject c = new JSONObject();
            c.put("kind", "zb");
            c.put("id", 110 + i);
            c.put("courseName", "加开直播" + i);
            c.put("price", 10);
            c.put("curriculumStart", "2026-12-23 19:00:00");
            c.put("contentStyleId", "1");
            server.table("courses").add(c);
        }
        Bundle args = new Bundle();
        args.putString("type", "0");
        args.putString("title", "全部课程");
        args.putString("contentId", "1");
        MainActivity main = signIn();
        View v = startFromMain(main, LoadMoreFragment.newInstance(args)).getView();
        settle(() -> rows(v) == 10);

        List<String> pagesAsked = new ArrayList<>();
        // Call 1 fails, call 2 answers ok with no data, and call 3 fails again.
        server.route("/contentStyle/getContentStyleContent", c -> {
            pagesAsked.add(c.param("page"));
            // The second answer has no data, which fails the same way.
            return pagesAsked.size() == 2 ? BackendServer.ok(null) : BackendServer.fail(1, "服务繁忙");
        });
        pull(v, true);
        settle(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        SmartRefreshLayout layout = v.findViewById(R.id.layout_refresh);
        // The spinner must be back to None before the next pulls, so each pull starts a fresh
        // request.
        settle(() -> layout.getState() == RefreshState.None);
        pull(v, true);
        pull(v, true);
        settle(() -> pagesAsked.size() == 3);
        // Every request asks for page "2" and the list keeps its 10 rows, so neither a failure nor
        // an empty answer moves the page counter or changes the rows.
        assertEquals(List.of("2", "2", "2"), pagesAsked);
        assertEquals(10, rows(v));
    }
}
