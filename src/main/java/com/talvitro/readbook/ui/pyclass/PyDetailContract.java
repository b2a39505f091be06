package com.talvitro.readbook.ui.pyclass;

import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.BaseView;
import com.talvitro.readbook.ui.pyclass.bean.PyDetailBean;

import me.drakeet.multitype.Items;

/**
 * Contract between the course detail screen and its presenter. A refresh by course id yields the
 * outline items, the detail and the top-level item to open, or a failure state.
 */
public interface PyDetailContract {
    interface View extends BaseView {
        /**
         * expandIndex is the top-level outline item to show opened, or -1 for none.
         */
        void onDataUpdated(Items items, PyDetailBean bean, int expandIndex);
        void onRefreshingStateChanged(boolean success);
        void showLoadFailed();
    }

    interface Presenter extends BasePresenter {
        void pullToRefresh(String id);
    }
}
