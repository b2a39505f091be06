/*
 * Shows the live courses (type "0") or the recorded courses of one membership plan in a paged
 * two-column grid, with pull to refresh and pull up to load more. The arguments supply type, title
 * and vipId. initRecycleView sets up the grid, the adapter and the refresh listener, then
 * autoRefresh starts the first load. Each load posts vipId, the page number and a limit of 10,
 * parses the reply on an io thread, and on the main thread replaces the list for page 1 or appends
 * for later pages. currentIndex and hasNextPage are shared by the refresh listener, both loaders
 * and pageFailed.
 */
package com.talvitro.readbook.ui.mine.member;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.home.MemDecoration;
import com.talvitro.readbook.ui.mine.member.adapter.MemInfoAdapter;
import com.talvitro.readbook.ui.mine.member.bean.MemLbBean;
import com.talvitro.readbook.ui.mine.member.bean.MemZbBean;
import com.talvitro.readbook.ui.pyclass.PyDetailFragment;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.widget.adapter.WrapContentGridLayoutManager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MemMoreFragment extends BaseFragment {


    @BindView(R.id.csl)
    ConstraintLayout csl;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;

    private MemInfoAdapter mAdapter;

    /**
     * Type "0" loads live courses through getZbList. Any other value, null included, loads
     * recorded courses through getLbList.
     */
    private String type;
    private String vipId;

    /**
     * Page number starting at 1 and sent as "page". It is reset to 1 on refresh, raised by one
     * before each load more, and lowered again by pageFailed when a later page fails.
     */
    private int currentIndex;
    /**
     * Written from the latest successful reply by the map step on an io thread, and read in onNext
     * on the main thread to end paging.
     */
    private boolean hasNextPage;

    public static MemMoreFragment newInstance(Bundle bundle) {
        MemMoreFragment fragment = new MemMoreFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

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
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        csl.setBackgroundColor(Color.parseColor("#fffaf7f7"));

        // getArguments must not be null. newInstance always sets the bundle, so creating this
        // fragment any other way makes this line throw.
        type = getArguments().getString("type");
        String title = getArguments().getString("title");
        vipId = getArguments().getString("vipId");
        tv_title.setText(title);
        initRecycleView();
    }


    @OnClick(R.id.lav_back_img)
    void clickBckImg() {
        pop();
    }


    private void initRecycleView() {
        currentIndex = 1;
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, so the loader sends the next page. For
                // example, after page 1, pulling up requests page 2.
                currentIndex++;
                if ("0".equals(type)) {
                    getZbList();
                } else {
                    getLbList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentIndex = 1;
                if ("0".equals(type)) {
                    getZbList();
                } else {
                    getLbList();
                }
            }
        });

        // Two columns, so ordinary items sit two to a row.
        final int spanCount = 2;
        GridLayoutManager mLayoutManager = new WrapContentGridLayoutManager(_mActivity, spanCount);
        // The lookup reads mAdapter's current data. mAdapter is assigned below before setAdapter,
        // so any layout pass, and with it this lookup, sees a non-null adapter.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemType = mAdapter.getData().get(position).getItemType();
                // item type 22 spans the full row
                if (itemType == 22) {
                    return spanCount;
                }
                return 1;
            }
        });
        mRecyclerView.setLayoutManager(mLayoutManager);
        // 加个判断，不然 item 分割线会重复添加
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new MemDecoration());
        }

        mAdapter = new MemInfoAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MultiItemEntity multiItemEntity = mAdapter.getData().get(position);
                int itemType = multiItemEntity.getItemType();
                // A type 21 item is cast to MemLbBean, and its id is passed as pyId to a new
                // PyDetailFragment. The cast depends on MemInfoAdapter data holding MemLbBean for
                // type 21.
                if (itemType == 21) {
                    String id = ((MemLbBean) multiItemEntity).getId();
                    Bundle bundle = new Bundle();
                    bundle.putString("pyId", id);
                    start(PyDetailFragment.newInstance(bundle));
                } else if (itemType == 20) {
                    String id = ((MemZbBean) multiItemEntity).getId();
                }
            }
        });

        // autoRefresh triggers onRefresh above, so page 1 loads without a separate call.
        mRefreshLayout.autoRefresh();
    }


    /**
     * 直播
     */
    private void getZbList() {

        // Wraps the OkGo callback in an Observable. A success emits the body as one item, and a
        // failure emits the response's exception as an error. The request body reads currentIndex
        // when subscribed, so it uses the value the listener just set.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("vipId", vipId);
                jsonObject.put("page", currentIndex);
                jsonObject.put("limit", 10);

                OkGo.<String>post("https://api.app.example/vip/getVipZbCurrs").upJson(jsonObject.toJSONString()).execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        e.onNext(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        e.onError(response.getException());
                    }
                });
            }
        }).observeOn(Schedulers.io()).map(new Function<String, List<MemZbBean>>() {
            @Override
            public List<MemZbBean> apply(String json) throws Exception {
                List<MemZbBean> zbBeans = new ArrayList<>();//直播课程列表
                // An empty or null body gives an empty list, which onNext still handles as a
                // successful page. With status 0 and a data.list of 3 entries, 3 beans come back.
                // A non-zero status shows msg, or a default text if msg is null, and returns an
                // empty list.
                if (!RxDataTool.isNullString(json)) {
                    JSONObject results = JSON.parseObject(json);
                    int status = results.getIntValue("status");
                    if (status == 0) {
                        JSONObject data = results.getJSONObject("data");
                        if (data != null) {
                            // hasNextPage changes only on status 0 with data present. Otherwise it
                            // keeps the value from the previous reply.
                            hasNextPage = data.getBooleanValue("hasNextPage");
                            JSONArray jsonArray = data.getJSONArray("list");

                            Gson gson = new Gson();
                            // The fastjson array is turned back into text and re-parsed with Gson,
                            // so each element is mapped to MemZbBean by Gson.
                            JsonArray jArray = JsonParser.parseString(jsonArray.toString()).getAsJsonArray();
                            for (int i = 0, size = jArray.size(); i < size; i++) {
                                JsonElement element = jArray.get(i);
                                MemZbBean memZbBean = gson.fromJson(element, MemZbBean.class);
                                zbBeans.add(memZbBean);
                            }
                        }
                    } else {
                        String msg = results.getString("msg");
                        if (msg != null) {
                            // This code runs on an io thread, so the toast is posted to the
                            // activity's UI thread.
                            _mActivity.runOnUiThread(() -> RxToast.error(results.getString("msg")));
                        } else {
                            _mActivity.runOnUiThread(() -> RxToast.error("请求失败，请稍后重试"));
                        }
                    }
                }
                return zbBeans;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<MemZbBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                // Passes the subscription to BaseFragment's addDisposable.
                addDisposable(d);
            }

            @Override
            public void onNext(List<MemZbBean> list) {
                // Copies into a raw List so that beans of a concrete type can go into the adapter,
                // whose items are read back as MultiItemEntity.
                List pyBeanList = new ArrayList<>();//直播课程列表
                pyBeanList.addAll(list);

                // Page 1 replaces the data and ends the refresh. Later pages append and end the
                // load more. For example, page 3 with hasNextPage false appends, calls
                // finishLoadMore, then switches the footer to no more data.
                if (currentIndex <= 1) {
                    if (null != mRefreshLayout) {
                        mRefreshLayout.finishRefresh(true);
                        if (!hasNextPage) mRefreshLayout.finishRefreshWithNoMoreData();
                    }
                    mAdapter.setList(pyBeanList);
                } else {
                    if (null != mRefreshLayout) {
                        mRefreshLayout.finishLoadMore(true);
                        if (!hasNextPage) mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    mAdapter.addData(pyBeanList);
                }
                onComplete();
            }

            @Override
            public void onError(Throwable e) {
                // Every failure ends here with the same network message, including an HTTP error
                // and an exception thrown while parsing in map.
                RxToast.error("网络连接中断，请检查网络设置！");
                pageFailed();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /** Ends a failed pull; a failed later page is asked for again on the next pull up. */
    private void pageFailed() {
        // For page 1, only the refresh ends, marked as failed. For a later page, say page 3,
        // currentIndex drops back to 2, so the next load more raises it to 3 and sends page 3
        // again.
        if (currentIndex <= 1) {
            if (null != mRefreshLayout) mRefreshLayout.finishRefresh(false);
        } else {
            currentIndex--;
            if (null != mRefreshLayout) mRefreshLayout.finishLoadMore(false);
        }
    }

    /**
     * 录播
     */
    private void getLbList() {

        // Same flow as getZbList, but it posts to the recorded-course endpoint and maps each list
        // element to MemLbBean. It shares the same currentIndex, hasNextPage and refresh-finishing
        // rules.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("vipId", vipId);
                jsonObject.put("page", currentIndex);
                jsonObject.put("limit", 10);

                OkGo.<String>post("https://api.app.example/vip/getVipLbCurrs").upJson(jsonObject.toJSONString()).execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        e.onNext(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        e.onError(response.getException());
                    }
                });
            }
        }).observeOn(Schedulers.io()).map(new Function<String, List<MemLbBean>>() {
            @Override
            public List<MemLbBean> apply(String json) throws Exception {
                List<MemLbBean> lbBeans = new ArrayList<>();//录播课程列表
                if (!RxDataTool.isNullString(json)) {
                    JSONObject results = JSON.parseObject(json);
                    int status = results.getIntValue("status");
                    if (status == 0) {
                        JSONObject data = results.getJSONObject("data");
                        if (data != null) {
                            // As in the live loader, hasNextPage is updated only on status 0 with
                            // data, and an error status leaves an empty list.
                            hasNextPage = data.getBooleanValue("hasNextPage");
                            JSONArray jsonArray = data.getJSONArray("list");

                            Gson gson = new Gson();
                            JsonArray jArray = JsonParser.parseString(jsonArray.toString()).getAsJsonArray();
                            for (int i = 0, size = jArray.size(); i < size; i++) {
                                JsonElement element = jArray.get(i);
                                MemLbBean memLbBean = gson.fromJson(element, MemLbBean.class);
                                lbBeans.add(memLbBean);
                            }
                        }
                    } else {
                        String msg = results.getString("msg");
                        if (msg != null) {
                            // Called from the io-thread map, so the toast is posted to the UI
                            // thread.
                            _mActivity.runOnUiThread(() -> RxToast.error(results.getString("msg")));
                        } else {
                            _mActivity.runOnUiThread(() -> RxToast.error("请求失败，请稍后重试"));
                        }
                    }
                }
                return lbBeans;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<MemLbBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<MemLbBean> list) {
                List pyBeanList = new ArrayList<>();//录播课程列表
                pyBeanList.addAll(list);

                // Page 1 replaces the data and later pages append, so recorded courses page
                // through the same adapter.
                if (currentIndex <= 1) {
                    if (null != mRefreshLayout) {
                        mRefreshLayout.finishRefresh(true);
                        if (!hasNextPage) mRefreshLayout.finishRefreshWithNoMoreData();
                    }
                    mAdapter.setList(pyBeanList);
                } else {
                    if (null != mRefreshLayout) {
                        mRefreshLayout.finishLoadMore(true);
                        if (!hasNextPage) mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    mAdapter.addData(pyBeanList);
                }
                onComplete();
            }

            @Override
            public void onError(Throwable e) {
                // Network, HTTP and parse failures all go to pageFailed, which ends the refresh or
                // load-more indicator.
                RxToast.error("网络连接中断，请检查网络设置！");
                pageFailed();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
