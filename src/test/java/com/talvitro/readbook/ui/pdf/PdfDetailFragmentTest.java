/*
 * Robolectric tests of the textbook tabs on the main screen. Each test signs in, clicks a
 * bottom-bar entry and takes the visible child fragment of MainFragment. It then checks that
 * fragment's book list (rv), subject tabs (mc_nj), grade drawer (tv_nj and a dialog) and version
 * grid (tv_bb, rv_bb) against the test server's data. openTab, listed, subjects and withText are
 * package-visible, so PdfFragmentTest uses them to reach a loaded tab.
 */
package com.talvitro.readbook.ui.pdf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talvitro.readbook.AppTest;
import com.talvitro.readbook.AppTestCase;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.widget.bottombar.BottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PdfDetailFragmentTest extends AppTestCase {

    /** Signs in and opens a textbook tab (2 = 教案, 3 = 课本). */
    static PdfDetailFragment openTab(int index) {
        // Each call signs in again, so a test that needs two tabs in one session calls showTab
        // with the same MainActivity instead.
        return showTab(signIn(), index);
    }

    /** Opens a textbook tab of the main screen, once its subjects and list show. */
    private static PdfDetailFragment showTab(MainActivity main, int index) {
        ((BottomBar) main.findViewById(R.id.entrance_bar)).getChildAt(index).performClick();
        // Idling the main looper runs the work queued by the tab click before the child fragments
        // are inspected.
        shadowOf(Looper.getMainLooper()).idle();
        PdfDetailFragment shown = null;
        // The last visible child fragment is kept and cast to PdfDetailFragment, so the index must
        // select a PDF tab.
        for (Fragment f : main.findFragment(MainFragment.class).getChildFragmentManager().getFragments()) {
            if (f.isVisible()) shown = (PdfDetailFragment) f;
        }
        // A final copy is needed because shown is reassigned in the loop, and the lambda below may
        // only capture an effectively final variable.
        final PdfDetailFragment tab = shown;
        // The tab is returned only once both the subject tabs and the book list have text, so
        // later assertions never read a half-loaded tab.
        waitFor(() -> !subjects(tab).isEmpty() && !listed(tab).isEmpty());
        return tab;
    }

    /**
     * Book titles in the rv list, in the order AppTest.texts gathers them.
     */
    static List<String> listed(PdfDetailFragment tab) {
        return AppTest.texts(tab.getView().findViewById(R.id.rv));
    }

    /**
     * Subject tab titles in the mc_nj strip, which highlighted and the grade tests compare.
     */
    static List<String> subjects(PdfDetailFragment tab) {
        return AppTest.texts(tab.getView().findViewById(R.id.mc_nj));
    }

    /** The subject tab drawn in the selected colour. */
    private static String highlighted(PdfDetailFragment tab) {
        // A subject counts as highlighted when its title's current text colour equals 0xFF222222
        // exactly. With several matches the last one wins; with none the result is null.
        String selected = null;
        for (String subject : subjects(tab)) {
            TextView title = withText(tab.getView().findViewById(R.id.mc_nj), subject);
            if (title.getCurrentTextColor() == 0xFF222222) selected = subject;
        }
        return selected;
    }

    /**
     * Depth-first search that returns root itself if it matches, or else the first match among its
     * children in order. Unlike PyClassTest.withText, it does not check visibility.
     */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void tap(View view) {
        view.performClick();
        // Advancing the main looper clock by one second lets delayed work from the click, such as
        // a dialog opening, run before the test goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void theTabsListTeachingPlansAndTextbooksOfTheStudentsGrade() {
        MainActivity main = signIn();
        PdfDetailFragment plans = showTab(main, 2);
        // For the signed-in student, tab 2 lists two teaching plans and starts on the 全部 subject.
        assertEquals(Arrays.asList("初二数学教案（北师大版）", "初二物理教案（人教版）"), listed(plans));
        assertEquals(Arrays.asList("全部", "语文", "数学", "英语", "物理"), subjects(plans));
        assertEquals("全部", highlighted(plans));

        // The same MainActivity is reused, so the second tab opens without signing in again.
        PdfDetailFragment books = showTab(main, 3);
        assertEquals(Arrays.asList("初二语文上册（人教版）", "初二数学上册（北师大版）", "初二物理上册（人教版）",
                "初二物理上册（北师大版）"), listed(books));
    }

    @Test
    public void aSubjectTabListsThatSubject() {
        PdfDetailFragment tab = openTab(3);
        tap(withText(tab.getView().findViewById(R.id.mc_nj), "物理"));
        // Picking 物理 shrinks the list from four books to the two 物理 books, so the wait is for size
        // 2.
        waitFor(() -> listed(tab).size() == 2);
        assertEquals(Arrays.asList("初二物理上册（人教版）", "初二物理上册（北师大版）"), listed(tab));
        assertEquals("物理", highlighted(tab));
    }

    @Test
    public void aGradeFromTheDrawerListsItsBooksOfTheHighlightedSubject() {
        PdfDetailFragment tab = openTab(3);
        tap(withText(tab.getView().findViewById(R.id.mc_nj), "物理"));
        // Requests from the subject tap are settled first, so the 物理 list is in place before the
        // grade changes.
        settleRequests();
        tap(tab.getView().findViewById(R.id.tv_nj));
        // The drawer opens as the latest dialog; its rv_class_drawer lists 全部 followed by each
        // grade.
        View drawer = ShadowDialog.getLatestDialog().findViewById(R.id.rv_class_drawer);
        assertEquals(Arrays.asList("全部", "初一", "初二"), AppTest.texts(drawer));
        tap(withText(drawer, "初一"));

        // 初一 has no 物理: the first subject is highlighted, and the list follows it.
        assertEquals("初一", ((TextView) tab.getView().findViewById(R.id.tv_nj)).getText().toString());
        assertEquals(Arrays.asList("语文", "数学", "英语"), subjects(tab));
        assertEquals("语文", highlighted(tab));
        waitFor(() -> listed(tab).equals(Arrays.asList("初一语文上册（人教版）")));
    }

    @Test
    public void aGradeWithoutSubjectsShowsNoSubjectTabs() {
        // A grade 初三 with an empty subject array is added to the server's grades table before
        // signing in and opening the tab.
        server.table("grades").add(com.alibaba.fastjson.JSON.parseObject("{\"gradeId\":9,\"gradeName\":\"初三\",\"subject\":[]}"));
        PdfDetailFragment tab = openTab(3);
        tap(tab.getView().findViewById(R.id.tv_nj));
        tap(withText(ShadowDialog.getLatestDialog().findViewById(R.id.rv_class_drawer), "初三"));
        assertEquals(Arrays.asList(), subjects(tab));
    }

    @Test
    public void theVersionGridOpensAndAPickedVersionFiltersTheList() {
        PdfDetailFragment tab = openTab(3);
        TextView label = tab.getView().findViewById(R.id.tv_bb);
        View grid = tab.getView().findViewById(R.id.rv_bb);
        // While the grid is open the label reads 收起 instead of the version.
        tap(label);
        assertEquals("收起", label.getText().toString());
        waitFor(() -> AppTest.texts(grid).equals(Arrays.asList("人教版", "北师大版")));

        tap(withText(grid, "北师大版"));
        assertEquals("北师大版", label.getText().toString());
        // Picking a version writes it into the label and hides the grid in the same tap.
        assertEquals(View.GONE, grid.getVisibility());
        waitFor(() -> listed(tab).equals(Arrays.asList("初二数学上册（北师大版）", "初二物理上册（北师大版）")));

        // Closing the grid again shows the picked version.
        tap(label);
        // The first tap reopens the grid and the second closes it again.
        tap(label);
        assertEquals("北师大版", label.getText().toString());
    }
}
