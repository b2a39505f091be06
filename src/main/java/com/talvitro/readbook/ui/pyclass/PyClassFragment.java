package com.talvitro.readbook.ui.pyclass;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 录播课程: the recorded course list, opened from the main screen. Dagger sets its
 * PyItemPresenter.
 */
public class PyClassFragment extends SimplePageFragment<PyItemPresenter> {

    @Override
    protected String getPageTitle() {
        return "录播课程";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
