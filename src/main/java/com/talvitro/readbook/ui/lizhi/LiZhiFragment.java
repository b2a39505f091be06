/*
 * Supplies the two hooks SimplePageFragment asks for: the page title, and injection through the
 * shared fragment component, which fills the presenter.
 */
package com.talvitro.readbook.ui.lizhi;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 励志课堂
 */
public class LiZhiFragment extends SimplePageFragment<LiZhiPresenter> {

    @Override
    protected String getPageTitle() {
        return "励志课堂";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
