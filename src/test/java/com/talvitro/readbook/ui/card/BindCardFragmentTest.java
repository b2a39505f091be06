/*
 * Drives the study-card binding screen. open posts a scan event for a card code; popup and shown
 * find dialogs by their text; tap and find locate and press the visible view that shows a text.
 * Every helper lets the main looper run after its tap, so handlers and popups have taken effect
 * before the next step. The tests cover stage choice, prefilled fields, pickers, the SMS
 * countdown, a refused card and a missing field.
 */
package com.talvitro.readbook.ui.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.AppTest;
import com.talvitro.readbook.AppTestCase;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.event.QRCodeEvent;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.util.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BindCardFragmentTest extends AppTestCase {

    /** Scans a study card's code, which opens the binding screen for it. */
    private static View open(MainActivity main, String card) {
        // Event type 3 carries a code whose query part is the card id; the app reacts to it by
        // opening BindCardFragment.
        EventBus.getDefault().post(new QRCodeEvent(3, "https://x.example/bind?" + card));
        // Waits for both the fragment and its view, because the view is created later than the
        // fragment is added.
        settle(() -> main.findFragment(BindCardFragment.class) != null && main.findFragment(BindCardFragment.class).getView() != null);
        return main.findFragment(BindCardFragment.class).getView();
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Taps the view and lets the main thread run: ButterKnife's click handlers ignore further taps until
     * a task they post has run, so every tap is followed by that.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The popup on screen that shows the text (popups fade in, so a moment passes first). */
    private static View popup(String text) {
        // Lets animated time pass until the dialog appears, then returns its decor view.
        settle(() -> shown(text) != null);
        return shown(text);
    }

    private static View shown(String text) {
        // Returns the first dialog that is still showing and contains the exact text; dialogs that
        // have been dismissed are skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && AppTest.texts(d.getWindow().getDecorView()).contains(text)) return d.getWindow().getDecorView();
        }
        return null;
    }

    /** Taps the view that shows the text: a list row as its list would take the tap. */
    private static void tap(View root, String text) {
        // Fails at once if no visible view shows the text, instead of waiting for one.
        View v = find(root, text);
        if (v == null) throw new AssertionError("nothing shows " + text);
        // Climbs from the text view to the nearest clickable ancestor. It stops at a direct child
        // of a RecyclerView or AdapterView, which is the row itself.
        while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView) && !(v.getParent() instanceof AdapterView)) {
            if (v.isClickable()) break;
            v = (View) v.getParent();
        }
        // AdapterView rows are answered through the list's item listener rather than through the
        // row's own click, so the tap goes through performItemClick with the row's position and
        // id.
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int pos = list.getPositionForView(v);
            list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        } else {
            click(v);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        // Only an exact, full-text match counts; a text that merely contains the string does not.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aCardForEveryStageAsksWhichStageFirst() {
        MainActivity main = signIn();
        // Card B2026 covers several stages, so it opens a stage popup first.
        open(main, "B2026");
        View stages = popup("初中");
        assertTrue(AppTest.texts(stages).containsAll(java.util.Arrays.asList("小学", "初中", "高中")));
        tap(stages, "确定");
        // Confirming with no stage chosen only shows a toast and leaves the popup open.
        assertEquals("请选择学段", ShadowToast.getTextOfLatestToast());
        tap(stages, "初中");
        tap(stages, "确定");
        // Once a stage is chosen, confirming closes the popup.
        settle(() -> shown("初中") == null);
    }

    @Test
    public void theAreaSchoolAndGradeComeFromTheCardOrElseFromTheProfile() {
        MainActivity main = signIn();
        View card = open(main, "C1001");
        // The fields fill in once the card's answer arrives.
        settle(() -> !text(card, R.id.tv_area).isEmpty());
        assertEquals("北京市/北京城区/东城区/东城第一中学", text(card, R.id.tv_area));
        assertEquals("初二", text(card, R.id.tv_nj));
        // The signed-in user's id stands in the phone field, which can't be changed.
        assertEquals("1001", text(card, R.id.et_phone));
        assertFalse(card.findViewById(R.id.et_phone).isEnabled());

        click(card.findViewById(R.id.iv_back));
        // Waits until the first screen has gone, so that open finds the new screen and not the old
        // one.
        settle(() -> main.findFragment(BindCardFragment.class) == null);
        View profile = open(main, "B2026");
        settle(() -> !text(profile, R.id.tv_area).isEmpty());
        // For B2026 the area, grade, name and class come from the profile instead of the card.
        assertEquals("北京市/北京城区/朝阳区/朝阳实验中学", text(profile, R.id.tv_area));
        assertEquals("初二", text(profile, R.id.tv_nj));
        assertEquals("小明", text(profile, R.id.et_name));
        assertEquals("初二(3)班", text(profile, R.id.tv_bj));
    }

    @Test
    public void areaSchoolGradeAndClassArePicked() {
        MainActivity main = signIn();
        View screen = open(main, "C1002");
        settle(() -> !text(screen, R.id.tv_area).isEmpty());
        // Until the province list has come, a tap only asks for it again; the next tap opens the popup.
        settle(() -> {
            click(screen.findViewById(R.id.ll_area));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            return shown("北京市") != null;
        });
        View areas = shown("北京市");
        tap(areas, "北京市");
        // Each level's choices load after the previous tap, so every step waits for them.
        settle(() -> find(areas, "北京城区") != null);
        tap(areas, "北京城区");
        settle(() -> find(areas, "朝阳区") != null);
        // The sibling district is still listed, but the school list then holds only the chosen
        // district's schools.
        assertTrue(AppTest.texts(areas).contains("东城区"));
        tap(areas, "朝阳区");
        settle(() -> find(areas, "朝阳实验中学") != null);
        assertFalse(AppTest.texts(areas).contains("东城第一中学"));
        tap(areas, "朝阳实验中学");
        // Picking a school ends the chain and writes the whole path into the area field.
        settle(() -> text(screen, R.id.tv_area).equals("北京市/北京城区/朝阳区/朝阳实验中学"));

        click(screen.findViewById(R.id.ll_nj));
        View grades = popup("请选择年级");
        // The grade picker leaves out the 全部 entry.
        assertFalse(AppTest.texts(grades).contains("全部"));
        tap(grades, "初一");
        settle(() -> text(screen, R.id.tv_nj).equals("初一"));

        click(screen.findViewById(R.id.frame_bj));
        // Classes are chosen by number.
        tap(popup("请选择班级"), "3");
        assertEquals("3", text(screen, R.id.tv_bj));
    }

    @Test
    public void anSmsCodeIsSentAndTheButtonCountsDown() {
        MainActivity main = signIn();
        View screen = open(main, "C1001");
        click(screen.findViewById(R.id.btn_msg));
        settle(() -> "验证码发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one SMS code is recorded on the server.
        assertEquals(1, server.table("smsCodes").size());
        // Two seconds in, the button shows a countdown and ignores taps; after another 60 s it is
        // back to its first label and can be tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(text(screen, R.id.btn_msg).endsWith("秒重新获取"));
        assertFalse(screen.findViewById(R.id.btn_msg).isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", text(screen, R.id.btn_msg));
        assertTrue(screen.findViewById(R.id.btn_msg).isClickable());
    }

    @Test
    public void theConfirmedCardIsRefusedAndTheRefusalShown() {
        MainActivity main = signIn();
        View screen = open(main, "C1001");
        settle(() -> !text(screen, R.id.tv_nj).isEmpty());
        ((EditText) screen.findViewById(R.id.et_name)).setText("小明");
        ((EditText) screen.findViewById(R.id.et_code)).setText("123456");
        click(screen.findViewById(R.id.frame_bj));
        // The name, code and class are filled in here; the grade and area come from the card.
        tap(popup("请选择班级"), "3");

        click(screen.findViewById(R.id.btn_login));
        // Submitting first opens a confirmation popup that shows the school and name from the
        // form.
        View confirm = popup("确认绑定");
        assertTrue(AppTest.texts(confirm).contains("学校：东城第一中学"));
        assertTrue(AppTest.texts(confirm).contains("姓名：小明"));
        tap(confirm, "确认绑定");
        // The server refuses the card, and its message is shown as a toast.
        settle(() -> "学习卡“东城区初二学习卡”已失效，无法绑定".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing was bound: the screen stays and the profile keeps no name from it.
        assertTrue(main.findFragment(BindCardFragment.class) != null);
        assertNull(PreferenceUtils.getRealName());
    }

    @Test
    public void aMissingFieldIsAskedFor() {
        MainActivity main = signIn();
        // This card names the school but no grade.
        View screen = open(main, "C1002");
        settle(() -> !text(screen, R.id.tv_area).isEmpty());
        ((EditText) screen.findViewById(R.id.et_name)).setText("小明");
        ((EditText) screen.findViewById(R.id.et_code)).setText("123456");
        click(screen.findViewById(R.id.frame_bj));
        tap(popup("请选择班级"), "3");
        click(screen.findViewById(R.id.btn_login));
        // The form is checked before any confirmation: a missing grade only shows a toast, and no
        // confirmation popup opens.
        assertEquals("请完善好信息！", ShadowToast.getTextOfLatestToast());
        assertNull(shown("确认绑定"));
    }
}
