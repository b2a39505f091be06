/*
 * Robolectric tests of the study-card list, opened on top of MainFragment for a signed-in user.
 * names reads the cards from the adapter's items, so it also sees cards that are off screen. row
 * scrolls to a card and returns its laid-out child view. The tests check the order and status
 * labels, which cards open a course page, the filter popup, and the renew button that opens the
 * payment page with the card's details.
 */
package com.talvitro.readbook.ui.mine.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.AppTest;
import com.talvitro.readbook.AppTestCase;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.mine.kecheng.CardDetailFragment;
import com.talvitro.readbook.ui.mine.kecheng.bean.CardItemBean;
import com.talvitro.readbook.ui.pay.PayFragment;
import com.talvitro.readbook.widget.adapter.CommonAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CardFragmentTest extends AppTestCase {

    private static CardFragment open() {
        MainActivity main = signIn();
        CardFragment cards = new CardFragment();
        main.findFragment(MainFragment.class).start(cards);
        // Waits until at least one card is listed, so each test starts with the list loaded.
        settle(() -> !names(cards).isEmpty());
        return cards;
    }

    /** The card names listed, top to bottom. */
    private static List<String> names(CardFragment cards) {
        RecyclerView rv = cards.getView().findViewById(R.id.rv);
        List<String> names = new ArrayList<>();
        // Only CardItemBean entries are counted; items of any other type in the adapter are
        // skipped.
        for (Object item : ((CommonAdapter) rv.getAdapter()).getItems()) {
            if (item instanceof CardItemBean) names.add(((CardItemBean) item).getName());
        }
        return names;
    }

    /** The row of the card, scrolled into view. */
    private static View row(CardFragment cards, String name) {
        RecyclerView rv = cards.getView().findViewById(R.id.rv);
        rv.scrollToPosition(names(cards).indexOf(name));
        // Gives the RecyclerView 100 ms of main-looper time to lay out and bind rows after the
        // scroll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView title = rv.getChildAt(i).findViewById(R.id.tv_name);
            // A row matches on its tv_name text; children with no tv_name are passed over.
            if (title != null && name.equals(title.getText().toString())) return rv.getChildAt(i);
        }
        // Reached when the card is not among the laid-out children, even after scrolling.
        throw new AssertionError("no row " + name);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theUsersCardsAreListedAndAnOpenCardShowsItsCourses() {
        CardFragment cards = open();
        assertEquals(Arrays.asList("初二数学学习卡", "全学段学习卡", "题库练习卡", "初一英语学习卡"), names(cards));
        View toRenew = row(cards, "初二数学学习卡");
        // tv_card shows the card's id, the same 501 that renewing later sends as productId.
        assertEquals("501", text(toRenew, R.id.tv_card));
        assertEquals("待续费", text(toRenew, R.id.tv_bg));
        assertTrue(text(toRenew, R.id.tv_time).startsWith("有效期剩余："));
        View expired = row(cards, "初一英语学习卡");
        assertEquals("已过期", text(expired, R.id.tv_bg));
        // An expired card shows its end time followed by the expired label, in place of the time
        // left.
        assertEquals("2025-06-30 23:59:59 已过期", text(expired, R.id.tv_time));

        // Expired cards and cardType 2 cards have no course page.
        MainActivity main = (MainActivity) cards.getActivity();
        expired.performClick();
        row(cards, "题库练习卡").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Neither click may open a course page.
        assertNull(main.findFragment(CardDetailFragment.class));

        row(cards, "全学段学习卡").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CardDetailFragment detail = main.findFragment(CardDetailFragment.class);
        assertEquals("502", detail.getArguments().getString("cardId"));
        // The detail page gets the card's id as a string and its type as an int.
        assertEquals(1, detail.getArguments().getInt("type"));
        settle(() -> AppTest.texts(detail.getView()).contains("初二物理 光的折射"));
        List<String> shown = AppTest.texts(detail.getView());
        assertTrue(shown.containsAll(Arrays.asList("看回放", "李老师", "2026-12-21 18:30开课")));
        // Only courses that belong to this card are listed.
        assertFalse(shown.contains("初二数学 勾股定理"));
        assertNotNull(((ImageView) detail.getView().findViewById(R.id.iv_bm)).getDrawable());
    }

    private static void pick(CardFragment cards, int option) {
        // tv_select opens the filter popup; idling lets it show before ShadowDialog is asked for
        // the latest dialog.
        cards.getView().findViewById(R.id.tv_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(option).performClick();
        // Picking an option dismisses the popup, so the wait ends once the choice has been
        // handled.
        settle(() -> !popup.isShowing());
    }

    @Test
    public void theFilterListsTheCardsOfThePickedState() {
        CardFragment cards = open();
        TextView select = cards.getView().findViewById(R.id.tv_select);
        pick(cards, R.id.tv_dxf);
        settle(() -> names(cards).equals(Arrays.asList("初二数学学习卡")));
        // The filter's label changes to the picked state.
        assertEquals("待续费", select.getText().toString());
        pick(cards, R.id.tv_sxz);
        settle(() -> names(cards).equals(Arrays.asList("全学段学习卡", "题库练习卡")));
        pick(cards, R.id.tv_ygq);
        settle(() -> names(cards).equals(Arrays.asList("初一英语学习卡")));
        pick(cards, R.id.tv_all);
        settle(() -> names(cards).size() == 4);
        assertEquals("全部", select.getText().toString());

        // With the server's card table cleared, the list must show the empty-state text in place
        // of rows.
        server.table("studyCards").clear();
        pick(cards, R.id.tv_dxf);
        settle(() -> AppTest.texts(cards.getView()).contains("暂无学习卡"));
    }

    @Test
    public void renewingACardOpensItsPayment() {
        CardFragment cards = open();
        View renew = row(cards, "初二数学学习卡").findViewById(R.id.tv_ck);
        assertEquals(View.VISIBLE, renew.getVisibility());
        // The renew button shows only on the card awaiting renewal; on other cards it is
        // INVISIBLE, so it keeps its space.
        assertEquals(View.INVISIBLE, row(cards, "全学段学习卡").findViewById(R.id.tv_ck).getVisibility());
        renew.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The payment page's arguments carry the card as a product: its id, price and name, and
        // the fixed values 4 and -1.
        Bundle args = ((MainActivity) cards.getActivity()).findFragment(PayFragment.class).getArguments();
        assertEquals("501", args.getString("productId"));
        assertEquals("99", args.getString("price"));
        assertEquals("初二数学学习卡", args.getString("productName"));
        assertEquals("4", args.getString("currOrPackage"));
        assertEquals("-1", args.getString("regionType"));
    }
}
