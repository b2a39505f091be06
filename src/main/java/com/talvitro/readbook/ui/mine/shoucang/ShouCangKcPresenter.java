package com.talvitro.readbook.ui.mine.shoucang;

import com.talvitro.readbook.base.AbsBasePresenter;
import com.talvitro.readbook.base.BaseView;
import com.talvitro.readbook.model.api.AuthorApis;

import javax.inject.Inject;

/**
 * Presenter of ShouCangKcFragment. Dagger builds it and sets mainApis; the page asks nothing of it yet.
 */
public class ShouCangKcPresenter extends AbsBasePresenter<BaseView> {

    @Inject
    AuthorApis mainApis;

    @Inject
    public ShouCangKcPresenter() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void releaseData() {

    }
}
