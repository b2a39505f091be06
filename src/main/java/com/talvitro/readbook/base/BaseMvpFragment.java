package com.talvitro.readbook.base;

import javax.inject.Inject;

/**
 * A screen with a presenter. initInject() lets Dagger set mPresenter; the presenter is then
 * attached to this view before initViewAndEvent() runs, and detached and released when the view
 * is destroyed.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements BaseView {
    @Inject
    protected P mPresenter;

    @Override
    void onInjected() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter.releaseData();
        }
        super.onDestroyView();
    }
}
