package com.talvitro.readbook.ui.main;

import com.talvitro.readbook.base.AbsBasePresenter;

import javax.inject.Inject;

/**
 * Presenter of the home shell. MainFragment makes its requests itself, so there is nothing to
 * load here.
 */
public class MainPresenter extends AbsBasePresenter<MainContract.View> implements MainContract.Presenter {

    @Inject
    public MainPresenter() {
    }

    @Override
    public void loadData() {

    }

    @Override
    public void releaseData() {

    }
}
