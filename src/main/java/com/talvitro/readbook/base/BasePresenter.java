package com.talvitro.readbook.base;

/**
 * What every contract's Presenter extends. BaseMvpFragment attaches its view once the presenter
 * is injected, and detaches and releases it when the view is destroyed.
 */
public interface BasePresenter {
    void attachView(BaseView view);

    void detachView();

    void loadData();

    void releaseData();
}
