/*
 * Defines the view and presenter roles for a card list: the presenter takes refresh and load-more
 * requests, and the view receives items tagged with a load state.
 */
package com.talvitro.readbook.ui.mine.card;

import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.BaseView;

import me.drakeet.multitype.Items;

public interface CardTypeContract {

    interface View extends BaseView {
        void onDataUpdated(Items items, int state);

        void showLoadFailed();

        void onRefreshingStateChanged(boolean isRefreshing);
    }

    interface Presenter extends BasePresenter {
        void pullToRefresh(int channel, int page);

        void loadMore(int channel, int page);
    }
}
