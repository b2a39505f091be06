package com.talvitro.readbook.ui.mine.shoucang;

import com.talvitro.readbook.base.AbsBasePresenter;
import com.talvitro.readbook.base.BaseView;
import com.talvitro.readbook.model.api.AuthorApis;

import javax.inject.Inject;

/**
 * Presenter of ShouCangSjFragment. Dagger builds it and sets mainApis; the page asks nothing of it yet.
 */
public class ShouCangSjPresenter extends AbsBasePresenter<BaseView> {

    @Inject
    AuthorApis mainApis;

    @Inject
    public ShouCangSjPresenter() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void releaseData() {

    }
}
