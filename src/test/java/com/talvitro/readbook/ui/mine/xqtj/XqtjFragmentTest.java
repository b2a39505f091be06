/*
 * Tests the study statistics page for the default period, the four-week tab tv_tj_week_four and
 * the tv_tj_yes tab. It opens the page over the signed-in main screen and waits until the live and
 * replay minutes and the subject count match the backend's data for each period. It then reads the
 * subject list's texts after a layout pass and expands and collapses the four-week list through
 * its "查看全部" and "收起" rows.
 */
package com.talvitro.readbook.ui.mine.xqtj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvitro.readbook.AppTest;
import com.talvitro.readbook.AppTestCase;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.ui.main.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XqtjFragmentTest extends AppTestCase {

    /** The texts on the screen after a layout pass (the lists draw their rows then). */
    private static List<String> shown(View page) {
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1920);
        return AppTest.texts(page);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static void tap(View page, String text) {
        // Clicks every row in rv_km whose text equals the given text, not only the first, then
        // idles so the list can update.
        for (TextView v : rows((ViewGroup) page.findViewById(R.id.rv_km))) {
            if (v.getText().toString().equals(text)) v.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<TextView> rows(ViewGroup list) {
        TextView[] views = new TextView[list.getChildCount()];
        for (int i = 0; i < views.length; i++) {
            View row = list.getChildAt(i);
            // A row that is itself a TextView is used as is; any other row is expected to hold a
            // tv_name.
            views[i] = row instanceof TextView ? (TextView) row : (TextView) row.findViewById(R.id.tv_name);
        }
        return Arrays.asList(views);
    }

    @Test
    public void todayAndTheLastFourWeeksShowTheStudyTimeSubjectsAndCourses() {
        MainActivity main = signIn();
        main.findFragment(MainFragment.class).start(new XqtjFragment());
        shadowOf(Looper.getMainLooper()).idle();
        View page = main.findFragment(XqtjFragment.class).getView();

        // The replay minutes are waited for separately from the live minutes and subject count.
        waitFor(() -> text(page, R.id.tv_zb_time).equals("直播学习 45 分钟") && text(page, R.id.tv_km_count).equals("共2科"));
        waitFor(() -> text(page, R.id.tv_hf_time).equals("回放学习 50 分钟"));
        List<String> today = shown(page);
        // Both subjects appear with their course names and minutes, and the short list has no
        // "查看全部" row.
        assertTrue(today.toString(), today.containsAll(Arrays.asList("数学", "语文", "一次函数", "65分钟", "古诗词鉴赏", "30分钟")));
        assertFalse(today.contains("查看全部"));

        page.findViewById(R.id.tv_tj_week_four).performClick();
        waitFor(() -> text(page, R.id.tv_zb_time).equals("直播学习 135 分钟") && text(page, R.id.tv_km_count).equals("共4科"));
        waitFor(() -> text(page, R.id.tv_hf_time).equals("回放学习 75 分钟"));
        List<String> weeks = shown(page);
        // The four-week list is cut short: "查看全部" shows and 三角形全等 stays hidden until it is tapped,
        // and tapping "收起" hides it again.
        assertTrue(weeks.toString(), weeks.containsAll(Arrays.asList("英语", "物理", "一次函数", "英语听力", "查看全部")));
        assertFalse(weeks.contains("三角形全等"));
        tap(page, "查看全部");
        List<String> all = shown(page);
        assertTrue(all.toString(), all.containsAll(Arrays.asList("光的折射", "三角形全等", "收起")));
        tap(page, "收起");
        assertFalse(shown(page).contains("三角形全等"));

        page.findViewById(R.id.tv_tj_yes).performClick();
        waitFor(() -> text(page, R.id.tv_zb_time).equals("直播学习 40 分钟") && text(page, R.id.tv_km_count).equals("共1科"));
        waitFor(() -> text(page, R.id.tv_hf_time).equals("回放学习 0 分钟"));
    }
}
