package com.talvitro.readbook.base;

/**
 * Keeps the attached view in mView; it is null while no view is attached, so answers that arrive
 * later check it first.
 */
public abstract class AbsBasePresenter<V extends BaseView> implements BasePresenter {
    protected V mView;

    @SuppressWarnings("unchecked")
    @Override
    public void attachView(BaseView view) {
        mView = (V) view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
