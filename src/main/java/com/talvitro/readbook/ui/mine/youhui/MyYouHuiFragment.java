/*
 * Builds the coupon screen: it finds the three tab labels, creates one page per tab, loads all
 * three pages into one container with only the first shown, then switches which page is visible as
 * tabs are tapped. current holds the index of the visible page and is the state that select and
 * markTabs share.
 */
package com.talvitro.readbook.ui.mine.youhui;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;

/**
 * 我的优惠券: three tabs (未使用, 已使用, 已过期), each a MyYouHuiItemFragment page held as a child
 * fragment of this one.
 */
public class MyYouHuiFragment extends BaseFragment {

    private final MyYouHuiItemFragment[] pages = new MyYouHuiItemFragment[3];
    private final TextView[] tabs = new TextView[3];
    private int current;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_youhui;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        View view = getView();
        view.findViewById(R.id.iv_back).setOnClickListener(v -> pop());
        tabs[0] = view.findViewById(R.id.tv_yh_w);
        tabs[1] = view.findViewById(R.id.tv_yh_y);
        tabs[2] = view.findViewById(R.id.tv_yh_g);
        for (int i = 0; i < pages.length; i++) {
            // The page's itemId is its coupon status: 0 unused, 1 used, 2 expired.
            pages[i] = MyYouHuiItemFragment.newInstance(i);
            final int index = i;
            tabs[i].setOnClickListener(v -> select(index));
        }
        current = 0;
        // All three pages are added in one call, with the 0 choosing the page shown first; the
        // loop above must have filled every slot of pages before this runs.
        loadMultipleRootFragment(R.id.fl_youhui, 0, pages[0], pages[1], pages[2]);
        markTabs();
    }

    private void select(int index) {
        // A tap on the tab already shown returns early, leaving the page and tab colours as they
        // are.
        if (index == current) {
            return;
        }
        showHideFragment(pages[index], pages[current]);
        // current changes only after the switch, because showHideFragment needs the old index to
        // hide the old page.
        current = index;
        markTabs();
    }

    private void markTabs() {
        for (int i = 0; i < tabs.length; i++) {
            // Colours the selected tab with colorPrimary and the other two with base_555555; for
            // example, after select(2) only tv_yh_g is highlighted.
            tabs[i].setTextColor(ContextCompat.getColor(mContext, i == current ? R.color.colorPrimary : R.color.base_555555));
        }
    }
}
