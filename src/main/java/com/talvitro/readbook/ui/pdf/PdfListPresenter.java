/*
 * Builds a JSON search body from the fragment's type, filter ids and page, posts it with OkGo
 * tagged by this presenter, and hands the parsed answer to the attached view. releaseData cancels
 * the requests carrying that tag. The callbacks also check mView in case the view has gone while a
 * request was running. Only a body with status 0 and data becomes onDataUpdated; every other
 * outcome shows a message and calls onLoadFailed.
 */
package com.talvitro.readbook.ui.pdf;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.base.AbsBasePresenter;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.api.AuthorApis;
import com.talvitro.readbook.model.bean.DataObjectResponse;
import com.talvitro.readbook.ui.pdf.bean.PdfBean;
import com.talvitro.readbook.util.GsonCallback;
import com.talvitro.readbook.util.UrlUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Presenter of PdfListFragment: loads the textbooks of one kind by grade, subject and version, a
 * page at a time.
 */
public class PdfListPresenter extends AbsBasePresenter<PdfListContract.View> implements PdfListContract.Presenter {

    @Inject
    AuthorApis mainApis;

    @Inject
    public PdfListPresenter() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void releaseData() {
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void getTextbooks(int type, String njId, String kmId, String banbenId, final int page) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", type);
        jsonObject.put("gradeId", njId);
        jsonObject.put("subjectId", kmId);
        jsonObject.put("versionId", banbenId);
        jsonObject.put("page", page);
        // Ten textbooks per page; the server's hasNextPage, not this count, decides whether the
        // view allows loading more.
        jsonObject.put("limit", 10);
        // tag(this) is what cancelTag in releaseData matches.
        OkGo.<DataObjectResponse<PdfBean>>post(UrlUtils.URL_SEARCH_SJ)
                .tag(this)
                .upJson(jsonObject.toJSONString())
                .execute(new GsonCallback<DataObjectResponse<PdfBean>>() {

                    @Override
                    public void onSuccess(Response<DataObjectResponse<PdfBean>> response) {
                        if (mView == null) {
                            return;
                        }
                        DataObjectResponse<PdfBean> body = response.body();
                        // A missing body, a non-zero status or missing data all count as failure;
                        // the status passed on is 0 when there is no body, and the generic message
                        // replaces a missing msg.
                        if (body == null || body.getStatus() != 0 || body.getData() == null) {
                            BaseFragment.showRefusal(App.getInstance(), body != null ? body.getStatus() : 0,
                                    body != null && body.getMsg() != null ? body.getMsg() : "请求失败，请稍后重试");
                            mView.onLoadFailed();
                            return;
                        }
                        // A null list becomes an empty one, so page 1 still clears the view and
                        // no-more-data is still set; the page reported back is the requested one,
                        // captured as final.
                        mView.onDataUpdated(body.getData().getList() == null ? new ArrayList<PdfBean>() : body.getData().getList(),
                                page, body.getData().isHasNextPage());
                    }

                    @Override
                    public void onError(Response<DataObjectResponse<PdfBean>> response) {
                        if (mView != null) {
                            RxToast.error("网络连接中断，请稍后重试");
                            mView.onLoadFailed();
                        }
                    }
                });
    }
}
