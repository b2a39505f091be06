/*
 * Robolectric tests of the member centre, started on top of MainFragment for a signed-in user. A
 * tier tab in magic_indicator picks what the banner shows, what rv_member lists (privileges, then
 * prices) and what rv_classes lists (course sections, each with a title row and a more link). The
 * helpers find views by their exact text with a depth-first search over the view tree. Further
 * tests cover the paged more page, payment and course detail pages, reloads after PayEvent, and
 * server refusals shown as toasts.
 */
package com.talvitro.readbook.ui.mine.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.talvitro.readbook.AppTest;
import com.talvitro.readbook.AppTestCase;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.event.PayEvent;
import com.talvitro.readbook.ui.login.LoginActivity;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.mine.member.adapter.MemInfoAdapter;
import com.talvitro.readbook.ui.pay.PayFragment;
import com.talvitro.readbook.ui.pyclass.PyDetailFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MemberFragmentTest extends AppTestCase {

    private static MemberFragment open() {
        MainActivity main = signIn();
        MemberFragment member = new MemberFragment();
        main.findFragment(MainFragment.class).start(member);
        // Waits for the view, for every progress dialog to close and for the course sections, so
        // each test starts from a fully loaded first tier.
        settle(() -> member.getView() != null && !loading() && !texts(member, R.id.rv_classes).isEmpty());
        return member;
    }

    private static boolean loading() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only a ProgressDialog still showing counts as loading; closed ones stay in
            // ShadowDialog's list.
            if (d instanceof ProgressDialog && d.isShowing()) return true;
        }
        return false;
    }

    private static List<String> texts(MemberFragment member, int id) {
        return AppTest.texts(member.getView().findViewById(id));
    }

    /** The view under root whose text is the given one. */
    private static View withText(View root, String text) {
        // Depth-first search that checks the root before its children and returns the first match
        // in child order, or null if none matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row (a direct child of the RecyclerView) that shows the text. */
    private static View row(MemberFragment member, int listId, String text) {
        RecyclerView rv = member.getView().findViewById(listId);
        // Only rows laid out right now are searched, so a row that is scrolled out of view is not
        // found.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (withText(rv.getChildAt(i), text) != null) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    private static void tapTier(MemberFragment member, String name) {
        // The tab is found by its visible name; a missing name makes withText return null and this
        // call throw.
        withText(member.getView().findViewById(R.id.magic_indicator), name).performClick();
    }

    @Test
    public void theCentreShowsTheFirstTierWithItsPrivilegesPricesAndCourses() {
        MemberFragment member = open();
        assertTrue(texts(member, R.id.magic_indicator).containsAll(Arrays.asList("黄金", "钻石", "体验")));
        assertTrue(texts(member, R.id.banner).contains("黄金卡会员"));
        // rv_member lists the privileges header and its privileges, then the packages header and
        // the prices.
        assertEquals(Arrays.asList("会员特权", "精品直播", "培优录播", "专属答疑", "会员套餐", "￥98", "￥268"),
                texts(member, R.id.rv_member));
        // Each section is its title, a more link, then its courses: two live courses and one
        // recorded course here.
        assertEquals(Arrays.asList("会员精品直播", "更多", "初二数学 一次函数直播", "初二物理 光的折射",
                "会员培优录播", "更多", "初二数学 一次函数精讲"), texts(member, R.id.rv_classes));
    }

    @Test
    public void aTierTabShowsThatTiersPrivilegesAndCourses() {
        MemberFragment member = open();
        // This tier has prices but no privileges.
        tapTier(member, "体验");
        // With no privileges, the privileges header is left out too, not shown empty.
        settle(() -> texts(member, R.id.rv_member).equals(Arrays.asList("会员套餐", "￥9.9")));
        settle(() -> texts(member, R.id.rv_classes).equals(Arrays.asList("会员精品直播", "更多", "初二数学 一次函数直播")));
        tapTier(member, "钻石");
        settle(() -> texts(member, R.id.rv_member).equals(Arrays.asList("会员特权", "全部直播", "全部录播", "会员套餐", "￥598")));
        // This tier has no live courses, so its live section is left out.
        settle(() -> texts(member, R.id.rv_classes).equals(Arrays.asList("会员培优录播", "更多", "初二数学 一次函数精讲")));
    }

    @Test
    public void moreOpensTheSectionsPageOfThatTier() throws IOException {
        JSONArray recorded = server.find("vips", "id", "1").getJSONArray("lbCurrs");
        // Adds twelve recorded courses, with ids 71 to 712, to the first tier's one, for thirteen
        // in all.
        for (int i = 1; i <= 12; i++) {
            JSONObject course = new JSONObject();
            course.put("id", "7" + i);
            course.put("name", "录播课" + i);
            recorded.add(course);
        }
        MemberFragment member = open();
        // The centre shows the first 8 recorded courses; "more" opens all of them.
        MemInfoAdapter sections = (MemInfoAdapter) ((RecyclerView) member.getView().findViewById(R.id.rv_classes)).getAdapter();
        // The centre's adapter holds 12 entries: the live title, 2 live courses, the recorded
        // title and 8 of the 13 recorded courses.
        assertEquals(1 + 2 + 1 + 8, sections.getData().size());
        row(member, R.id.rv_classes, "会员培优录播").findViewById(R.id.tv_enter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MemMoreFragment more = ((MainActivity) member.getActivity()).findFragment(MemMoreFragment.class);
        // The more page gets the section type, 1 for recorded here, and the tier's id.
        assertEquals("1", more.getArguments().getString("type"));
        assertEquals("1", more.getArguments().getString("vipId"));
        assertTrue(AppTest.texts(more.getView()).contains("会员培优录播"));
        // Its first page of the tier's 13 recorded courses.
        RecyclerView list = more.getView().findViewById(R.id.rv);
        // The first page holds 10 of the 13 courses.
        settle(() -> list.getAdapter().getItemCount() == 10);
        // Pulling up loads the next page under it; a pull that fails ends, and the next asks again.
        SmartRefreshLayout refresh = more.getView().findViewById(R.id.layout_refresh);
        settle(() -> refresh.getState() == RefreshState.None);
        // The old server is kept so its data can be copied, with the added courses, into the
        // restarted one.
        BackendServer up = server;
        int port = URI.create(up.baseUrl()).getPort();
        up.stop();
        refresh.autoLoadMore();
        // The failed pull must end and return to the idle state, or the next pull could not start.
        settle(() -> refresh.getState() == RefreshState.None);
        server = BackendServer.start(port);
        // The restarted server gets the first one's data, so the remaining 3 courses are there to
        // load.
        server.db.putAll(up.db);
        refresh.autoLoadMore();
        // The second pull adds the last 3 under the first 10.
        settle(() -> list.getAdapter().getItemCount() == 13);
    }

    @Test
    public void aPriceOpensItsPaymentAndARecordedCourseItsDetail() {
        MemberFragment member = open();
        MainActivity main = (MainActivity) member.getActivity();
        row(member, R.id.rv_member, "￥268").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Bundle pay = main.findFragment(PayFragment.class).getArguments();
        // The ￥268 package is paid as product 12, with the fixed name and the values 6 and -1.
        assertEquals("12", pay.getString("productId"));
        assertEquals("268", pay.getString("price"));
        assertEquals("会员支付", pay.getString("productName"));
        assertEquals("6", pay.getString("currOrPackage"));
        assertEquals("-1", pay.getString("regionType"));

        // Closes the payment page, so the centre's rows are laid out and can be tapped again.
        main.findFragment(PayFragment.class).pop();
        shadowOf(Looper.getMainLooper()).idle();
        row(member, R.id.rv_classes, "初二数学 一次函数精讲").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("31", main.findFragment(PyDetailFragment.class).getArguments().getString("pyId"));
    }

    @Test
    public void aPaidMembershipShowsAfterTheSuccessfulPayment() {
        MemberFragment member = open();
        JSONObject paid = new JSONObject();
        paid.put("userId", 1001);
        paid.put("overTime", "2030-12-31 23:59:59");
        // Gives user 1001 a membership of the first tier that ends at a known time.
        server.find("vips", "id", "1").getJSONArray("members").add(paid);
        EventBus.getDefault().post(new PayEvent(false));
        // An unpaid event must not reload; a second of main-looper time gives a reload the chance
        // to show up if one started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(texts(member, R.id.banner).contains("会员有效期至2030-12-31 23:59:59"));

        EventBus.getDefault().post(new PayEvent(true));
        settle(() -> texts(member, R.id.banner).contains("会员有效期至2030-12-31 23:59:59"));
    }

    @Test
    public void aPaymentOnAnotherTierShowsItsCoursesOnce() {
        MemberFragment member = open();
        tapTier(member, "钻石");
        settle(() -> texts(member, R.id.rv_classes).equals(Arrays.asList("会员培优录播", "更多", "初二数学 一次函数精讲")));
        EventBus.getDefault().post(new PayEvent(true));
        settle(() -> !loading());
        // Two entries mean one title row and one course: the reload after payment does not add the
        // courses a second time.
        assertEquals(2, ((RecyclerView) member.getView().findViewById(R.id.rv_classes)).getAdapter().getItemCount());
    }

    @Test
    public void theServersRefusalsShowItsMessage() {
        MemberFragment member = open();
        // With tier 3 removed, the server refuses the request, the toast shows its message and no
        // courses are listed.
        server.table("vips").remove(server.find("vips", "id", "3"));
        tapTier(member, "体验");
        settle(() -> "该会员不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(texts(member, R.id.rv_classes).isEmpty());

        MainActivity main = (MainActivity) member.getActivity();
        // Changing the stored token makes the next request's token expired.
        server.find("users", "phone", "13800000001").put("token", "expired");
        // Resets the toasts, so showedToast only matches one shown after this point.
        ShadowToast.reset();
        EventBus.getDefault().post(new PayEvent(true));
        settle(() -> ShadowToast.showedToast("登录已过期，请重新登录"));
        // The expired session also starts the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
