/*
 * Tests the checkout page: choosing a coupon and recomputing the total, creating the order, and
 * the Alipay and WeChat outcomes, plus a plain sign-up page. openPay starts PayFragment for a
 * course with a given price and waits until the coupon count label ends with "张", which marks the
 * coupon query as answered. Orders appear in the backend's orders table and are read back for
 * payType, amount and couponsId. A paid Alipay answer is simulated by sending a message straight
 * to the page's private mHandler.
 */
package com.talvitro.readbook.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.AppTest;
import com.talvitro.readbook.AppTestCase;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.youhuijuan.YhDdFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PayFragmentTest extends AppTestCase {

    /**
     * Taps the view and lets the main thread run: ButterKnife's click handlers ignore further taps until
     * a task they post has run, so every tap is followed by that.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens checkout for a course (currOrPackage "1") of the given price, and waits for its coupon query. */
    private static PayFragment openPay(MainActivity main, String price) {
        // Product 31 at the given price, with a null orderId and regionType "-1".
        Bundle args = new Bundle();
        args.putString("productId", "31");
        args.putString("price", price);
        args.putString("productName", "初二数学 一次函数");
        args.putString("currOrPackage", "1");
        args.putString("orderId", null);
        args.putString("regionType", "-1");
        main.findFragment(MainFragment.class).start(PayFragment.newInstance(args));
        // Waits until the fragment is attached and its view created, since start only schedules
        // it.
        settle(() -> main.findFragment(PayFragment.class) != null && main.findFragment(PayFragment.class).getView() != null);
        PayFragment pay = main.findFragment(PayFragment.class);
        settle(() -> text(pay, R.id.tv_yhj_count).endsWith("张"));
        return pay;
    }

    private static String text(PayFragment pay, int id) {
        return ((TextView) pay.getView().findViewById(id)).getText().toString();
    }

    /** The row of a list that shows the text. */
    private static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Returns the first row whose texts include the given text, or throws AssertionError.
            if (AppTest.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void theOrdersCouponsArePickedAndTheTotalRecomputed() {
        MainActivity main = signIn();
        PayFragment pay = openPay(main, "80");
        // The user holds two unused coupons: one needs 50 (usable), one needs 100 (not for this order).
        assertEquals("1张", text(pay, R.id.tv_yhj_count));
        assertEquals("请选择", text(pay, R.id.tv_yhj_name));
        // No coupon is chosen yet, so the total equals the price, 80.
        assertEquals("￥80", text(pay, R.id.tv_hj_price));

        click(pay.getView().findViewById(R.id.tv_yhj_count));
        settle(() -> main.findFragment(YhDdFragment.class) != null && main.findFragment(YhDdFragment.class).getView() != null);
        RecyclerView list = main.findFragment(YhDdFragment.class).getView().findViewById(R.id.rv);
        settle(() -> AppTest.texts(list).containsAll(Arrays.asList("可使用优惠券", "新人立减券", "此订单不适用")));
        // 北京专享券 sits further down the list; scrolling to position 3 binds it, and scrolling back
        // to 0 re-binds 新人立减券 so its row exists to be clicked.
        list.scrollToPosition(3);
        settle(() -> AppTest.texts(list).contains("北京专享券"));
        list.scrollToPosition(0);
        settle(() -> AppTest.texts(list).contains("新人立减券"));
        click(row(list, "新人立减券"));
        settle(() -> main.findFragment(YhDdFragment.class) == null);
        assertEquals("新人立减券", text(pay, R.id.tv_yhj_name));
        assertEquals("-￥10", text(pay, R.id.tv_yh_price));
        // 80 minus the 10 coupon gives 70.0 on screen, and the order sends it with two decimals as
        // "70.00".
        assertEquals("￥70.0", text(pay, R.id.tv_hj_price));

        // The order goes out with the coupon and the reduced amount.
        click(pay.getView().findViewById(R.id.btn_pay));
        settle(() -> !server.table("orders").isEmpty());
        // "1" is the backend's id for 新人立减券.
        assertEquals("1", server.table("orders").getJSONObject(0).getString("couponsId"));
        assertEquals("70.00", server.table("orders").getJSONObject(0).getString("amount"));
        settle(() -> main.findFragment(PayFragment.class) == null);
    }

    @Test
    public void choosingNoCouponRestoresThePriceAndNoUsableCouponIsSaid() {
        MainActivity main = signIn();
        PayFragment pay = openPay(main, "80");
        click(pay.getView().findViewById(R.id.tv_yhj_name));
        settle(() -> main.findFragment(YhDdFragment.class) != null && main.findFragment(YhDdFragment.class).getView() != null);
        // Leaving the coupon list by btn_back keeps no coupon, so the discount shows "-￥0" and the
        // total goes back to 80.
        click(main.findFragment(YhDdFragment.class).getView().findViewById(R.id.btn_back));
        settle(() -> main.findFragment(YhDdFragment.class) == null);
        assertEquals("请选择", text(pay, R.id.tv_yhj_name));
        assertEquals("-￥0", text(pay, R.id.tv_yh_price));
        assertEquals("￥80", text(pay, R.id.tv_hj_price));

        // Below every coupon's condition nothing is usable.
        click(pay.getView().findViewById(R.id.iv_back));
        settle(() -> main.findFragment(PayFragment.class) == null);
        // At 20 the price is below both conditions, 50 and 100, so the count is "0张" and tapping
        // it only shows a toast.
        PayFragment cheap = openPay(main, "20");
        assertEquals("0张", text(cheap, R.id.tv_yhj_count));
        assertEquals("暂无可用", text(cheap, R.id.tv_yhj_name));
        click(cheap.getView().findViewById(R.id.tv_yhj_count));
        assertEquals("暂无符合条件的优惠券，快去首页领取吧！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alipayHandsTheOrderToTheSdkAndAnUnpaidAnswerClosesThePage() {
        MainActivity main = signIn();
        PayFragment pay = openPay(main, "100");
        // Alipay is the default method, and the full price goes out as "100.00".
        click(pay.getView().findViewById(R.id.btn_pay));
        settle(() -> !server.table("orders").isEmpty());
        JSONObject order = server.table("orders").getJSONObject(0);
        assertEquals("alipay", order.getString("payType"));
        assertEquals("100.00", order.getString("amount"));
        // The SDK answers here without a payment (no "9000"): the page says so and closes.
        settle(() -> main.findFragment(PayFragment.class) == null);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // Without a "9000" answer the order stays unpaid.
        assertFalse(order.getBooleanValue("paid"));
    }

    @Test
    public void onlyAnSdkAnswerOf9000CountsAsPaid() throws Exception {
        MainActivity main = signIn();
        PayFragment pay = openPay(main, "100");
        // A paid answer can't be had from the SDK here; this hands the page one, made in the test.
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "9000");
        answer.put("result", "");
        answer.put("memo", "");
        // mHandler is private, so reflection reads it; the message uses what 1 with the answer map
        // as obj.
        Field f = PayFragment.class.getDeclaredField("mHandler");
        f.setAccessible(true);
        Message msg = Message.obtain((Handler) f.get(pay), 1, answer);
        msg.sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(main.findFragment(PayFragment.class) == null);
    }

    @Test
    public void weChatPayGetsItsOrderFromTheServerAndHandsItToWeChat() {
        MainActivity main = signIn();
        PayFragment pay = openPay(main, "100");
        // Tapping the WeChat row checks cb_wx and unchecks cb_zfb.
        click(pay.getView().findViewById(R.id.cl_wx));
        assertTrue(((CheckBox) pay.getView().findViewById(R.id.cb_wx)).isChecked());
        assertFalse(((CheckBox) pay.getView().findViewById(R.id.cb_zfb)).isChecked());
        View btn = pay.getView().findViewById(R.id.btn_pay);
        click(btn);
        // The test takes the pay button's return to enabled as the end of the order request.
        settle(btn::isEnabled);
        JSONObject order = server.table("orders").getJSONObject(0);
        assertEquals("wxpay", order.getString("payType"));
        assertFalse(order.getBooleanValue("paid"));
        // WeChat is not installed here, so no answer comes back and the page stays.
        assertNotNull(main.findFragment(PayFragment.class));
    }

    @Test
    public void signUpIsAPlainPage() {
        MainActivity main = signIn();
        // BaoMingFragment shows "报名" and its tv_page_back closes it.
        main.findFragment(MainFragment.class).start(new BaoMingFragment());
        settle(() -> main.findFragment(BaoMingFragment.class) != null && main.findFragment(BaoMingFragment.class).getView() != null);
        assertTrue(AppTest.texts(main.findFragment(BaoMingFragment.class).getView()).contains("报名"));
        click(main.findFragment(BaoMingFragment.class).getView().findViewById(R.id.tv_page_back));
        settle(() -> main.findFragment(BaoMingFragment.class) == null);
    }
}
