/*
 * Shows a fixed-title SimplePageFragment page, titled 老师录入, that injects itself through the app's
 * fragment component.
 */
package com.talvitro.readbook.ui.smoment;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * Teacher sign-up page of the class ring.
 */
public class TeacherSubFragment extends SimplePageFragment<BasePresenter> {

    @Override
    protected String getPageTitle() {
        return "老师录入";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
