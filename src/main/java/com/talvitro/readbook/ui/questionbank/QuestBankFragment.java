package com.talvitro.readbook.ui.questionbank;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;

import javax.inject.Inject;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 词文题库 首页, the second tab of the main screen. Its three pages (题库练习, 错题本, 收藏题目),
 * set by Dagger, are its children, one shown at a time, so that they reach MainFragment as their
 * grandparent and open the question screens from there. Dagger keeps one instance of each page,
 * so they are loaded when the tab is first shown rather than by every main screen made.
 */
public class QuestBankFragment extends BaseFragment {

    @Inject
    StockFragment stockFragment;
    @Inject
    WrongQueFragment wrongQueFragment;
    @Inject
    CollectQueFragment collectQueFragment;

    private SupportFragment[] pages;
    private TextView[] tabs;
    private int current;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_quest_bank;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && pages == null && getView() != null) {
            loadPages();
        }
    }

    private void loadPages() {
        pages = new SupportFragment[]{stockFragment, wrongQueFragment, collectQueFragment};
        String[] names = {"题库练习", "错题本", "收藏题目"};
        LinearLayout tabRow = getView().findViewById(R.id.ll_quest_tabs);
        tabs = new TextView[names.length];
        for (int i = 0; i < names.length; i++) {
            final int index = i;
            tabs[i] = new TextView(mContext);
            tabs[i].setText(names[i]);
            tabs[i].setTextSize(15);
            tabs[i].setGravity(Gravity.CENTER);
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showHideFragment(pages[index], pages[current]);
                    current = index;
                    selectTab();
                }
            });
            tabRow.addView(tabs[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        loadMultipleRootFragment(R.id.fl_quest_container, 0, pages);
        selectTab();
    }

    private void selectTab() {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(ContextCompat.getColor(mContext, i == current ? R.color.colorPrimary : R.color.base_999999));
            tabs[i].setTypeface(i == current ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }
}
