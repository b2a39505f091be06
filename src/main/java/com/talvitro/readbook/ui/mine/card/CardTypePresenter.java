/*
 * Fetches a user's study cards from a remote endpoint and pushes them to the attached view.
 * pullToRefresh and loadMore record which kind of load is running, and both call getCardList with
 * the channel as the card type. getCardList captures that state before starting the asynchronous
 * OkGo request. A response whose body has status 0 delivers its data as an Items list; anything
 * else reports failure and shows the server message as a toast when one is present.
 */
package com.talvitro.readbook.ui.mine.card;

import com.talvitro.readbook.base.AbsBasePresenter;
import com.talvitro.readbook.model.api.AuthorApis;
import com.talvitro.readbook.model.bean.DataListResponse;
import com.talvitro.readbook.ui.mine.kecheng.bean.CardItemBean;
import com.talvitro.readbook.util.GsonCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

public class CardTypePresenter extends AbsBasePresenter<CardTypeContract.View> implements CardTypeContract.Presenter {

    /**
     * Load states reported to the view alongside each result.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_INITIAL = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_LOAD_MORE = 3;

    @Inject
    AuthorApis mainApis;

    /**
     * Set by pullToRefresh or loadMore; each request reports the value it was started with.
     */
    private int state;

    @Inject
    public CardTypePresenter() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void pullToRefresh(int channel, int page) {
        state = STATE_REFRESHING;
        getCardList(channel);
    }

    @Override
    public void loadMore(int channel, int page) {
        state = STATE_LOAD_MORE;
        getCardList(channel);
    }

    @Override
    public void releaseData() {

    }

    private void getCardList(int type) {
        // Captured locally because the callback runs later, after a newer refresh or load-more may
        // have reassigned the field.
        final int state = this.state;
        OkGo.get("https://api.example/User-Server/MyStudyCards/" + type)
                .execute(new GsonCallback<DataListResponse<CardItemBean>>() {
                    @Override
                    public void onSuccess(Response<DataListResponse<CardItemBean>> response) {
                        // Results are dropped if the view has detached before the response
                        // arrived.
                        if (mView != null) {
                            if (response.body() != null && response.body().getStatus() == 0) {
                                Items items = new Items();
                                // A successful response with null data still reaches the view, as
                                // an empty Items list.
                                if (response.body().getData() != null) {
                                    items.addAll(response.body().getData());
                                }
                                mView.onDataUpdated(items, state);
                            } else {
                                mView.showLoadFailed();
                                if (response.body() != null && response.body().getMsg() != null) {
                                    RxToast.warning(response.body().getMsg());
                                }
                            }
                        }

                    }
                });
    }
}
