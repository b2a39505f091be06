/*
 * Loads the offered covers once into a two-column grid and lets BxqFmViewBinder track the one
 * tapped. The title bar's 保存 action sends the class id together with that cover's id. The binder
 * is held in a field because it owns the selection that save() reads. The cover request is tagged
 * with this fragment, so onDestroyView can cancel it if it is still running.
 */
package com.talvitro.readbook.ui.smoment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.bean.DataListResponse;
import com.talvitro.readbook.ui.smoment.bean.BxqFmBean;
import com.talvitro.readbook.ui.smoment.viewbinder.BxqFmViewBinder;
import com.talvitro.readbook.util.GsonCallback;
import com.talvitro.readbook.util.UrlUtils;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentGridLayoutManager;
import com.tamsiree.rxkit.view.RxToast;

/**
 * Picks a new cover for the class (classId) from the covers the server offers, two a row, one
 * chosen at a time (BxqFmViewBinder), and saves it.
 */
public class BxqBjFmFragment extends BaseFragment {

    private CommonAdapter mAdapter;
    /**
     * Kept after registration so save() can ask it which cover is chosen.
     */
    private BxqFmViewBinder viewBinder;

    public static BxqBjFmFragment newInstance(String classId) {
        Bundle bundle = new Bundle();
        bundle.putString("classId", classId);
        BxqBjFmFragment fragment = new BxqBjFmFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bxq_list;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        titled("班级封面");
        TextView tvAction = getView().findViewById(R.id.tv_action);
        tvAction.setVisibility(View.VISIBLE);
        tvAction.setText("保存");
        tvAction.setOnClickListener(v -> save());
        // Pull-to-refresh and load-more are both off: the list comes from the single loadData()
        // call below and has no paging.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        RecyclerView recyclerView = getView().findViewById(R.id.rv);
        mAdapter = new CommonAdapter();
        viewBinder = new BxqFmViewBinder();
        mAdapter.register(BxqFmBean.class, viewBinder);
        recyclerView.setLayoutManager(new WrapContentGridLayoutManager(mContext, 2));
        recyclerView.setAdapter(mAdapter);
        loadData();
    }

    private void loadData() {
        JSONObject params = new JSONObject();
        params.put("type", 0);
        OkGo.<DataListResponse<BxqFmBean>>post(UrlUtils.URL_BXQ_FM)
                .tag(this)
                .upJson(params.toJSONString())
                .execute(new GsonCallback<DataListResponse<BxqFmBean>>() {
                    @Override
                    public void onSuccess(Response<DataListResponse<BxqFmBean>> response) {
                        // A null body ends the callback silently, with no items and no message.
                        if (response.body() == null) {
                            return;
                        }
                        if (response.body().getStatus() == 0) {
                            mAdapter.setItems(response.body().getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // On a non-zero status the server's message is shown, or a
                            // network-failure text when the message is null.
                            showRefusal(response.body().getStatus(), response.body().getMsg() != null ? response.body().getMsg() : "网络连接中断，请稍后重试");
                        }
                    }
                });
    }

    private void save() {
        // getSelectId() stays null until a cover has been tapped, so saving without a choice only
        // shows a warning.
        if (viewBinder.getSelectId() == null) {
            RxToast.warning("请选择封面");
            return;
        }
        JSONObject params = new JSONObject();
        params.put("classId", getArguments().getString("classId"));
        params.put("imgId", viewBinder.getSelectId());
        // postThenClose gets the class id from the arguments, the chosen cover id, and 修改成功 as its
        // success text.
        postThenClose(UrlUtils.URL_BXQ_FM_UPDATE, params, "修改成功");
    }

    @Override
    public void onDestroyView() {
        // Cancels the tagged cover request so its callback does not fill the adapter after the
        // view is gone.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }
}
