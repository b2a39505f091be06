package com.talvitro.readbook.ui.pdf;

import com.talvitro.readbook.base.AbsBasePresenter;
import com.talvitro.readbook.base.BaseView;
import com.talvitro.readbook.model.api.AuthorApis;

import javax.inject.Inject;

/**
 * Presenter of PdfListFragment. Dagger builds it and sets mainApis; the page asks nothing of it yet.
 */
public class PdfListPresenter extends AbsBasePresenter<BaseView> {

    @Inject
    AuthorApis mainApis;

    @Inject
    public PdfListPresenter() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void releaseData() {

    }
}
