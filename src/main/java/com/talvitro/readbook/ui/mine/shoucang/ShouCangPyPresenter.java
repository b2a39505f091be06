package com.talvitro.readbook.ui.mine.shoucang;

import com.talvitro.readbook.base.AbsBasePresenter;
import com.talvitro.readbook.base.BaseView;
import com.talvitro.readbook.model.api.AuthorApis;

import javax.inject.Inject;

/**
 * Presenter of ShouCangPyFragment. Dagger builds it and sets mainApis; the page asks nothing of it yet.
 */
public class ShouCangPyPresenter extends AbsBasePresenter<BaseView> {

    @Inject
    AuthorApis mainApis;

    @Inject
    public ShouCangPyPresenter() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void releaseData() {

    }
}
