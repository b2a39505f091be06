/*
 * Robolectric tests of the camp flow, from start page to list, detail, answer page and finish
 * page. A camp QR code is delivered as an EventBus event, then the tests tap rows and labels
 * through PyClassTest and read screens as text lists through AppTest.texts. Results are checked
 * against the server's answers table.
 */
package com.talvitro.readbook.ui.xunlianying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.AppTest;
import com.talvitro.readbook.AppTestCase;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.event.QRCodeEvent;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.ui.pyclass.PyClassTest;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
// A tall screen, so that every row of the lists is laid out.
@Config(qualifiers = "h2000dp")
public class XLYTest extends AppTestCase {

    private static List<String> texts(View v) {
        return AppTest.texts(v);
    }

    /** Signs in, scans the camp code and opens the camp list from the start page. */
    private static View openCamps(MainActivity main) {
        // Posts the scanned code, with its type and id as JSON, and idles the main looper so the
        // subscriber opens the start page.
        EventBus.getDefault().post(new QRCodeEvent(-1, "{\"type\":\"4\",\"id\":\"1\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        PyClassTest.tap(main.findFragment(XLYStartFragment.class).getView(), "进入训练营 >");
        View list = main.findFragment(XLYListFragment.class).getView();
        // The ended-camps heading appears only once the list has loaded.
        waitFor(() -> texts(list).contains("已结束的训练营"));
        return list;
    }

    private static void answer(MainActivity main, String text) {
        View item = main.findFragment(XLYItemFragment.class).getView();
        ((EditText) item.findViewById(R.id.et_answer)).setText(text);
        PyClassTest.tap(item, "提交");
    }

    @Test
    public void aCampIsAnsweredTopicByTopicToTheFinishPage() {
        MainActivity main = signIn();
        View list = openCamps(main);
        assertTrue(texts(list).containsAll(List.of("进行中的训练营", "21天晨读训练营", "错题整理训练营", "寒假数学训练营")));
        assertTrue(texts(list).contains("1人参与"));

        PyClassTest.tapRow(list.findViewById(R.id.rv), "21天晨读训练营");
        View detail = main.findFragment(XLYDetailFragment.class).getView();
        waitFor(() -> texts(detail).contains("大家的回答"));
        assertTrue(texts(detail).containsAll(List.of("第1天", "第2天", "朗读《春》，写下你最喜欢的一句话。", "王老师")));
        assertTrue(texts(detail).contains("“盼望着，盼望着，东风来了，春天的脚步近了。”"));

        PyClassTest.tap(detail, "去答题");
        // An empty answer is refused with a toast.
        answer(main, "");
        waitFor(() -> "请填写你的回答".equals(ShadowToast.getTextOfLatestToast()));
        answer(main, "我最喜欢“吹面不寒杨柳风”。");
        waitFor(() -> texts(detail).contains("我的回答"));
        assertTrue(texts(detail).contains("我最喜欢“吹面不寒杨柳风”。"));
        // Once the topic is answered, the detail shows the user's answer and no longer offers to
        // answer it.
        assertFalse(texts(detail).contains("去答题"));

        PyClassTest.tapRow(detail.findViewById(R.id.rv_topic), "第2天");
        waitFor(() -> texts(detail).contains("用三句话介绍你的家乡。") && texts(detail).contains("去答题"));
        PyClassTest.tap(detail, "去答题");
        answer(main, "我的家乡在海边。");
        // Answering the last open topic goes on to the finish page.
        waitFor(() -> main.findFragment(XLYFinishFragment.class) != null);
        assertTrue(texts(main.findFragment(XLYFinishFragment.class).getView()).contains("闯关完成"));
        assertEquals(5, server.table("answers").size());
        // The last stored answer is the one just given, for topic 12, under the signed-in user's
        // id.
        JSONObject last = server.table("answers").getJSONObject(4);
        assertEquals(12, last.getIntValue("topicId"));
        assertEquals(1001L, last.getLongValue("userId"));
    }

    @Test
    public void anEndedCampShowsItsAnswersWithoutAnswering() {
        MainActivity main = signIn();
        View list = openCamps(main);
        PyClassTest.tapRow(list.findViewById(R.id.rv), "寒假数学训练营");
        View detail = main.findFragment(XLYDetailFragment.class).getView();
        waitFor(() -> texts(detail).contains("斜率的符号判断错了。"));
        assertFalse(texts(detail).contains("去答题"));
    }

    @Test
    public void aRecycledCampCardDropsTheProgressLabel() {
        // The user has answered one of the two topics of the running camp: its card reads 继续.
        JSONObject mine = new JSONObject();
        mine.put("id", 9);
        mine.put("topicId", 11);
        mine.put("userId", 1001);
        mine.put("answer", "读完了");
        server.table("answers").add(mine);
        MainActivity main = signIn();
        View list = openCamps(main);
        RecyclerView rv = list.findViewById(R.id.rv);
        assertTrue(texts(rv).contains("继续"));
        RecyclerView.Adapter adapter = rv.getAdapter();
        // A holder made and bound by hand to row 1 shows the progress label because one topic is
        // answered. Rebinding that same holder to the ended camp checks that binding hides the
        // label again rather than keeping the old state.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(1));
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.tv_is_start).getVisibility());
        // The same card shown again for the ended camp (last row) no longer says 已参与.
        adapter.bindViewHolder(holder, adapter.getItemCount() - 1);
        assertTrue(texts(holder.itemView).contains("寒假数学训练营"));
        assertEquals(View.INVISIBLE, holder.itemView.findViewById(R.id.tv_is_start).getVisibility());
    }
}
