package com.talvitro.readbook.ui.smoment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.bean.DataListResponse;
import com.talvitro.readbook.ui.smoment.bean.BxqFmBean;
import com.talvitro.readbook.ui.smoment.viewbinder.BjDecoration;
import com.talvitro.readbook.ui.smoment.viewbinder.BxqMbViewBinder;
import com.talvitro.readbook.util.GsonCallback;
import com.talvitro.readbook.util.UrlUtils;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;

/**
 * The publish templates of the class ring (模板), one row each (BxqMbViewBinder); a row opens
 * the publish page with that template; once that has published, this page closes too.
 */
public class BxqMbFragment extends BaseFragment {

    private CommonAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lizhi;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        ((TextView) getView().findViewById(R.id.tv_title)).setText("选择模板");
        getView().findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        RecyclerView recyclerView = getView().findViewById(R.id.rv);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        mAdapter = new CommonAdapter();
        mAdapter.register(BxqFmBean.class, new BxqMbViewBinder(this));
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new BjDecoration());
        recyclerView.setAdapter(mAdapter);
        loadData();
    }

    private void loadData() {
        OkGo.<DataListResponse<BxqFmBean>>post(UrlUtils.URL_BXQ_MB)
                .tag(this)
                .upJson(new JSONObject().toJSONString())
                .execute(new GsonCallback<DataListResponse<BxqFmBean>>() {
                    @Override
                    public void onSuccess(Response<DataListResponse<BxqFmBean>> response) {
                        java.util.List<BxqFmBean> data = refreshedList(response.body());
                        if (data != null) {
                            mAdapter.setItems(data);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Response<DataListResponse<BxqFmBean>> response) {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh(false);
                        }
                    }
                });
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            pop();
        }
    }

    @Override
    public void onDestroyView() {
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }
}
