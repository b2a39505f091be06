/*
 * Shows content items in a two-column grid under a title, either paged in from the server or taken
 * whole from the fragment arguments. initViewAndEvent reads the arguments, and then
 * initRecycleView sets up the refresh layout, grid and adapter and picks the data source. When the
 * "type" argument is "0" it starts a refresh whose listener calls loadData; otherwise it fills the
 * adapter once from the "content" list. loadData sends the shared currentIndex as the page number,
 * and on a reply it either replaces the list (page 1) or appends to it, while pageFailed ends the
 * pending gesture and rolls the counter back.
 */
package com.talvitro.readbook.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.talvitro.readbook.ui.home.bean.ItemBean;
import com.talvitro.readbook.ui.home.viewbinder.MoreAdapter;
import com.talvitro.readbook.ui.pyclass.PyDetailFragment;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.widget.adapter.HomeMoreDecoration;
import com.talvitro.readbook.widget.adapter.WrapContentGridLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class LoadMoreFragment extends BaseFragment {
    @BindView(R.id.csl)
    ConstraintLayout csl;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    private MoreAdapter mAdapter;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * The "0" value means pages are loaded from the server. Any other value, null included, shows
     * the list passed in the arguments, because the check is "0".equals(type).
     */
    private String type;
    private String title ;
    /**
     * typeId is sent as the request's "type" field, and contentId as its "contentStyleId" field.
     */
    private String typeId ;

    private String contentId;
    /**
     * Holds the 1-based number of the page last requested. A refresh resets it to 1, a load-more
     * raises it, and pageFailed lowers it again after a later page fails.
     */
    private int currentIndex;

    /**
     * Expects the keys "type", "title", "typeId" and "contentId", plus "content" holding a
     * serializable list of ItemBean when type is not "0".
     */
    public static LoadMoreFragment newInstance(Bundle args) {
        LoadMoreFragment fragment = new LoadMoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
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
        // Dark status-bar icons are turned on so they stay visible over the light background set
        // next.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        csl.setBackgroundColor(Color.parseColor("#fffaf7f7"));
        // The arguments must be read before initRecycleView, because the data source chosen there
        // depends on type.
        type = getArguments().getString("type");
        title = getArguments().getString("title");
        typeId = getArguments().getString("typeId");
        contentId = getArguments().getString("contentId");
        tv_title.setText(title);
        initRecycleView();
    }

    private void initRecycleView(){
        // Starts at page 1 so that a load-more run before any refresh still asks for page 2.
        currentIndex = 1;
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before loadData reads currentIndex.
                currentIndex++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentIndex = 1;
                loadData();
            }
        });

        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(_mActivity, 2);
        // Item type 22 fills both columns, and every other type takes one, so two of those share a
        // row. mAdapter is only assigned further down, but the lookup first runs during layout,
        // after setAdapter.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = mAdapter.getData().get(position).getItemType();
                if (type == 22) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new HomeMoreDecoration());
        mAdapter = new MoreAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Every item is cast to ItemBean, and only type 21 opens a new screen, passing its
                // contentId as "pyId".
                MultiItemEntity entity = mAdapter.getData().get(i);
                int type = entity.getItemType();
                ItemBean bean = (ItemBean)entity;
                if (type == 21){
                    String pyId = bean.getContentId();
                    Bundle bundle = new Bundle();
                    bundle.putString("pyId", pyId);
                    PyDetailFragment pyDetailFragment = PyDetailFragment.newInstance(bundle);
                    start(pyDetailFragment);
                }else if (type == 20){
                    String bookId = bean.getContentId();
                }else if (type == 22){
                    String phoId = bean.getContentId();
                }
            }
        });

        // A "0" type loads from the server. autoRefresh fires onRefresh, which sets page 1 and
        // calls loadData.
        if ("0".equals(type)){
            // 第一次打开页面加载数据
            mRefreshLayout.autoRefresh();
        }else {
            // The list is fixed here, so pure scroll mode stops pull gestures from triggering a
            // refresh or a load-more.
            mRefreshLayout.setEnablePureScrollMode(true);
            List<ItemBean> itemBeanList = new ArrayList<>();
            List<ItemBean> itemBeans = (List<ItemBean>)getArguments().getSerializable("content");
            if (mAdapter == null) {
                mAdapter = new MoreAdapter();
            }
            // Every passed item is forced to type 21, so each takes one column and a click opens
            // its detail page.
            for (ItemBean item : itemBeans){
                item.setItemType(21);
                itemBeanList.add(item);
            }
            mAdapter.setList(itemBeanList);
        }
    }

    //加载数据
    private void loadData(){
        // The request body carries the content style id, the type id, the current page and a fixed
        // page size of 10.
        JSONObject params = new JSONObject();
        params.put("contentStyleId", contentId);
        params.put("type", typeId);
        params.put("page", currentIndex);
        params.put("limit", 10);
        // Tagging the request with this fragment lets OkGo look it up or cancel it by that tag.
        OkGo.<String>post("https://api.example/contentStyle/getContentStyleContent")
                .tag(this).upJson(params.toJSONString()).execute(new JsonCallback(){
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null){
                    JSONObject result = JSON.parseObject(response.body());
                    if (result != null){
                        int code = result.getIntValue("status");
                        // A status of 0 means success. Any other status goes to the else branch
                        // below, which shows the server's msg or a fixed message.
                        if (code == 0){
                            JSONObject data = result.getJSONObject("data");
                            if(data != null){
                                boolean hasNextPage = data.getBooleanValue("hasNextPage");
                                JSONArray rows = data.getJSONArray("list");
                                List<ItemBean> itemBeanList = new ArrayList<>();
                                //服务端返回数据处理
                                int rowCount = rows == null ? 0 : rows.size();
                                if (rows != null && rowCount > 0){
                                    for (int i=0; i<rowCount; i++){
                                        JSONObject bean = rows.getJSONObject(i);
                                        String type = bean.getString("type");
                                        ItemBean itemBean = new ItemBean();
                                        itemBean.setContentStyleId(bean.getString("contentStyleId"));
                                        itemBean.setContentId(bean.getString("contentId"));
                                        itemBean.setType(bean.getString("type"));
                                        itemBean.setName(bean.getString("name"));
                                        itemBean.setImg(bean.getString("img"));
                                        itemBean.setImgGIF(bean.getString("imgGIF"));
                                        itemBean.setLabel(bean.getString("label"));
                                        itemBean.setTitle(bean.getString("title"));
                                        itemBean.setOutlineId(bean.getString("outlineId"));
                                        itemBean.setPurchase(bean.getString("purchase"));
                                        itemBean.setPrice(bean.getString("price"));
                                        itemBean.setUstype(bean.getString("ustype"));
                                        itemBean.setSubjectNum(bean.getString("subjectNum"));
                                        itemBean.setOutlineNum(bean.getString("outlineNum"));
                                        itemBean.setCurriculumStart(bean.getString("curriculumStart"));
                                        itemBean.setListenNum(bean.getString("listenNum"));
                                        itemBean.setVipDiscounts(bean.getString("vipDiscounts"));

                                        // Maps the server's type to a view type: "0" gives 20, "1"
                                        // gives 22 (the full-width items) and "2" gives 21. Any
                                        // other value leaves ItemBean's own item type.
                                        if ("0".equals(type)){
                                            itemBean.setItemType(20);
                                        }else if ("1".equals(type)){
                                            itemBean.setItemType(22);
                                        }else if ("2".equals(type)){
                                            itemBean.setItemType(21);
                                        }
                                        itemBeanList.add(itemBean);
                                    }
                                }
                                if (mAdapter == null) {
                                    mAdapter = new MoreAdapter();
                                }
                                // Page 1 comes from a refresh and replaces the list, while later
                                // pages append to it. When hasNextPage is false, the no-more-data
                                // call stops further load-more requests.
                                if (currentIndex <= 1) {
                                    if (mRefreshLayout != null){
                                        mRefreshLayout.finishRefresh(true);
                                        if (hasNextPage == false) {
                                            mRefreshLayout.finishRefreshWithNoMoreData();
                                        }
                                    }
                                    mAdapter.setList(itemBeanList);
                                } else {
                                    if (mRefreshLayout != null){
                                        mRefreshLayout.finishLoadMore(true);
                                        if (hasNextPage == false) {
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    mAdapter.addData(itemBeanList);
                                }
                              }else{
                                // No data fails too.
                                pageFailed();
                              }
                            }else{
                                // The page number is rolled back first, so a retry asks for the
                                // same page.
                                pageFailed();
                                if (RxDataTool.isNullString(result.getString("msg"))){
                                    RxToast.error("加载失败，请检查网络");
                                }else{
                                    RxToast.error(result.getString("msg"));
                                }
                            }
                        }
                    }
                }
        });
    }

    /** Ends a failed page's refresh or load-more, and steps back so the page is asked for again. */
    private void pageFailed() {
        // Both gestures are ended as failed because this method serves refresh and load-more alike
        // and does not know which one is pending.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(false);
            mRefreshLayout.finishLoadMore(false);
        }
        // For example, if page 3 fails, currentIndex drops to 2 and the next load-more raises it
        // to 3, asking for page 3 again. A failed refresh stays at page 1.
        if (currentIndex > 1) currentIndex--;
    }
}
