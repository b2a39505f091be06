/*
 * Robolectric tests that drive the class home screen through its real UI and check toasts, view
 * state and rows in the in-process backend `server`. Each test signs in, either through the
 * inherited signIn (the student account) or signInAsTeacher. It then finds views by their exact
 * visible text, both in the activity window and in any showing dialog, and taps them. Every tap is
 * followed by settle, which runs 800 ms of main-looper time so that posted work, transactions and
 * toasts happen before the next check. Tests that need different server answers install them with
 * server.route before the UI action that sends the request.
 */
package com.talvitro.readbook.ui.smoment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.talvitro.readbook.AppTestCase;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.login.LoginActivity;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.questionbank.QuestJxFragment;
import com.tamsiree.rxui.view.dialog.RxDialogEditSureCancel;
import com.tamsiree.rxui.view.dialog.RxDialogSureCancel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SMomHomeFragmentTest extends AppTestCase {

    /**
     * Logs in with the teacher account and waits until the login screen has queued its next
     * activity. It then launches that activity and lets outstanding requests finish, so that
     * callers find the class list already loaded.
     */
    private static MainActivity signInAsTeacher() {
        LoginActivity login = openLogin();
        typeLogin(login, "13800000002", "654321");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = launchNext(login, MainActivity.class);
        settleRequests();
        return main;
    }

    /** The visible views of the activity and of every dialog on screen. */
    private static List<View> shown(Activity a) {
        List<View> into = new ArrayList<>();
        collect(a.getWindow().getDecorView(), into);
        // ShadowDialog remembers every dialog ever shown, so dismissed ones are filtered out by
        // isShowing; otherwise stale dialog texts would still match.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) collect(d.getWindow().getDecorView(), into);
        }
        return into;
    }

    /**
     * Pre-order depth-first walk. A view that is not VISIBLE (INVISIBLE or GONE) is skipped
     * together with all its children, so text inside a hidden container never counts as shown.
     */
    private static void collect(View v, List<View> into) {
        if (v.getVisibility() != View.VISIBLE) return;
        into.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), into);
        }
    }

    /**
     * Returns the first TextView, in activity-then-dialog order, whose whole text equals the
     * argument exactly, with no substring match. It returns null if none exists, which lets tests
     * use assertNull to prove an action is absent. EditText is a TextView, so a field holding the
     * same text also matches.
     */
    private static TextView withText(Activity a, String text) {
        for (View v : shown(a)) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        }
        return null;
    }

    /**
     * Polls through waitFor. If waitFor gives up with an AssertionError, the test rethrows with
     * every visible text, so the failure shows what was actually on screen.
     */
    private static void waitText(Activity a, String text) {
        try {
            waitFor(() -> withText(a, text) != null);
        } catch (AssertionError e) {
            List<String> texts = new ArrayList<>();
            for (View v : shown(a)) if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
            throw new AssertionError(text + " not in " + texts);
        }
    }

    /** Taps the text, or the nearest row or button around it that takes taps, and lets the app answer. */
    private static void tap(Activity a, String text) {
        waitText(a, text);
        View v = withText(a, text);
        while (!v.hasOnClickListeners() && !(v instanceof CompoundButton)) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    private static void tap(View v) {
        v.performClick();
        settle();
    }

    /**
     * Advances the main looper's clock by 800 ms and runs everything posted or delayed within that
     * window.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    /** The class card showing that class name. */
    private static View card(Activity a, String className) {
        waitText(a, className);
        View v = withText(a, className);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The class list of the first tab. */
    private static SMomBjFragment classList(MainActivity main) {
        // Both lookups go by tag, which is the fragment's class name. The result is null if either
        // fragment is not added under that tag, so the main screen must already be shown.
        SMomHomeFragment home = (SMomHomeFragment) main.findFragment(MainFragment.class).getChildFragmentManager()
                .findFragmentByTag(SMomHomeFragment.class.getName());
        return (SMomBjFragment) home.getChildFragmentManager().findFragmentByTag(SMomBjFragment.class.getName());
    }

    private static JSONObject record(String table, String field, Object value) {
        // Tests change the returned object in place to alter server state, as the expired-session
        // test does with the token, so they rely on it being the stored row.
        return server.find(table, field, value);
    }

    @Test
    public void theTeacherSeesHisClassesInTeacherModeAndTheStudentHisInStudentMode() {
        MainActivity teacher = signInAsTeacher();
        waitText(teacher, "初二(5)班");
        waitText(teacher, "发布进行中  1");
        // The count label on this card must combine the grade text with the number of students.
        assertEquals("初二·40学生（2人）", ((TextView) card(teacher, "初二(3)班").findViewById(R.id.tv_st_count)).getText().toString());
        // All four action icons on the card must have a drawable set.
        for (int icon : new int[]{R.id.iv_more, R.id.iv_tj, R.id.iv_txunl, R.id.iv_txuel}) {
            assertNotNull(((ImageView) card(teacher, "初二(3)班").findViewById(icon)).getDrawable());
        }
        // The teacher-only actions are present here, while the student test expects them to be
        // absent.
        assertNotNull(withText(teacher, "创建班级"));
        tap(teacher, "我的发布");
        waitText(teacher, "一次函数练习");
        assertNotNull(withText(teacher, "待批阅"));
    }

    @Test
    public void aStudentSeesHisClassesWithoutTheTeachersActions() {
        MainActivity student = signIn();
        waitText(student, "未提交  0");
        assertNull(withText(student, "创建班级"));
        assertNull(withText(student, "我的发布"));
        // The more icon is INVISIBLE rather than GONE, so it still takes its place in the card
        // layout but cannot be tapped.
        assertEquals(View.INVISIBLE, card(student, "初二(3)班").findViewById(R.id.iv_more).getVisibility());
    }

    @Test
    public void anExpiredSessionOnTheClassListLeadsToSignIn() {
        MainActivity main = signIn();
        waitText(main, "初二(3)班");
        // Replacing the stored token makes the server reject the session the app still holds. The
        // pull-to-refresh then sends a request with that session, and the app must answer by
        // starting LoginActivity.
        record("users", "phone", "13800000001").put("token", "expired");
        pull(classList(main).getView(), false);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCardMenuEditsTheClassAndChangesItsCover() {
        MainActivity main = signInAsTeacher();
        tap(card(main, "初二(3)班").findViewById(R.id.iv_more));
        tap(main, "编辑班级");
        waitText(main, "编辑班级");
        ViewGroup form = main.findFragment(CreateBjFragment.class).getView().findViewById(R.id.ll_form);
        EditText name = (EditText) form.getChildAt(0);
        assertEquals("初二(3)班", name.getText().toString());
        // Waits until the grade radio group has been checked from the class's loaded data, so that
        // the later save has a grade.
        waitFor(() -> ((RadioGroup) form.getChildAt(2)).getCheckedRadioButtonId() != View.NO_ID); // the class's grade
        // An empty name is refused on the client with a toast, and the class keeps its old name.
        name.setText("");
        tap(main, "保存");
        assertEquals("请输入班级名称", ShadowToast.getTextOfLatestToast());
        name.setText("初二(3)班·实验");
        tap(main, "保存");
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("初二(3)班·实验", record("classes", "id", 501).getString("name"));
        waitText(main, "初二(3)班·实验"); // the list loads again on return

        tap(card(main, "初二(3)班·实验").findViewById(R.id.iv_more));
        tap(main, "更换封面");
        waitFor(() -> withText(main, "班级封面") != null);
        RecyclerView covers = main.findFragment(BxqBjFmFragment.class).getView().findViewById(R.id.rv);
        // The cover picker lists two choices. Saving before one is checked only produces a toast.
        waitFor(() -> covers.getChildCount() == 2);
        tap(main, "保存");
        assertEquals("请选择封面", ShadowToast.getTextOfLatestToast());
        tap(covers.getChildAt(1).findViewById(R.id.rb_check));
        // Clearing the toasts makes sure the success toast awaited next comes from this save and
        // not from the earlier edit.
        ShadowToast.reset();
        tap(main, "保存");
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("cover/2.jpg", record("classes", "id", 501).getString("img"));
    }

    @Test
    public void aClassIsDissolvedOnlyAfterConfirmingAndLeavesTheList() {
        MainActivity main = signInAsTeacher();
        tap(card(main, "初二(5)班").findViewById(R.id.iv_more));
        tap(main, "解散班级");
        waitText(main, "班级一旦解散将无法恢复！\n请老师仔细确认");
        RxDialogSureCancel dialog = (RxDialogSureCancel) ShadowDialog.getLatestDialog();
        // In this dialog the sure view carries the cancel label. Tapping it only dismisses the
        // dialog, and the class row stays in the table.
        assertEquals("取消", dialog.getSureView().getText().toString());
        tap(dialog.getSureView());
        assertFalse(dialog.isShowing());
        assertNotNull(record("classes", "id", 502));

        tap(card(main, "初二(5)班").findViewById(R.id.iv_more));
        tap(main, "解散班级");
        // The cancel view is the one that confirms here. It deletes the class row, and the card
        // disappears after the list reloads.
        tap(((RxDialogSureCancel) ShadowDialog.getLatestDialog()).getCancelView());
        waitFor(() -> "解散成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(record("classes", "id", 502));
        waitFor(() -> withText(main, "初二(5)班") == null);
        assertNotNull(withText(main, "初二(3)班"));
    }

    @Test
    public void aTeacherCreatesAClass() {
        MainActivity main = signInAsTeacher();
        tap(main, "创建班级");
        waitText(main, "初一");
        ViewGroup form = main.findFragment(CreateBjFragment.class).getView().findViewById(R.id.ll_form);
        ((EditText) form.getChildAt(0)).setText("初二(6)班");
        ((EditText) form.getChildAt(1)).setText("45");
        tap(main, "保存");
        // A grade is required: with a name and size filled in but no grade chosen, saving stops at
        // a toast.
        assertEquals("请选择年级", ShadowToast.getTextOfLatestToast());
        tap(main, "初二");
        tap(main, "保存");
        waitFor(() -> "创建成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject created = record("classes", "name", "初二(6)班");
        // The new row records the signed-in teacher as creator, the size as a string, and the id
        // that the chosen grade maps to.
        assertEquals(1002, created.getIntValue("creatorId"));
        assertEquals("45", created.getString("userNum"));
        assertEquals(8, created.getIntValue("gradeId"));
        RecyclerView classes = classList(main).getView().findViewById(R.id.rv_smom_list);
        // Two classes existed before, so three items mean the list reloaded after creation.
        waitFor(() -> classes.getAdapter().getItemCount() == 3);
        // The new card is the third item and may sit below the visible area, so the test scrolls
        // to it before searching for its text.
        classes.scrollToPosition(2);
        waitText(main, "初二(6)班");
    }

    @Test
    public void theInvitationCardsShowTheClassAndItsJoinCodeAndAreSavedOrShared() throws Exception {
        MainActivity main = signInAsTeacher();
        tap(card(main, "初二(5)班").findViewById(R.id.tv_invite));
        waitText(main, "班级邀请");
        waitText(main, "王老师邀请你加入");
        waitText(main, "班级编号88002");
        BxqShareFragment share = main.findFragment(BxqShareFragment.class);
        BxqShareItemFragment shown = null;
        // The last share-item fragment in the child manager is taken as the card on screen.
        for (Fragment f : share.getChildFragmentManager().getFragments()) {
            if (f instanceof BxqShareItemFragment) shown = (BxqShareItemFragment) f;
        }
        // Reads the QR image's pixels and decodes them with ZXing. The check therefore covers what
        // the code actually encodes: the join link carrying the class code and a type.
        Bitmap code = ((BitmapDrawable) ((ImageView) shown.getView().findViewById(R.id.iv_scan)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        assertEquals("https://www.school.example/#/openApp?id=88002&type=10", text);

        // The shown card goes into the gallery (the media store's pictures).
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Bytes written to the first image URI of the media store go into `saved`, so the test
        // assumes the save inserts the row that gets id 1.
        shadowOf(resolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);
        tap(share.getView().findViewById(R.id.iv_download));
        assertEquals("成功保存到相册！", ShadowToast.getTextOfLatestToast());
        assertTrue(saved.size() > 0);
        tap(share.getView().findViewById(R.id.iv_wx));
        tap(share.getView().findViewById(R.id.iv_pyq));
        List<String> shares = new ArrayList<>();
        // Shares are observed through the log lines tagged ShareAction, one per tap and in tap
        // order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ShareAction")) shares.add(item.msg);
        assertTrue(shares.get(0).startsWith("share to WEIXIN "));
        assertTrue(shares.get(1).startsWith("share to WEIXIN_CIRCLE "));

        // With no card loaded, saving and sharing do nothing.
        server.route("/classRing/getClassRingImg", c -> BackendServer.fail(1, "暂无图片"));
        tap(share.getView().findViewById(R.id.iv_back));
        tap(card(main, "初二(5)班").findViewById(R.id.tv_invite));
        waitFor(() -> "暂无图片".equals(ShadowToast.getTextOfLatestToast()));
        BxqShareFragment none = main.findFragment(BxqShareFragment.class);
        tap(none.getView().findViewById(R.id.iv_download));
        tap(none.getView().findViewById(R.id.iv_wx));
        assertEquals("暂无图片", ShadowToast.getTextOfLatestToast());
    }

    private static void applyToClass502() {
        // Adds a pending application (state 0) from the student's user id to class 502. It goes
        // straight into the table before sign-in, so the first class-list load already sees it.
        JSONObject application = new JSONObject();
        application.put("id", "1");
        application.put("userId", 1001);
        application.put("classId", 502);
        application.put("state", 0);
        application.put("createTime", "2026-12-17 08:00");
        server.table("classApplications").add(application);
    }

    @Test
    public void aJoinRequestIsAcceptedFromTheAddressBook() {
        applyToClass502();
        MainActivity main = signInAsTeacher();
        View card = card(main, "初二(5)班");
        // The card's address-book badge becomes visible only once the pending application has been
        // counted.
        waitFor(() -> card.findViewById(R.id.tv_txunl_count).getVisibility() == View.VISIBLE);
        tap(card.findViewById(R.id.tv_txunl_count));
        waitText(main, "王老师（老师）  13800000002");
        tap(main, "待通过 1");
        waitText(main, "小明");
        assertNotNull(withText(main, "2026-12-17 08:00"));
        tap(main, "通过");
        waitFor(() -> "已通过".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(record("classes", "id", 502).getJSONArray("members").contains(1001));
        // Accepting adds the user to the class members and sets the application state to 1.
        assertEquals(1, record("classApplications", "id", "1").getIntValue("state"));
        waitFor(() -> withText(main, "通过") == null);

        // Back in the address book, it has reloaded with the new member.
        tap(main, "返回");
        waitText(main, "小明  13800000001");
        assertNotNull(withText(main, "待通过"));
    }

    @Test
    public void aRefusedJoinRequestLeavesTheClassAsItWas() {
        applyToClass502();
        MainActivity main = signInAsTeacher();
        tap(card(main, "初二(5)班").findViewById(R.id.iv_txunl));
        tap(main, "待通过 1");
        tap(main, "拒绝");
        waitFor(() -> "已拒绝".equals(ShadowToast.getTextOfLatestToast()));
        // Refusing sets the state to 2 and adds no member.
        assertEquals(2, record("classApplications", "id", "1").getIntValue("state"));
        assertFalse(record("classes", "id", 502).getJSONArray("members").contains(1001));
    }

    @Test
    public void theCardOpensTheClassStatisticsAndItsStudents() {
        MainActivity main = signInAsTeacher();
        tap(card(main, "初二(3)班").findViewById(R.id.tv_tj));
        waitText(main, "初二 初二(3)班\n小明  提交 1/2  正确率 66%");
        tap(main, "返回");
        tap(card(main, "初二(3)班").findViewById(R.id.tv_txuel));
        waitText(main, "初二(3)班 同学录");
        waitText(main, "小明");
        // The class roster lists students only, so the teacher's name must not appear in it.
        assertNull(withText(main, "王老师"));
    }

    @Test
    public void aStudentFindsHisSubjectHomeworkThroughTheClassAndSeesHisResult() {
        MainActivity main = signIn();
        tap(card(main, "初二(3)班"));
        waitText(main, "初二(3)班\n班级编号88001\n年级：初二\n班主任：王老师\n人数：2");
        tap(main, "班级作业");
        tap(main, "数学");
        waitText(main, "数学作业");
        waitText(main, "一次函数练习");
        assertNotNull(withText(main, "已完成"));

        tap(main, "一次函数练习");
        waitText(main, "一次函数练习\n初二(3)班  王老师\n完成课本第45页练习\n2026-12-20 20:00 截止\n已提交 1  未提交 0");
        tap(main, "查看结果");
        waitText(main, "答题结果");
        BxqZyPyFragment result = main.findFragment(BxqZyPyFragment.class);
        // The result page shows three questions, two right and one wrong, and one answer-card cell
        // per question.
        assertEquals("3", ((TextView) result.getView().findViewById(R.id.tv_all_count)).getText().toString());
        assertEquals("2", ((TextView) result.getView().findViewById(R.id.tv_true_count)).getText().toString());
        assertEquals("1", ((TextView) result.getView().findViewById(R.id.tv_wrong_count)).getText().toString());
        assertEquals(3, ((RecyclerView) result.getView().findViewById(R.id.rv_card)).getAdapter().getItemCount());
        assertNotNull(withText(main, "查看解析"));
    }

    private static void addMathHomework(int count) {
        // Adds math homework rows for class 501 with consecutive issue ids from 800 and a blank
        // deadline. With 24 added, the paging tests expect 25 rows in all, so one matching row is
        // already seeded; pages of 10 give 10, 20 and then 25.
        for (int i = 0; i < count; i++) {
            JSONObject issue = new JSONObject();
            issue.put("issueId", 800 + i);
            issue.put("classId", 501);
            issue.put("subjectId", "2");
            issue.put("creatorId", 1002);
            issue.put("title", "练习" + i);
            issue.put("deadline", "");
            issue.put("isOff", "0");
            server.table("issues").add(issue);
        }
    }

    private static BxqZyJdItemFragment openMathHomework(MainActivity main) {
        // Takes the student's path from class card to the math homework list and returns that
        // list's fragment.
        tap(card(main, "初二(3)班"));
        tap(main, "班级作业");
        tap(main, "数学");
        waitText(main, "数学作业");
        return main.findFragment(BxqZyJdItemFragment.class);
    }

    @Test
    public void subjectHomeworkPagesOnWithTheFooterEndingEachTime() {
        addMathHomework(24);
        MainActivity main = signIn();
        BxqZyJdItemFragment list = openMathHomework(main);
        RecyclerView rv = list.getView().findViewById(R.id.rv);
        SmartRefreshLayout refresh = list.getView().findViewById(R.id.layout_refresh);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);

        refresh.autoLoadMore();
        settle();
        waitFor(() -> rv.getAdapter().getItemCount() == 20);
        settle();
        // After each page the footer must return to None rather than stay in a loading state.
        assertEquals(RefreshState.None, refresh.getState());

        refresh.autoLoadMore();
        settle();
        // The last page holds only 5 rows, fewer than a full page of 10, and the footer must still
        // end.
        waitFor(() -> rv.getAdapter().getItemCount() == 25);
        settle();
        assertEquals(RefreshState.None, refresh.getState());
    }

    @Test
    public void aFailedPageStopsTheFooterAndIsAskedForAgain() {
        addMathHomework(24);
        MainActivity main = signIn();
        BxqZyJdItemFragment list = openMathHomework(main);
        RecyclerView rv = list.getView().findViewById(R.id.rv);
        SmartRefreshLayout refresh = list.getView().findViewById(R.id.layout_refresh);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);

        List<String> pagesAsked = new ArrayList<>();
        // Every page request from now on fails, and each requested page number is recorded.
        server.route("/classRing/getClassIssueStudentByClassId", c -> {
            pagesAsked.add(c.param("page"));
            return BackendServer.fail(1, "服务繁忙");
        });
        refresh.autoLoadMore();
        settle();
        waitFor(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertEquals(RefreshState.None, refresh.getState());
        refresh.autoLoadMore();
        settle();
        waitFor(() -> pagesAsked.size() == 2);
        // Both load-more attempts ask for page 2. The failed page does not advance the page
        // counter, and no rows are added.
        assertEquals("2", pagesAsked.get(0));
        assertEquals("2", pagesAsked.get(1));
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    @Test
    public void theTeacherRemarksOnASubmissionButNotWithAnEmptyRemark() {
        MainActivity main = signInAsTeacher();
        tap(main, "我的发布");
        tap(main, "待批阅");
        waitText(main, "小明  2026-12-16 19:30  待批阅");
        tap(main, "小明  2026-12-16 19:30  待批阅");
        BxqZyPyFragment page = main.findFragment(BxqZyPyFragment.class);
        waitFor(() -> "3".equals(((TextView) page.getView().findViewById(R.id.tv_all_count)).getText().toString()));
        assertEquals("小明", ((TextView) page.getView().findViewById(R.id.tv_title)).getText().toString());

        // The answer card hands the student's name on to the analysis.
        RecyclerView answers = page.getView().findViewById(R.id.rv_card);
        waitFor(() -> answers.getChildCount() == 3);
        // Tapping the first answer cell opens the analysis page. The student's name must arrive
        // there as the titleName argument.
        tap(answers.getChildAt(0));
        assertEquals("小明", main.findFragment(QuestJxFragment.class).getArguments().getString("titleName"));
        main.findFragment(QuestJxFragment.class).pop();
        settle();

        tap(main, "写评语");
        RxDialogEditSureCancel dialog = (RxDialogEditSureCancel) ShadowDialog.getLatestDialog();
        // The remark dialog opens prefilled with a default text.
        assertEquals("已阅", dialog.getEditText().getText().toString());
        // A remark made only of spaces is refused: a toast appears and the dialog stays open. Here
        // the cancel view is the confirming button.
        dialog.getEditText().setText("  ");
        tap(dialog.getCancelView());
        assertEquals("请输入评语！", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.getEditText().setText("步骤清楚，注意第3题");
        tap(dialog.getCancelView());
        waitFor(() -> "添加成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("步骤清楚，注意第3题", record("submissions", "issueId", 701).getString("remark"));
        waitText(main, "步骤清楚，注意第3题");
        // Once a remark is saved, the write-remark action disappears from the page.
        assertNull(withText(main, "写评语"));

        tap(main, "返回");
        // Going back, the submission list shows the reviewed state.
        waitText(main, "小明  2026-12-16 19:30  已批阅");
    }

    @Test
    public void leavingARemarkedSubmissionBeforeItReloadsIsSafe() {
        MainActivity main = signInAsTeacher();
        tap(main, "我的发布");
        tap(main, "待批阅");
        tap(main, "小明  2026-12-16 19:30  待批阅");
        BxqZyPyFragment page = main.findFragment(BxqZyPyFragment.class);
        waitFor(() -> "3".equals(((TextView) page.getView().findViewById(R.id.tv_all_count)).getText().toString()));
        // The page's reload after the remark answers only once the user has left.
        CountDownLatch left = new CountDownLatch(1);
        // The reload request blocks on the latch until the test has left the page, so its answer
        // reaches a page that is no longer shown. The handler must run off the main thread, or the
        // await would hang the test.
        server.route("/classRing/getClassRingIssueUserSubmit", c -> {
            try {
                left.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return BackendServer.ok(record("submissions", "issueId", 701));
        });
        tap(main, "写评语");
        tap(((RxDialogEditSureCancel) ShadowDialog.getLatestDialog()).getCancelView());
        waitFor(() -> "添加成功！".equals(ShadowToast.getTextOfLatestToast()));
        tap(main, "返回");
        left.countDown();
        waitText(main, "小明  2026-12-16 19:30  已批阅");
    }

    @Test
    public void aTeacherPublishesHomeworkFromATemplate() {
        MainActivity main = signInAsTeacher();
        tap(main, "发布作业");
        tap(main, "课后练习");
        waitText(main, "班级发布");
        tap(main, "发布");
        // Publishing checks its fields in order: a class must be chosen first, then a title.
        assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());
        tap(main, "初二(5)班");
        tap(main, "物理");
        tap(main, "发布");
        assertEquals("请输入作业标题", ShadowToast.getTextOfLatestToast());
        ViewGroup form = main.findFragment(BxqFbFragment.class).getView().findViewById(R.id.ll_form);
        ((EditText) form.getChildAt(0)).setText("浮力实验报告");
        ((EditText) form.getChildAt(1)).setText("写出实验步骤");
        tap(main, "发布");
        waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject issue = record("issues", "title", "浮力实验报告");
        // The issue goes to the chosen class, and its subject id is the one the chosen subject
        // maps to.
        assertEquals(502, issue.getIntValue("classId"));
        assertEquals("4", issue.getString("subjectId"));
        // Back on the main screen, past the templates, where 我的发布 has loaded again.
        waitFor(() -> main.findFragment(BxqMbFragment.class) == null);
        // The published list is a sibling of the class list under the same parent fragment and is
        // found by its class-name tag. Three rows show that it reloaded with the new issue.
        Fragment published = classList(main).getParentFragment().getChildFragmentManager()
                .findFragmentByTag(SMomFbFragment.class.getName());
        RecyclerView rows = published.getView().findViewById(R.id.rv_smom_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
    }
}
