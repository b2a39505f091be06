/*
 * Shows the join applications that are waiting for class classId in a pull-to-refresh list, with
 * rows rendered by BxqSqViewBinder. initViewAndEvent reads classId, runs initRv to set up the
 * adapter and the refresh listener, and only then makes the first loadData call. Each refresh
 * calls loadData again, and a successful response replaces all adapter items. When the view is
 * destroyed, RESULT_OK is sent back to the previous fragment only if the view binder reports a
 * change.
 */
package com.talvitro.readbook.ui.smoment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.bean.DataListResponse;
import com.talvitro.readbook.ui.smoment.bean.BxqSqBean;
import com.talvitro.readbook.ui.smoment.viewbinder.BjDecoration;
import com.talvitro.readbook.ui.smoment.viewbinder.BxqSqViewBinder;
import com.talvitro.readbook.util.GsonCallback;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxkit.view.RxToast;

/**
 * 描述：班级申请Fragment
 */
public class BxqSqFragment extends BaseFragment {

    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;//刷新布局
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;//列表
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Created in initRv; loadData's callback needs it, so initRv must run before the first
     * request.
     */
    private CommonAdapter mAdapter;
    /**
     * Kept as a field so onDestroyView can ask whether any row was changed.
     */
    private BxqSqViewBinder viewBinder;
    private String classId;

    /**
     * The argument key shared by newInstance and initViewAndEvent.
     */
    private static final String CLASSID = "classid";

    /**
     * A null classid is stored as is and sent to the server unchanged.
     */
    public static BxqSqFragment newInstance(String classid) {
        Bundle bundle = new Bundle();
        bundle.putString(CLASSID, classid);

        BxqSqFragment fragment = new BxqSqFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.iv_back)
    void clickBckImg(){
        pop();
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        classId = getArguments().getString(CLASSID);
        tv_title.setText("待通过");

        initRv();

        loadData();
    }

    /**
     * The body is {"classId": classId}; this call carries no tag, so it can still complete after
     * the view has been destroyed.
     */
    private void loadData() {
        JSONObject object = new JSONObject();
        object.put("classId", classId);

        OkGo.<DataListResponse<BxqSqBean>>post("https://api.school.example/classRing/getClassRingUserApplyClass")
                .upJson(object.toJSONString())
                .execute(new GsonCallback<DataListResponse<BxqSqBean>>() {
                    @Override
                    public void onSuccess(Response<DataListResponse<BxqSqBean>> response) {
                        // The callback can run after unbind has nulled the view fields, hence the
                        // null check; both finish calls stop the spinner and turn off further
                        // loading.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishRefreshWithNoMoreData();
                        }
                        // A missing response or body still stops the spinner but leaves the
                        // current rows unchanged.
                        if (response == null || response.body() == null) {
                            return;
                        }
                        if (response.body().getStatus() == 0) {
                            // setItems replaces the whole list rather than appending, so a refresh
                            // never duplicates rows.
                            mAdapter.setItems(response.body().getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            if (response.body().getMsg() != null) {
                                RxToast.error(response.body().getMsg());
                            } else {
                                RxToast.error("网络连接中断，请稍后重试");
                            }
                        }
                    }
                });
    }

    private void initRv() {
        // Only refresh is handled; onLoadMore is empty because the endpoint returns the whole list
        // in one call.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        viewBinder = new BxqSqViewBinder();
        mAdapter = new CommonAdapter();
        // Maps BxqSqBean items to viewBinder, so the list can only show items of that type.
        mAdapter.register(BxqSqBean.class, viewBinder);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mContext);
        mRecyclerView.addItemDecoration(new BjDecoration());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        // Sends RESULT_OK with no bundle to the previous fragment only when isChange() reports a
        // change.
        if (viewBinder != null && viewBinder.isChange()) {
            setFragmentResult(RESULT_OK, null);
            // viewBinder is cleared only after a result has been sent.
            viewBinder = null;
        }
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lizhi;
    }
}
