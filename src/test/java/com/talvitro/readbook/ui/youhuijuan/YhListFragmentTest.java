/*
 * Drives the coupon list screen inside a signed-in MainActivity under Robolectric, and checks both
 * what the rows show and what the server's userCoupons table holds afterwards. Each test opens
 * YhListFragment, either by posting a QRCodeEvent or by starting it from MainFragment with a
 * "type" argument of 0. It waits in list() for the fragment, its view and a given coupon's text,
 * then finds that coupon's claim button by the row's text and taps it with click(). Finally it
 * waits for the button text and toast before checking the claim record with holds().
 */
package com.talvitro.readbook.ui.youhuijuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class YhListFragmentTest extends AppTestCase {

    /**
     * Taps the view and lets the main thread run: ButterKnife's click handlers ignore further taps until
     * a task they post has run, so every tap is followed by that.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of the coupon screen on top, once it shows the coupon. */
    private static ViewGroup list(MainActivity main, String coupon) {
        // Two waits are needed: the rows can fill in after the view exists, so reading R.id.rv
        // before the first settle, or rows before the second, could fail.
        settle(() -> main.findFragment(YhListFragment.class) != null && main.findFragment(YhListFragment.class).getView() != null);
        ViewGroup list = main.findFragment(YhListFragment.class).getView().findViewById(R.id.rv);
        settle(() -> AppTest.texts(list).contains(coupon));
        return list;
    }

    /** What the claim button of the coupon's row reads. */
    private static TextView claimButton(ViewGroup list, String coupon) {
        // Only the list's current children are searched, so a coupon whose row is not laid out
        // gives the AssertionError below.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppTest.texts(row).contains(coupon)) return row.findViewById(R.id.tv_to_use);
        }
        throw new AssertionError("no row shows " + coupon);
    }

    /**
     * True when any record in the server's userCoupons table pairs this user id with this coupon
     * id; couponId must not be null, since equals is called on it.
     */
    private static boolean holds(long userId, String couponId) {
        for (Object o : server.table("userCoupons")) {
            JSONObject claim = (JSONObject) o;
            if (claim.getLongValue("userId") == userId && couponId.equals(claim.getString("couponId"))) return true;
        }
        return false;
    }

    @Test
    public void aScannedCouponCodeListsTheCitysCouponsAndOneIsClaimed() {
        MainActivity main = signIn();
        // list() below waits for the screen this event opens, rather than assuming it appears at
        // once.
        EventBus.getDefault().post(new QRCodeEvent(2, "coupon"));
        ViewGroup list = list(main, "北京新春券");
        assertTrue(AppTest.texts(list).contains("满30减5"));
        // This coupon is already held before any tap, so its button reads claimed from the start.
        assertEquals("已领取", claimButton(list, "北京专享券").getText().toString());
        TextView claim = claimButton(list, "北京新春券");
        assertEquals("点击领取", claim.getText().toString());

        click(claim);
        settle(() -> "领取成功！".equals(ShadowToast.getTextOfLatestToast()));
        settle(() -> "已领取".equals(claimButton(list, "北京新春券").getText().toString()));
        // Beyond the button text, the tap must also leave a record for user 1001 and coupon "5" on
        // the server.
        assertTrue(holds(1001, "5"));

        // Opened again, the list shows it claimed; the Shanghai coupon is not listed.
        click(main.findFragment(YhListFragment.class).getView().findViewById(R.id.iv_back));
        // Waiting until the old fragment is gone makes the next list() find the newly opened
        // screen, not the closing one.
        settle(() -> main.findFragment(YhListFragment.class) == null);
        EventBus.getDefault().post(new QRCodeEvent(2, "coupon"));
        ViewGroup again = list(main, "北京新春券");
        assertEquals("已领取", claimButton(again, "北京新春券").getText().toString());
        assertTrue(!AppTest.texts(again).contains("上海专享券"));
    }

    @Test
    public void theGeneralCouponsAreClaimedThroughTheirOwnEndpoint() {
        MainActivity main = signIn();
        Bundle args = new Bundle();
        args.putInt("type", 0);
        // Opening the screen with type 0 skips the scanned code, so the list holds other coupons
        // than in the first test.
        main.findFragment(MainFragment.class).start(YhListFragment.newInstance(args));
        ViewGroup list = list(main, "寒假特惠券");
        assertEquals("已领取", claimButton(list, "新人立减券").getText().toString());
        assertTrue(!AppTest.texts(list).contains("北京新春券"));
        click(claimButton(list, "寒假特惠券"));
        settle(() -> "已领取".equals(claimButton(list, "寒假特惠券").getText().toString()));
        // The toast is asserted, not waited for, so it must be shown no later than the button text
        // changes.
        assertEquals("领取成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(holds(1001, "6"));
    }
}
