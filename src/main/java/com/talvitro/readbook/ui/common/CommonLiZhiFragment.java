/*
 * Comment page for the 励志 section that only supplies its title and injects itself through the
 * app-wide fragment component.
 */
package com.talvitro.readbook.ui.common;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 励志课堂的评论
 */
public class CommonLiZhiFragment extends SimplePageFragment<BasePresenter> {

    @Override
    protected String getPageTitle() {
        return "励志评论";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
