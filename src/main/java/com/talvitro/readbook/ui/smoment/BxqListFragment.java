package com.talvitro.readbook.ui.smoment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.smoment.viewbinder.BjDecoration;
import com.talvitro.readbook.ui.smoment.viewbinder.TextRowViewBinder;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.tamsiree.rxkit.view.RxToast;

import me.drakeet.multitype.Items;

/**
 * A list screen of the class circle: a title bar with back (none when the title is null, for a
 * list shown inside another screen), pull-to-refresh, and one row per record of the endpoint's
 * data array.
 */
abstract class BxqListFragment extends BaseFragment {

    protected CommonAdapter mAdapter;
    /** The title bar's right-hand action, hidden unless the screen shows it. */
    protected TextView tvAction;

    protected abstract String getPageTitle();

    protected abstract String getUrl();

    protected abstract JSONObject getParams();

    protected abstract String rowText(JSONObject row);

    /** A tap on a row; nothing unless the screen says. */
    protected void onRowClick(JSONObject row) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bxq_list;
    }

    @Override
    protected void initViewAndEvent() {
        TextView tvTitle = getView().findViewById(R.id.tv_title);
        if (getPageTitle() == null) {
            ((View) tvTitle.getParent()).setVisibility(View.GONE);
        }
        tvTitle.setText(getPageTitle());
        getView().findViewById(R.id.iv_back).setOnClickListener(v -> pop());
        tvAction = getView().findViewById(R.id.tv_action);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        RecyclerView recyclerView = getView().findViewById(R.id.rv);
        mAdapter = new CommonAdapter();
        mAdapter.register(JSONObject.class, new TextRowViewBinder(this::rowText, this::onRowClick));
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new BjDecoration());
        recyclerView.setAdapter(mAdapter);
        loadData();
    }

    public void loadData() {
        OkGo.<String>post(getUrl())
                .tag(this)
                .upJson(getParams().toJSONString())
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                        }
                        JSONObject result = JSON.parseObject(response.body());
                        if (result.getIntValue("status") == 0) {
                            mAdapter.setItems(new Items(result.getJSONArray("data")));
                            mAdapter.notifyDataSetChanged();
                        } else if (result.getString("msg") != null) {
                            RxToast.error(result.getString("msg"));
                        } else {
                            RxToast.error("请求失败，请稍后重试");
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
