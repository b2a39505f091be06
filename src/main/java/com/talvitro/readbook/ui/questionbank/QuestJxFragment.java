/*
 * Builds a read-only review of graded questions entirely in code. For each question in the "DATA"
 * list it adds a bold heading, its options, the correct answer, the user's answer and the analysis
 * as TextViews to one vertical layout, each created by add. The heading views are kept so that,
 * once layout is done, the ScrollView can jump to the heading of the question at "index".
 */
package com.talvitro.readbook.ui.questionbank;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.questionbank.bean.QuestAllBean;
import com.talvitro.readbook.ui.questionbank.bean.QuestXxBean;
import com.tamsiree.rxkit.RxDataTool;

import java.util.List;

/**
 * 答案解析 of a handed-in sheet: each question with its options, the right answer, the user's
 * answer and the analysis, scrolled to the question it was opened at.
 */
public class QuestJxFragment extends BaseFragment {

    /**
     * The bundle carries "catalogueIdOrTitleHolderId", "titleHolderTypeId", "titleName", "index"
     * (the question to open at) and "DATA" (the graded questions).
     */
    public static QuestJxFragment newInstance(Bundle bundle) {
        QuestJxFragment fragment = new QuestJxFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quest_jx;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        getView().findViewById(R.id.tv_page_back).setOnClickListener(v -> pop());
        ((TextView) getView().findViewById(R.id.tv_page_title)).setText(getArguments().getString("titleName") + " 答案解析");
        LinearLayout page = getView().findViewById(R.id.ll_quest_page);
        List<QuestAllBean> list = (List<QuestAllBean>) getArguments().getSerializable("DATA");
        // heads[i] is question i's heading, so the scroll at the end can find the view for any
        // index.
        final TextView[] heads = new TextView[list.size()];
        for (int i = 0; i < list.size(); i++) {
            QuestAllBean bean = list.get(i);
            heads[i] = add(page, (i + 1) + ". [" + bean.getQuestionTypeName() + "] " + bean.getTopic(), R.color.base_222222, true);
            // A null option list gives no option rows, but the answer and analysis rows still
            // follow.
            if (bean.getOptionList() != null) {
                for (QuestXxBean option : bean.getOptionList()) {
                    add(page, option.getOption() + ". " + option.getValue(), R.color.base_222222, false);
                }
            }
            add(page, "正确答案：" + bean.getResult(), R.color.color_green, false);
            // An empty answer shows 未作答 instead of the raw value. The colour depends only on
            // isCorrect being the string "1", so an unanswered question gets the primary colour
            // unless it is marked correct.
            boolean blank = RxDataTool.isNullString(bean.getUserResult());
            add(page, "你的答案：" + (blank ? "未作答" : bean.getUserResult()),
                    "1".equals(bean.getIsCorrect()) ? R.color.color_green : R.color.colorPrimary, false);
            add(page, "解析：" + bean.getAnalysis(), R.color.base_555555, false);
        }
        final int index = getArguments().getInt("index");
        final ScrollView scroll = getView().findViewById(R.id.sv_quest_jx);
        // An index past the end leaves the page at the top; for example, index 5 with 3 questions
        // does not scroll.
        if (index < heads.length) {
            // post waits until the new views are laid out, because before that getTop would still
            // read 0 and the scroll would not move.
            scroll.post(() -> scroll.scrollTo(0, heads[index].getTop()));
        }
    }

    /**
     * Every row passes through here. Headings are 16sp bold with a 16dp top gap, other rows 14sp
     * with a 4dp gap, and the view is returned so callers can keep it.
     */
    private TextView add(LinearLayout page, String text, int color, boolean heading) {
        TextView view = new TextView(mContext);
        view.setText(text);
        view.setTextSize(heading ? 16 : 14);
        view.setTypeface(heading ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        view.setTextColor(ContextCompat.getColor(mContext, color));
        // The gap is converted from dp to pixels. At density 2.0 a heading gets 32px and a row
        // 8px.
        view.setPadding(0, (int) ((heading ? 16 : 4) * getResources().getDisplayMetrics().density), 0, 0);
        page.addView(view);
        return view;
    }
}
