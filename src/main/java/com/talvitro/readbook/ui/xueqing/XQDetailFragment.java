/*
 * The learning-report detail page titled 学情详情; it is injected through the fragment component, and
 * SimplePageFragment supplies the rest of its behaviour.
 */
package com.talvitro.readbook.ui.xueqing;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * Detail page of a learning report (学情).
 */
public class XQDetailFragment extends SimplePageFragment<BasePresenter> {

    @Override
    protected String getPageTitle() {
        return "学情详情";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
