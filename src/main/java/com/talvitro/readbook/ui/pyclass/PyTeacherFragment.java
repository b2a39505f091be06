package com.talvitro.readbook.ui.pyclass;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 老师介绍 of the recorded courses. Dagger sets its PyTeacherPresenter.
 */
public class PyTeacherFragment extends SimplePageFragment<PyTeacherPresenter> {

    @Override
    protected String getPageTitle() {
        return "老师介绍";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
