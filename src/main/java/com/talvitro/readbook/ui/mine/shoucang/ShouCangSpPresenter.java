package com.talvitro.readbook.ui.mine.shoucang;

import com.talvitro.readbook.base.AbsBasePresenter;
import com.talvitro.readbook.base.BaseView;
import com.talvitro.readbook.model.api.AuthorApis;

import javax.inject.Inject;

/**
 * Presenter of ShouCangSpFragment. Dagger builds it and sets mainApis; the page asks nothing of it yet.
 */
public class ShouCangSpPresenter extends AbsBasePresenter<BaseView> {

    @Inject
    AuthorApis mainApis;

    @Inject
    public ShouCangSpPresenter() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void releaseData() {

    }
}
