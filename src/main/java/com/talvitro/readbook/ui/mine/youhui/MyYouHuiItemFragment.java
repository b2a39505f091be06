/*
 * Shows one tab of the user's coupon list, where the integer passed to newInstance is both the
 * status sent to the server and the display mode handed to MyYouHuiViewBinder. initViewAndEvent
 * reads that argument, builds a one-column grid with a pull-to-refresh layout and then loads at
 * once; each later pull runs the same getData. getData posts the status as JSON and, on a reply
 * with data, replaces all adapter items or shows a per-status empty page. On a reply without data
 * it marks the refresh as failed, forces a logout when the server status is 2 and shows the
 * server's message.
 */
package com.talvitro.readbook.ui.mine.youhui;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.bean.DataListResponse;
import com.talvitro.readbook.model.bean.mine.YouHuiBean;
import com.talvitro.readbook.model.event.LogoutEvent;
import com.talvitro.readbook.ui.login.LoginActivity;
import com.talvitro.readbook.ui.mine.youhui.viewbinder.MyYouHuiViewBinder;
import com.talvitro.readbook.util.GsonCallback;
import com.talvitro.readbook.util.PreferenceUtils;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.DeZeroDecoration;
import com.talvitro.readbook.widget.adapter.WrapContentGridLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tamsiree.rxkit.view.RxToast;

import java.util.List;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;

public class MyYouHuiItemFragment extends BaseFragment {
    private static final String ITEMID = "itemId";
    private int itemId;

    /**
     * Only this factory stores the id under ITEMID, and initViewAndEvent reads it back unguarded,
     * so creating the fragment any other way leaves getArguments() null and fails on first layout.
     */
    public static MyYouHuiItemFragment newInstance(int itemId) {
        Bundle arg = new Bundle();
        arg.putInt(ITEMID, itemId);
        MyYouHuiItemFragment fragment = new MyYouHuiItemFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;

    private CommonAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_list;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // Must run before the binder is registered below, since the binder takes its display mode
        // from this value.
        itemId = getArguments().getInt(ITEMID);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        // Two spans, but every position claims both, so each coupon fills a full row.
        WrapContentGridLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new DeZeroDecoration());
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(_mActivity, R.color.gray_viewpager_bg));
        mAdapter = new CommonAdapter();

        // The same itemId becomes the binder's type, so badges and the use button match the status
        // this tab requests.
        mAdapter.register(YouHuiBean.class, new MyYouHuiViewBinder(this, itemId));
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // First load; pull-to-refresh calls the same method, and each call replaces the whole
        // list, so there is no paging state to reset.
        getData();
    }

    /**
     * 按状态请求用户优惠券列表
     */
    private void getData() {
        JSONObject jsonObject = new JSONObject();
        //优惠券状态 0-未使用 1-已使用 2-已过期
        jsonObject.put("status", itemId + "");
        OkGo.<DataListResponse<YouHuiBean>>post("https://api.example/coupons/getUserCoupons")
                .tag(this).upJson(jsonObject.toJSONString())
                .execute(new GsonCallback<DataListResponse<YouHuiBean>>() {
                    @Override
                    public void onSuccess(Response<DataListResponse<YouHuiBean>> response) {
                        if (response.body() != null && response.body().getData() != null) {
                            List<YouHuiBean> listData = response.body().getData();
                            // The view fields are nulled when the bindings are cleared, so a reply
                            // arriving after the view is gone must not touch the layout.
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                                // The whole list comes in one reply, so load-more is closed after
                                // every successful refresh.
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            // An empty list still clears the old items first, so the empty page
                            // never sits over stale coupons; the message string is picked by
                            // status, with any id other than 0 or 1 using the third.
                            if (listData == null || listData.size() == 0) {
                                Items items = new Items();
                                mAdapter.setItems(items);
                                if (itemId == 0) {
                                    mAdapter.refreshLoadFailed(R.drawable.course_img_wkc, R.string.load_no_yh_w, -1);
                                } else if (itemId == 1) {
                                    mAdapter.refreshLoadFailed(R.drawable.course_img_wkc, R.string.load_no_yh_y, -1);
                                } else {
                                    mAdapter.refreshLoadFailed(R.drawable.course_img_wkc, R.string.load_no_yh_g, -1);
                                }
                                mAdapter.showLoadFailed();
                            } else {
                                Items items = new Items();
                                items.addAll(listData);
                                mAdapter.setItems(items);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else if (response.body() != null) {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh(false);
                            }
                            // Status 2 clears the app flag, starts LoginActivity in a new task and
                            // broadcasts LogoutEvent; the message toast below still shows
                            // afterwards.
                            if (2 == response.body().getStatus()) {
                                PreferenceUtils.setAppFlag(false);
                                Intent intent = new Intent(_mActivity, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                EventBus.getDefault().post(new LogoutEvent());
                            }
                            if (response.body().getMsg() != null) {
                                RxToast.error(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
