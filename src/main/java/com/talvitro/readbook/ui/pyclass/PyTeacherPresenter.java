/*
 * Turns a teacher id into one GET request and reports the outcome to the attached view. A usable
 * reply passes the teacher's course packages as Items together with the bean; anything else shows
 * the load-failed state. loadData and releaseData do nothing, so every load goes through
 * pullToRefresh.
 */
package com.talvitro.readbook.ui.pyclass;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.AbsBasePresenter;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.bean.DataBaseResponse;
import com.talvitro.readbook.ui.pyclass.bean.TeacherBean;
import com.talvitro.readbook.util.GsonCallback;
import com.talvitro.readbook.util.UrlUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

/**
 * Loads the teacher introduction and the teacher's courses for the teacher screen
 * (lbCurriculum/getTeacherIntroduce).
 */
public class PyTeacherPresenter extends AbsBasePresenter<PyTeacherContract.View> implements PyTeacherContract.Presenter {

    /**
     * Dagger builds the presenter through this empty constructor; mView is inherited from the base
     * class.
     */
    @Inject
    public PyTeacherPresenter() {
    }

    @Override
    public void loadData() {

    }

    @Override
    public void releaseData() {

    }

    /**
     * Fetches the teacher for id. A success ends with onRefreshingStateChanged(true), a network
     * failure with false.
     */
    @Override
    public void pullToRefresh(String id) {
        // The id is appended as a path segment: id "42" requests URL_PY_TEACHER + "/42". The tag
        // ties the request to this presenter, so OkGo can cancel it by that tag.
        OkGo.<DataBaseResponse<TeacherBean>>get(UrlUtils.URL_PY_TEACHER + "/" + id)
                .tag(this)
                .execute(new GsonCallback<DataBaseResponse<TeacherBean>>() {
                    @Override
                    public void onSuccess(Response<DataBaseResponse<TeacherBean>> response) {
                        // The view may have been detached while the request ran; nothing is
                        // touched then.
                        if (mView == null) {
                            return;
                        }
                        DataBaseResponse<TeacherBean> body = response.body();
                        // Fails on a missing body, a status other than 0, or missing data. A body
                        // with status 1 and a message first shows that refusal; a null body shows
                        // only the failed state.
                        if (body == null || body.getStatus() != 0 || body.getData() == null) {
                            if (body != null) {
                                BaseFragment.showRefusal(App.getInstance(), body.getStatus(), body.getMsg());
                            }
                            mView.showLoadFailed();
                        } else {
                            // The items are the teacher's courses.
                            Items items = new Items();
                            // A null course list leaves Items empty while the teacher's name and
                            // introduction are still shown.
                            if (body.getData().getLbCurriculums() != null) {
                                items.addAll(body.getData().getLbCurriculums());
                            }
                            mView.onDataUpdated(items, body.getData());
                        }
                        // Runs after both branches, so the refresh ends with true even when the
                        // server refused the request.
                        mView.onRefreshingStateChanged(true);
                    }

                    @Override
                    public void onError(Response<DataBaseResponse<TeacherBean>> response) {
                        if (mView == null) {
                            return;
                        }
                        mView.showLoadFailed();
                        mView.onRefreshingStateChanged(false);
                    }
                });
    }
}
