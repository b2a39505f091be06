package com.talvitro.readbook.ui.lizhi;

import com.talvitro.readbook.base.AbsBasePresenter;
import com.talvitro.readbook.base.BaseView;
import com.talvitro.readbook.model.api.MainApis;

import javax.inject.Inject;

/**
 * Presenter of the motivational (励志) page; the page loads nothing of its own yet.
 */
public class LiZhiPresenter extends AbsBasePresenter<BaseView> {

    @Inject
    MainApis mainApis;

    @Inject
    public LiZhiPresenter() {
    }

    @Override
    public void loadData() {

    }

    @Override
    public void releaseData() {

    }
}
