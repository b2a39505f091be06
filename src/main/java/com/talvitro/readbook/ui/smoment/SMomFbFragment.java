package com.talvitro.readbook.ui.smoment;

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
import com.talvitro.readbook.ui.smoment.bean.BxqFbBean;
import com.talvitro.readbook.ui.smoment.viewbinder.BjDecoration;
import com.talvitro.readbook.ui.smoment.viewbinder.BxqFbViewBinder;
import com.talvitro.readbook.util.GsonCallback;
import com.talvitro.readbook.util.UrlUtils;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;

/**
 * The homework the teacher has published, one row each (BxqFbViewBinder), with pull-to-refresh. A
 * child of SMomHomeFragment: the rows open their screens through MainFragment, two levels up.
 */
public class SMomFbFragment extends BaseFragment {

    private CommonAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_smom_list;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        RecyclerView recyclerView = getView().findViewById(R.id.rv_smom_list);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        mAdapter = new CommonAdapter();
        mAdapter.register(BxqFbBean.class, new BxqFbViewBinder(this));
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new BjDecoration());
        recyclerView.setAdapter(mAdapter);
        loadData();
    }

    private void loadData() {
        OkGo.<DataListResponse<BxqFbBean>>post(UrlUtils.URL_BXQ_SEFB)
                .tag(this)
                .upJson(new JSONObject().toJSONString())
                .execute(new GsonCallback<DataListResponse<BxqFbBean>>() {
                    @Override
                    public void onSuccess(Response<DataListResponse<BxqFbBean>> response) {
                        java.util.List<BxqFbBean> data = refreshedList(response.body());
                        if (data != null) {
                            mAdapter.setItems(data);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Response<DataListResponse<BxqFbBean>> response) {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh(false);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }
}
