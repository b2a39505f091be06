/*
 * Pairs view callbacks and presenter requests for a filtered, paged course list and its version
 * and type filter options.
 */
package com.talvitro.readbook.ui.pyclass;

import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.BaseView;
import com.talvitro.readbook.ui.pyclass.bean.PySelectBean;

import java.util.List;

import me.drakeet.multitype.Items;

public interface PyItemContract {
    interface View extends BaseView {
        /**
         * In PyItemPresenter, state is STATE_REFRESHING or STATE_LOAD_MORE, and total is the
         * server count, or 0 when missing.
         */
        void onDataUpdated(Items items, int state, int total);
        void onPyTypeUpdate(Items items);
        void onBbUpdate(List<PySelectBean> list);
        /**
         * PyItemPresenter passes true after any reply and false on a transport error.
         */
        void onRefreshingStateChanged(boolean success);
        void showLoadFailed();
    }

    interface Presenter extends BasePresenter {
        void pullToRefresh(String typeId, String gdId, String sbjId, String bbId, String name, int page);
        void loadMore(String typeId, String gdId, String sbjId, String bbId, String name, int page);

        void loadBb();
        void loadPyType();
    }
}
