package com.talvitro.readbook.ui.questionbank;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

import javax.inject.Inject;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 词文题库 首页, a tab of the main screen. Its three pages (题库练习, 错题本, 收藏题目) are set by
 * Dagger and each opens from its own row.
 */
public class QuestBankFragment extends SimplePageFragment<BasePresenter> {

    @Inject
    StockFragment stockFragment;
    @Inject
    WrongQueFragment wrongQueFragment;
    @Inject
    CollectQueFragment collectQueFragment;

    @Override
    protected String getPageTitle() {
        return "题库";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        super.initViewAndEvent();
        LinearLayout root = (LinearLayout) getView();
        addEntry(root, "题库练习", stockFragment);
        addEntry(root, "错题本", wrongQueFragment);
        addEntry(root, "收藏题目", collectQueFragment);
    }

    private void addEntry(LinearLayout root, String text, final SupportFragment page) {
        float density = getResources().getDisplayMetrics().density;
        TextView entry = new TextView(getContext());
        entry.setText(text);
        entry.setTextSize(16);
        entry.setTextColor(ContextCompat.getColor(getContext(), R.color.base_222222));
        entry.setPadding((int) (16 * density), (int) (14 * density), (int) (16 * density), (int) (14 * density));
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(page);
            }
        });
        root.addView(entry, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
