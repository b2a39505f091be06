/*
 * A career-planning page titled 生涯规划; it is injected through the fragment component, and
 * SimplePageFragment does the rest.
 */
package com.talvitro.readbook.ui.sygh;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 生涯规划
 */
public class SyghFragment extends SimplePageFragment<BasePresenter> {

    @Override
    protected String getPageTitle() {
        return "生涯规划";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
