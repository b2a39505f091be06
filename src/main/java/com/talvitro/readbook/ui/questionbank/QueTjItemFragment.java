/*
 * Same shape as QueTjFragment with its own title; the base page does the work, this class only
 * names itself and asks Dagger to inject it.
 */
package com.talvitro.readbook.ui.questionbank;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * One page of 词文题库 我的统计.
 */
public class QueTjItemFragment extends SimplePageFragment<BasePresenter> {

    @Override
    protected String getPageTitle() {
        return "统计详情";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
