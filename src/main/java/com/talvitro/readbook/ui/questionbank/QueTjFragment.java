/*
 * A page that only names itself: SimplePageFragment supplies layout and setup, this class gives
 * the title and has Dagger inject it.
 */
package com.talvitro.readbook.ui.questionbank;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 词文题库 我的统计.
 */
public class QueTjFragment extends SimplePageFragment<BasePresenter> {

    @Override
    protected String getPageTitle() {
        return "我的统计";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
