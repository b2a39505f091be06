package com.talvitro.readbook.ui.xinlifm;

import com.talvitro.readbook.base.AbsBasePresenter;
import com.talvitro.readbook.base.BaseView;
import com.talvitro.readbook.model.api.MainApis;

import javax.inject.Inject;

/**
 * Presenter shared by the FM list pages (XinLiItemFragment, XinLiIMytemFragment); they load nothing of their own yet.
 */
public class XinLiItemPresenter extends AbsBasePresenter<BaseView> {

    @Inject
    MainApis mainApis;

    @Inject
    public XinLiItemPresenter() {
    }

    @Override
    public void loadData() {

    }

    @Override
    public void releaseData() {

    }
}
