/*
 * Robolectric tests of the question-bank screens reached from the second bottom-bar entry: chapter
 * practice, the answer card, result and analysis pages, collected questions, mistakes, and the
 * correction sheet. Helpers find views by text under the activity's decor view, advance the main
 * looper by fixed times, and reach into QuestDetailFragment fields such as rv_detail, rvTm,
 * btn_continue, fb_jk and iv_star. Submitted answers are read back from the server's answerSheets
 * table via lastSheet, and collects, corrections and mistakes from their own tables. One test
 * holds a server answer back with a CompletableFuture, and another stops and restarts the server.
 */
package com.talvitro.readbook.ui.questionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.AppTest;
import com.talvitro.readbook.AppTestCase;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.widget.bottombar.BottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class QuestBankFragmentTest extends AppTestCase {

    private static void idle(long millis) {
        // Advances the main looper's clock by millis and runs any work posted for that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static View screen(MainActivity main) {
        // The decor view holds the whole activity window, so searches see every fragment on screen
        // but not dialogs, which have their own windows.
        return main.getWindow().getDecorView();
    }

    /** Whether a text on screen contains the part. */
    private static boolean shows(View root, String part) {
        // Substring match, so part of a longer question text is enough.
        for (String t : AppTest.texts(root)) {
            if (t.contains(part)) return true;
        }
        return false;
    }

    /** Taps the shown view whose text is exactly this. */
    private static void tap(View root, String text) {
        View found = find(root, text);
        // A missing view fails with every text on screen, which makes mismatches such as the
        // leading spaces of chapter rows easy to spot.
        if (found == null) throw new AssertionError("no view shows " + text + " in " + AppTest.texts(root));
        found.performClick();
        idle(50);
    }

    private static View find(View v, String text) {
        // Views that are not VISIBLE, and everything inside them, are skipped.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static void tab(MainActivity main, String page) {
        BottomBar bar = main.findViewById(R.id.entrance_bar);
        // Child 1 of the bottom bar is the question-bank entry, and its pages are then chosen by
        // their label text.
        bar.getChildAt(1).performClick();
        idle(50);
        tap(screen(main), page);
    }

    /** Signs in, opens the second tab, and there the first chapter of the maths textbook. */
    private static QuestDetailFragment openChapter(MainActivity main) {
        tab(main, "题库练习");
        waitFor(() -> shows(screen(main), "▶ 八年级上册 数学"));
        tap(screen(main), "▶ 八年级上册 数学");
        waitFor(() -> shows(screen(main), "第一章 一次函数"));
        // Chapter rows carry four leading spaces, so the substring wait uses the bare title while
        // the exact tap includes the spaces.
        tap(screen(main), "    第一章 一次函数");
        // The first maths chapter holds three questions.
        return detailWith(main, 3);
    }

    private static QuestDetailFragment detailWith(MainActivity main, int questions) {
        waitFor(() -> main.findFragment(QuestDetailFragment.class) != null
                && main.findFragment(QuestDetailFragment.class).rv_detail.getAdapter().getItemCount() == questions);
        idle(300);
        return main.findFragment(QuestDetailFragment.class);
    }

    /** Taps an option of the question on screen. */
    private static void choose(QuestDetailFragment d, int question, int option) {
        // Both the question and its option must be laid out for their view holders to be found.
        // Option 0 is recorded as A and option 2 as C.
        RecyclerView options = d.rv_detail.findViewHolderForAdapterPosition(question).itemView.findViewById(R.id.rv_quest_option);
        options.findViewHolderForAdapterPosition(option).itemView.performClick();
        idle(50);
    }

    private static void next(QuestDetailFragment d) {
        d.btn_continue.performClick();
        // 300 ms covers the page change after the continue tap.
        idle(300);
    }

    private static String chipsSelected(QuestDetailFragment d) {
        StringBuilder s = new StringBuilder();
        // One character per chip in rvTm, x for selected and - for not, so --x means the third
        // question is current.
        for (Object o : ((com.talvitro.readbook.widget.adapter.CommonAdapter) d.rvTm.getAdapter()).getItems()) {
            s.append(((com.talvitro.readbook.ui.questionbank.bean.QuestTitleBean) o).isSelect() ? "x" : "-");
        }
        return s.toString();
    }

    /** The answers of the last sheet the server scored, by question id. */
    private static JSONObject lastSheet() {
        JSONArray sheets = server.table("answerSheets");
        JSONObject answers = new JSONObject();
        // Only the last sheet in answerSheets is read, and a question sent without an answer maps
        // to null.
        for (Object o : sheets.getJSONObject(sheets.size() - 1).getJSONArray("userQuestionResults")) {
            answers.put(((JSONObject) o).getString("questionId"), ((JSONObject) o).getString("userResult"));
        }
        return answers;
    }

    @Test
    public void aChapterChosenOnTheSecondTabOpensItsQuestions() {
        MainActivity main = signIn();
        QuestDetailFragment detail = openChapter(main);
        assertEquals("第一章 一次函数", detail.tv_title.getText().toString());
        assertEquals(Arrays.asList("1", "2", "3"), AppTest.texts(detail.rvTm));
        assertTrue(shows(detail.rv_detail, "一次函数 y=2x+1 的图像经过哪个点？"));
        assertEquals("下一题", detail.btn_continue.getText().toString());
        // fb_jk shows on the first question.
        assertEquals(View.VISIBLE, detail.fb_jk.getVisibility());
        detail.getView().findViewById(R.id.iv_back).performClick();
        idle(50);
        assertNull(main.findFragment(QuestDetailFragment.class));
    }

    @Test
    public void answersAreScoredOnTheResultPageThenAnalysedAndTheWrongOneIsAMistake() {
        MainActivity main = signIn();
        QuestDetailFragment d = openChapter(main);
        // Question 1001 gets A, question 1002 gets C and then A, which the sheet stores as A,C,
        // and question three gets A.
        choose(d, 0, 0);
        next(d);
        // fb_jk is hidden once the second question shows.
        assertEquals(View.INVISIBLE, d.fb_jk.getVisibility());
        choose(d, 1, 2);
        choose(d, 1, 0);
        next(d);
        // On the last question the button reads 提交 instead of 下一题.
        assertEquals("提交", d.btn_continue.getText().toString());
        choose(d, 2, 0);
        d.btn_continue.performClick();
        waitFor(() -> main.findFragment(QueResultFragment.class) != null);
        // Submitting replaces the questions with the result page.
        assertNull(main.findFragment(QuestDetailFragment.class));
        QueResultFragment result = main.findFragment(QueResultFragment.class);
        assertEquals("3", result.tv_all_count.getText().toString());
        assertEquals("2", result.tv_true_count.getText().toString());
        assertEquals("1", result.tv_wrong_count.getText().toString());
        // 2 of 3: the ring stops at 66%, as computed.
        waitFor(() -> "66%".equals(result.tv_percent.getText().toString()));
        assertEquals("A,C", lastSheet().getString("1002"));

        // btn_jx opens the analysis, which shows the correct answer, the given answer and the
        // explanation.
        result.getView().findViewById(R.id.btn_jx).performClick();
        idle(50);
        View analysis = main.findFragment(QuestJxFragment.class).getView();
        assertTrue(shows(analysis, "正确答案：B"));
        assertTrue(shows(analysis, "你的答案：A"));
        assertTrue(shows(analysis, "k=-1<0，所以 y 随 x 的增大而减小。"));
        tap(analysis, "返回");
        assertNull(main.findFragment(QuestJxFragment.class));

        // The wrongly answered question shows up on the 错题本 page.
        tab(main, "错题本");
        waitFor(() -> shows(screen(main), "一次函数 y=-x+3 中"));
    }

    @Test
    public void noRightAnswerReadsZeroPercent() {
        MainActivity main = signIn();
        QuestDetailFragment d = openChapter(main);
        // Options 1, 0 and 0 this time leave all three questions wrong, so 0 of 3 reads 0%.
        choose(d, 0, 1);
        next(d);
        choose(d, 1, 0);
        next(d);
        choose(d, 2, 0);
        d.btn_continue.performClick();
        waitFor(() -> main.findFragment(QueResultFragment.class) != null);
        idle(300);
        QueResultFragment result = main.findFragment(QueResultFragment.class);
        assertEquals("0", result.tv_true_count.getText().toString());
        assertEquals("0%", result.tv_percent.getText().toString());
    }

    @Test
    public void singleChoiceSwitchesIncludingOptionAAndUntickingEveryOptionLeavesNoAnswer() {
        MainActivity main = signIn();
        QuestDetailFragment d = openChapter(main);
        // The single-choice question keeps only the last tap: A, then C, then A again leaves A.
        choose(d, 0, 0);
        choose(d, 0, 2);
        choose(d, 0, 0);
        next(d);
        // On question 1002 the taps A, C, A, C tick both options and then untick both, so nothing
        // remains.
        choose(d, 1, 0);
        choose(d, 1, 2);
        choose(d, 1, 0);
        choose(d, 1, 2);
        // Submitted from the answer card: the result page replaces the card and the questions.
        tap(d.getView(), "答题卡");
        QueCardFragment card = main.findFragment(QueCardFragment.class);
        tap(card.getView(), "提交");
        waitFor(() -> main.findFragment(QueCardFragment.class) == null);
        idle(300);
        assertNull(main.findFragment(QuestDetailFragment.class));
        assertTrue(main.findFragment(QueResultFragment.class).isVisible());
        assertEquals("A", lastSheet().getString("1001"));
        // The key may be absent or hold null; either counts as no answer.
        assertFalse(lastSheet().containsKey("1002") && lastSheet().getString("1002") != null);
        // Only question 1001 is right.
        assertEquals("1", main.findFragment(QueResultFragment.class).tv_true_count.getText().toString());
    }

    @Test
    public void theCardTheNextButtonAndASwipeMoveBetweenQuestions() {
        MainActivity main = signIn();
        QuestDetailFragment d = openChapter(main);
        tap(d.getView(), "答题卡");
        QueCardFragment card = main.findFragment(QueCardFragment.class);
        // Tapping card position 2 jumps to the third question and closes the card.
        card.rv_card.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle(300);
        assertNull(main.findFragment(QueCardFragment.class));
        assertEquals("--x", chipsSelected(d));
        assertEquals("提交", d.btn_continue.getText().toString());

        d.rv_detail.smoothScrollToPosition(0);
        // Two seconds let the smooth scroll back to the first question finish; the chips, button
        // text and fb_jk follow the scroll.
        idle(2000);
        assertEquals("x--", chipsSelected(d));
        assertEquals("下一题", d.btn_continue.getText().toString());
        assertEquals(View.VISIBLE, d.fb_jk.getVisibility());
        next(d);
        assertEquals("-x-", chipsSelected(d));
        assertEquals(View.INVISIBLE, d.fb_jk.getVisibility());
    }

    @Test
    public void aStarCollectsTheQuestionForTheCollectedPageAndASecondTakesItBack() {
        MainActivity main = signIn();
        QuestDetailFragment d = openChapter(main);
        d.iv_star.performClick();
        waitFor(() -> "收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The collects table has two rows after the star, and the second star below takes it back
        // to one.
        assertEquals(2, server.table("collects").size());
        tap(d.getView(), "返回");
        tab(main, "收藏题目");
        waitFor(() -> shows(screen(main), "一次函数 y=2x+1 的图像经过哪个点？"));

        // The collected page lists the question with its number and type prefix.
        tap(screen(main), "1. [单选题] 一次函数 y=2x+1 的图像经过哪个点？");
        QuestDetailFragment one = detailWith(main, 1);
        // A one-question set offers the submit at once.
        assertEquals("提交", one.btn_continue.getText().toString());
        one.iv_star.performClick();
        waitFor(() -> "取消收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.table("collects").size());
    }

    @Test
    public void aStarAnsweredAfterPagingOnLeavesTheShownQuestionsStarAlone() {
        CompletableFuture<Object> answer = new CompletableFuture<>();
        // The collect route blocks on the future, so its answer is held back until the test
        // completes it after paging on.
        server.route("/questionBank/addOrDelQuestionCollect", c -> answer.join());
        MainActivity main = signIn();
        QuestDetailFragment d = openChapter(main);
        d.iv_star.performClick();
        idle(50);
        next(d);
        // BackendServer.ok(null) is released only after next, so the success answer lands while
        // the second question shows.
        answer.complete(BackendServer.ok(null));
        waitFor(() -> "收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The star on screen still shows img_star, so the late answer left the shown question's
        // star as it was.
        assertEquals(R.drawable.img_star, shadowOf(d.iv_star.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aQuestionAboutTheQuestionIsSentAndTheLessonButtonOpensTheLesson() {
        MainActivity main = signIn();
        QuestDetailFragment d = openChapter(main);
        d.getView().findViewById(R.id.tv_jc).performClick();
        // 500 ms let the correction sheet open before it is read.
        idle(500);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btn_quest_jc).performClick();
        // An empty submit is refused with this toast.
        assertEquals("请输入你的疑问！", ShadowToast.getTextOfLatestToast());
        ((EditText) sheet.findViewById(R.id.et_quest_jc)).setText("为什么不是 B？");
        sheet.findViewById(R.id.btn_quest_jc).performClick();
        waitFor(() -> server.table("corrections").size() == 1);
        // The correction is filed under the shown question 1001 with the typed text.
        assertEquals("1001", server.table("corrections").getJSONObject(0).getString("questionId"));
        assertEquals("为什么不是 B？", server.table("corrections").getJSONObject(0).getString("content"));
        waitFor(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));

        d.fb_jk.performClick();
        // 3500 ms of looper time pass before the lesson page is looked for.
        idle(3500);
        waitFor(() -> main.findFragment(QuestCurrFragment.class) != null);
        View lesson = main.findFragment(QuestCurrFragment.class).getView();
        assertTrue(shows(lesson, "currName: 一次函数的图像"));
        assertTrue(shows(lesson, "第一章 一次函数"));
    }

    @Test
    public void aMistakeOpensAloneAndCanBeDeleted() {
        MainActivity main = signIn();
        tab(main, "错题本");
        waitFor(() -> shows(screen(main), "a²·a³ 等于多少？"));
        assertTrue(shows(screen(main), "初二数学(1)"));
        tap(screen(main), "1. [单选题] a²·a³ 等于多少？");
        QuestDetailFragment one = detailWith(main, 1);
        // A question opened from the mistakes list is titled with its subject, not a chapter.
        assertEquals("初二数学", one.tv_title.getText().toString());
        tap(one.getView(), "返回");
        tap(screen(main), "删除");
        waitFor(() -> shows(screen(main), "暂无题目"));
        // Deleting empties the server's mistakes table.
        assertTrue(server.table("mistakes").isEmpty());
    }

    @Test
    public void theServersMessageShowsWhenNoQuestionFitsAndAFailedSubmitClosesTheHint() throws Exception {
        MainActivity main = signIn();
        tab(main, "题库练习");
        waitFor(() -> shows(screen(main), "多选题"));
        // The 多选题 filter leaves chapter two with no question, so the server's message shows as a
        // toast and the detail has nothing to list.
        tap(screen(main), "多选题");
        tap(screen(main), "▶ 八年级上册 数学");
        waitFor(() -> shows(screen(main), "第二章 整式的乘法"));
        tap(screen(main), "    第二章 整式的乘法");
        waitFor(() -> "暂无符合条件的题目".equals(ShadowToast.getTextOfLatestToast()));
        tap(main.findFragment(QuestDetailFragment.class).getView(), "返回");

        // With the filter still set, chapter one offers a single question.
        tap(screen(main), "    第一章 一次函数");
        waitFor(() -> main.findFragment(QuestDetailFragment.class) != null
                && main.findFragment(QuestDetailFragment.class).rv_detail.getAdapter().getItemCount() == 1);
        idle(300);
        QuestDetailFragment d = main.findFragment(QuestDetailFragment.class);
        // The port is kept so the restarted server takes the same address the app calls.
        int port = URI.create(server.baseUrl()).getPort();
        server.stop();
        try {
            d.btn_continue.performClick();
            // With the server stopped, the submit fails with the network toast.
            waitFor(() -> "网络连接中断，请检查网络设置！".equals(ShadowToast.getTextOfLatestToast()));
            idle(300);
            // The hint dialog is closed and no result page opens.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertTrue(main.findFragment(QueResultFragment.class) == null);
        } finally {
            // The restart sits in finally, so it runs whether the assertions pass or not.
            server = BackendServer.start(port);
        }
    }
}
