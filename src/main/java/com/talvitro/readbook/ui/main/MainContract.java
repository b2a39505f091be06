package com.talvitro.readbook.ui.main;

import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.BaseView;

/**
 * Contract between the home shell (MainFragment) and its presenter. The shell does its own
 * requests, so neither side adds methods.
 */
public interface MainContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {
    }
}
