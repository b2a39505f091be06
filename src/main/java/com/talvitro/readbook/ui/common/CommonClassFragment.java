/*
 * Comment page for courses that adds only a title and injection through the app's shared fragment
 * component to SimplePageFragment.
 */
package com.talvitro.readbook.ui.common;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 课程的评论
 */
public class CommonClassFragment extends SimplePageFragment<BasePresenter> {

    @Override
    protected String getPageTitle() {
        return "课程评论";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
