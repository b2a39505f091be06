/*
 * A page on SimplePageFragment with a plain BasePresenter. It supplies only the title 解析列表 and its
 * injection; the rest of the page comes from the base class.
 */
package com.talvitro.readbook.ui.questionbank;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * List of the analyses of a handed-in sheet.
 */
public class QuestJxListFragment extends SimplePageFragment<BasePresenter> {

    @Override
    protected String getPageTitle() {
        return "解析列表";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
