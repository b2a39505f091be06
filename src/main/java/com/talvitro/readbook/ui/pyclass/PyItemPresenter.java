/*
 * Loads a paged course list filtered by type, grade, subject, version and name, plus the version
 * and type option lists, and forwards each result to the attached view. pullToRefresh and loadMore
 * differ only in the state they record and pass to getIndex. getIndex posts a JSON body and
 * reports that same state back with the items and the server total. Each success callback checks
 * mView before use. A non-zero status raises a toast but does not stop delivery.
 */
package com.talvitro.readbook.ui.pyclass;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.base.AbsBasePresenter;
import com.talvitro.readbook.model.bean.DataListResponse;
import com.talvitro.readbook.model.bean.DataObjectResponse;
import com.talvitro.readbook.ui.pyclass.bean.PyItemBean;
import com.talvitro.readbook.ui.pyclass.bean.PySelectBean;
import com.talvitro.readbook.ui.pyclass.bean.PyTypeBean;
import com.talvitro.readbook.util.GsonCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

public class PyItemPresenter extends AbsBasePresenter<PyItemContract.View> implements PyItemContract.Presenter {
    private final static String TAG = PyItemPresenter.class.getSimpleName();

    public final static int STATE_NORMAL = 0;
    public final static int STATE_INITIAL = 1;
    public final static int STATE_REFRESHING = 2;
    public final static int STATE_LOAD_MORE = 3;

    /**
     * The callbacks read the state argument captured with each request, not this field, so an
     * overlapping refresh and load-more each report their own mode.
     */
    private int state;

    @Inject
    public PyItemPresenter() {
    }

    @Override
    public void loadData() {

    }

    @Override
    public void releaseData() {

    }

    @Override
    public void pullToRefresh(String typeId, String gdId, String sbjId, String bbId, String name, int page) {
        state = STATE_REFRESHING;
        getIndex(typeId, gdId, sbjId, bbId, name, page, STATE_REFRESHING);
    }

    @Override
    public void loadMore(String typeId, String gdId, String sbjId, String bbId, String name, int page) {
        state = STATE_LOAD_MORE;
        getIndex(typeId, gdId, sbjId, bbId, name, page, STATE_LOAD_MORE);
    }

    @Override
    public void loadBb() {
        // A non-zero status only shows the server message. The data is still passed to the view,
        // as null when the body is missing, and only while a view is attached.
        final String url = "https://api.lesson.example/lbCurriculum/getLbversion";
        OkGo.<DataListResponse<PySelectBean>>post(url)
                .tag(this)
                .execute(new GsonCallback<DataListResponse<PySelectBean>>() {

                    @Override
                    public void onSuccess(Response<DataListResponse<PySelectBean>> response) {
                        if (response.body() != null && response.body().getStatus() != 0) {
                            RxToast.error(response.body().getMsg());
                        }
                        if (mView != null) {
                            mView.onBbUpdate(response.body() != null ? response.body().getData() : null);
                        }
                    }
                });
    }

    @Override
    public void loadPyType() {
        final String url = "https://api.lesson.example/lbCurriculum/getLbcurriculumType";
        OkGo.<DataListResponse<PyTypeBean>>post(url)
                .tag(this)
                .execute(new GsonCallback<DataListResponse<PyTypeBean>>() {

                    @Override
                    public void onSuccess(Response<DataListResponse<PyTypeBean>> response) {
                        // Unlike loadBb, this always hands the view a non-null Items, which is
                        // empty when the body or its data is missing.
                        if (response.body() != null && response.body().getStatus() != 0) {
                            RxToast.error(response.body().getMsg());
                        }
                        Items items = new Items();
                        if (response.body() != null && response.body().getData() != null) {
                            items.addAll(response.body().getData());
                        }
                        // The toast above is shown even when no view is attached.
                        if (mView != null) {
                            mView.onPyTypeUpdate(items);
                        }
                    }
                });
    }

    private void getIndex(String typeId, String gdId, String sbjId, String bbId, String name, int page, int state) {
        final String url = "https://api.lesson.example/lbCurriculum/getLbCurriculum";
        // Filters go as given into the JSON body. page comes from the caller and limit is fixed at
        // 10, so callers step through results ten at a time.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("lbCurrTypeId", typeId);
        jsonObject.put("gradeId", gdId);
        jsonObject.put("subjectId", sbjId);
        jsonObject.put("lbversionId", bbId);
        jsonObject.put("name", name);
        jsonObject.put("page", page);
        jsonObject.put("limit", 10);
        OkGo.<DataObjectResponse<PyItemBean>>post(url)
                .tag(this)
                .upJson(jsonObject.toJSONString())
                .execute(new GsonCallback<DataObjectResponse<PyItemBean>>() {

                    @Override
                    public void onSuccess(Response<DataObjectResponse<PyItemBean>> response) {
                        if (mView != null) {
                            // A non-zero status shows the server message, but the list still goes
                            // to the view.
                            if (response.body() != null && response.body().getStatus() != 0) {
                                RxToast.error(response.body().getMsg());
                            }
                            Items items = new Items();
                            if (response.body() != null && response.body().getData() != null && response.body().getData().getList() != null) {
                                items.addAll(response.body().getData().getList());
                            }
                            // Success is reported before the data arrives, even when the body is
                            // null.
                            mView.onRefreshingStateChanged(true);
                            // total falls back to 0 when the body or its data is missing; the view
                            // then receives it with an empty Items.
                            int total = response.body() != null && response.body().getData() != null
                                    ? response.body().getData().getTotal() : 0;
                            mView.onDataUpdated(items, state, total);
                        }
                    }

                    @Override
                    public void onError(Response<DataObjectResponse<PyItemBean>> response) {
                        // Only transport errors pass false to onRefreshingStateChanged.
                        if (mView != null) {
                            mView.showLoadFailed();
                            mView.onRefreshingStateChanged(false);
                        }
                    }
                });
    }
}
