/*
 * Tests the coupon page's tabs: the default unused tab, tv_yh_y for used and tv_yh_g for expired.
 * Before each test the user's holdings are cleared, and each test adds its own through hold, which
 * writes a coupon row and a holding row for user 1001. Validity dates are set relative to the
 * current time, so the rules for expiry and soon-due marking are checked without fixed dates. open
 * starts the page over the main screen, and row finds a coupon's row in the visible tab's list.
 * The tests cover listing by status, empty messages, a failed refresh, the use button and the
 * soon-due mark.
 */
package com.talvitro.readbook.ui.mine.youhui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.talvitro.readbook.AppTest;
import com.talvitro.readbook.AppTestCase;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.questionbank.QuestBankFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MyYouHuiFragmentTest extends AppTestCase {
    /**
     * One day in milliseconds, 86,400,000, as a long.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /** The user's coupons are the ones each test adds. */
    @Before
    public void noCoupons() {
        // Only holdings are removed; coupon rows added by earlier hold calls stay in the coupons
        // table.
        server.table("userCoupons").clear();
    }

    /** A coupon valid from now + fromDays to now + toDays, held by the signed-in user with the status. */
    private static void hold(String id, String name, int fromDays, int toDays, int status) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JSONObject coupon = new JSONObject();
        coupon.put("couponsId", id);
        coupon.put("couponsName", name);
        // Price 10 and condition 50 show up on the row as "￥10" and "满50元使用".
        coupon.put("price", "10");
        coupon.put("condition", "50");
        coupon.put("instructions", "满50元可用");
        // fromDays is promoted to long before multiplying, so -60 days is -5,184,000,000 ms
        // without int overflow.
        coupon.put("useStartTime", f.format(new Date(System.currentTimeMillis() + fromDays * DAY)));
        coupon.put("useEndTime", f.format(new Date(System.currentTimeMillis() + toDays * DAY)));
        server.table("coupons").add(coupon);
        JSONObject held = new JSONObject();
        held.put("userId", 1001);
        held.put("couponId", id);
        // In these tests status 0 lands in the unused tab and 1 in the used tab.
        held.put("status", status);
        server.table("userCoupons").add(held);
    }

    private static MyYouHuiFragment open() {
        MainActivity main = signIn();
        MyYouHuiFragment coupons = new MyYouHuiFragment();
        main.findFragment(MainFragment.class).start(coupons);
        shadowOf(Looper.getMainLooper()).idle();
        return coupons;
    }

    private static List<String> texts(Fragment f) {
        return AppTest.texts(f.getView());
    }

    /** The row of the coupon on the shown page. */
    private static View row(MyYouHuiFragment coupons, String name) {
        // Each tab page has its own rv, so only the visible page is searched; if no row shows the
        // name an AssertionError is thrown.
        for (Fragment page : coupons.getChildFragmentManager().getFragments()) {
            if (!page.isVisible()) continue;
            RecyclerView rv = page.getView().findViewById(R.id.rv);
            for (int i = 0; i < rv.getChildCount(); i++) {
                TextView title = rv.getChildAt(i).findViewById(R.id.tv_yh_name);
                if (title != null && name.equals(title.getText().toString())) return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void eachTabListsTheCouponsOfItsStatus() {
        hold("901", "新人立减券", -30, 60, 0);
        hold("902", "课程满减券", -30, 60, 1);
        // Status 0 with an end one day ago, so it should appear only in the expired tab.
        hold("903", "过期满减券", -30, -1, 0);
        MyYouHuiFragment coupons = open();
        waitFor(() -> texts(coupons).contains("新人立减券"));
        List<String> unused = texts(coupons);
        assertTrue(unused.containsAll(List.of("￥10", "满50元使用", "(满50元可用)", "去使用")));
        assertFalse(unused.contains("课程满减券"));
        assertFalse(unused.contains("过期满减券"));

        coupons.getView().findViewById(R.id.tv_yh_y).performClick();
        waitFor(() -> texts(coupons).contains("课程满减券"));
        assertFalse(texts(coupons).contains("新人立减券"));
        assertEquals("已使用", ((TextView) row(coupons, "课程满减券").findViewById(R.id.tv_type)).getText().toString());
        assertEquals(View.GONE, row(coupons, "课程满减券").findViewById(R.id.tv_to_use).getVisibility());

        // An unused coupon past its end is an expired one.
        coupons.getView().findViewById(R.id.tv_yh_g).performClick();
        waitFor(() -> texts(coupons).contains("过期满减券"));
        assertEquals("已过期", ((TextView) row(coupons, "过期满减券").findViewById(R.id.tv_type)).getText().toString());
    }

    @Test
    public void emptyTabsSayThereIsNoCouponOfThatStatus() {
        MyYouHuiFragment coupons = open();
        waitFor(() -> texts(coupons).contains("暂无未使用的优惠券"));
        coupons.getView().findViewById(R.id.tv_yh_y).performClick();
        waitFor(() -> texts(coupons).contains("暂无已使用的优惠券"));
        coupons.getView().findViewById(R.id.tv_yh_g).performClick();
        waitFor(() -> texts(coupons).contains("暂无已过期的优惠券"));
    }

    @Test
    public void aRefusedRefreshEndsThePull() {
        MyYouHuiFragment coupons = open();
        waitFor(() -> texts(coupons).contains("暂无未使用的优惠券"));
        // From here on the coupon query answers with error code 1 and the message "查询失败".
        server.route("/coupons/getUserCoupons", c -> BackendServer.fail(1, "查询失败"));
        // The first child page is the unused tab, the one on show.
        SmartRefreshLayout layout = coupons.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.layout_refresh);
        layout.autoRefresh();
        waitFor(() -> ShadowToast.showedToast("查询失败"));
        // The pull must end, with the layout back in state None, even though the request was
        // refused.
        settle(() -> layout.getState() == RefreshState.None);
    }

    @Test
    public void usingACouponClosesThePageAndShowsTheSecondTab() {
        hold("901", "新人立减券", -30, 60, 0);
        MyYouHuiFragment coupons = open();
        waitFor(() -> texts(coupons).contains("新人立减券"));
        MainActivity main = (MainActivity) coupons.getActivity();
        // Tapping "去使用" closes the coupon page and makes QuestBankFragment the visible child of
        // the main screen.
        row(coupons, "新人立减券").findViewById(R.id.tv_to_use).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.findFragment(MyYouHuiFragment.class));
        Fragment shown = null;
        for (Fragment f : main.findFragment(MainFragment.class).getChildFragmentManager().getFragments()) {
            if (f.isVisible()) shown = f;
        }
        assertEquals(QuestBankFragment.class, shown.getClass());
    }

    @Test
    public void onlyCouponsEndingWithinThreeDaysAreMarkedAsSoonDue() {
        // 长期券 ends in 2 days, within 3, so it is marked "即将到期"; 短期券 ends in 7, so its tv_type
        // stays INVISIBLE, and although it starts in 5 days it is still listed as unused.
        hold("901", "长期券", -60, 2, 0);
        hold("902", "短期券", 5, 7, 0);
        MyYouHuiFragment coupons = open();
        waitFor(() -> texts(coupons).contains("短期券"));
        TextView longOne = row(coupons, "长期券").findViewById(R.id.tv_type);
        assertEquals(View.VISIBLE, longOne.getVisibility());
        assertEquals("即将到期", longOne.getText().toString());
        assertEquals(View.INVISIBLE, row(coupons, "短期券").findViewById(R.id.tv_type).getVisibility());
    }
}
