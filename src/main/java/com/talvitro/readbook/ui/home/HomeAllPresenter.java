package com.talvitro.readbook.ui.home;

import com.talvitro.readbook.base.AbsBasePresenter;
import com.talvitro.readbook.base.BaseView;
import com.talvitro.readbook.model.api.MainApis;

import javax.inject.Inject;

/**
 * Presenter of the home "all" page; the page loads nothing of its own yet.
 */
public class HomeAllPresenter extends AbsBasePresenter<BaseView> {

    @Inject
    MainApis mainApis;

    @Inject
    public HomeAllPresenter() {
    }

    @Override
    public void loadData() {

    }

    @Override
    public void releaseData() {

    }
}
