/*
 * Declares view callbacks for items with a TeacherBean, refresh state and load failure, and a
 * single refresh request keyed by a string id.
 */
package com.talvitro.readbook.ui.pyclass;

import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.BaseView;
import com.talvitro.readbook.ui.pyclass.bean.TeacherBean;

import me.drakeet.multitype.Items;

public interface PyTeacherContract {
    interface View extends BaseView {
        void onDataUpdated(Items items, TeacherBean bean);
        void onRefreshingStateChanged(boolean success);
        void showLoadFailed();
    }

    interface Presenter extends BasePresenter {
        void pullToRefresh(String id);
    }
}
