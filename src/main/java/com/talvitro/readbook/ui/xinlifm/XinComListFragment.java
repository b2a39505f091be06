/*
 * The comment list of the psychology FM, titled 全部评论; it is injected through the fragment
 * component and otherwise behaves as SimplePageFragment.
 */
package com.talvitro.readbook.ui.xinlifm;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 心理FM的评论列表
 */
public class XinComListFragment extends SimplePageFragment<BasePresenter> {

    @Override
    protected String getPageTitle() {
        return "全部评论";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
