package com.talvitro.readbook.ui.xinlifm;

import com.talvitro.readbook.base.AbsBasePresenter;
import com.talvitro.readbook.base.BaseView;
import com.talvitro.readbook.model.api.MainApis;

import javax.inject.Inject;

/**
 * Presenter of the recommended FM page; the page loads nothing of its own yet.
 */
public class XinLiTjPresenter extends AbsBasePresenter<BaseView> {

    @Inject
    MainApis mainApis;

    @Inject
    public XinLiTjPresenter() {
    }

    @Override
    public void loadData() {

    }

    @Override
    public void releaseData() {

    }
}
