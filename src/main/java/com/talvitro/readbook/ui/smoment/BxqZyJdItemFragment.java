/*
 * Lists the students' submissions for one class and subject, page by page, in a one-column grid
 * with pull-to-refresh and load-more. initViewAndEvent reads the title, class id and subject id
 * from the arguments, sets up the list, and then calls loadData for page 1. The refresh listener
 * and loadData share currentIndex. A refresh resets it to 1 and a load-more raises it before the
 * request. The reply handler reads it again to decide whether to replace or append the rows, and
 * which refresh-layout state to close.
 */
package com.talvitro.readbook.ui.smoment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.bean.DataObjectResponse;
import com.talvitro.readbook.ui.smoment.bean.BxqSFbBean;
import com.talvitro.readbook.ui.smoment.viewbinder.BjDecoration;
import com.talvitro.readbook.ui.smoment.viewbinder.BxqSBjFbViewBinder;
import com.talvitro.readbook.util.GsonCallback;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentGridLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxkit.view.RxToast;

import java.util.List;

public class BxqZyJdItemFragment extends BaseFragment {

    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Holds every loaded page. It is created in initRv, which runs before the first loadData.
     */
    private CommonAdapter mAdapter;

    @OnClick(R.id.iv_back)
    void clickBckImg(){
        pop();
    }

    /**
     * The 1-based page number sent as "page". It names the page being requested, not the last page
     * received.
     */
    private int currentIndex;
    private String classId;
    /**
     * The subject id, sent to the server under the key subjectId.
     */
    private String kmId;

    /**
     * The bundle should carry the strings title, classId and kmId, which initViewAndEvent reads. A
     * missing key leaves the matching field null.
     */
    public static BxqZyJdItemFragment newInstance(Bundle bundle){
        BxqZyJdItemFragment fragment = new BxqZyJdItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lizhi;
    }

    @Override
    protected void initViewAndEvent() {
        String title = getArguments().getString("title");
        classId = getArguments().getString("classId");
        kmId = getArguments().getString("kmId");
        tv_title.setText(title + "作业");


        // Page numbering starts at 1, and loadData treats page 1 as a fresh list.
        currentIndex = 1;
        initRv();
        loadData();
    }

    private void initRv() {
        // Both callbacks change currentIndex before calling loadData, because loadData builds the
        // request from it and the reply reads it again to decide how to apply the rows.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentIndex = currentIndex+1;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentIndex = 1;
                loadData();
            }
        });
        // The grid has two spans and every item takes both, so items fill the full width in a
        // single column.
        WrapContentGridLayoutManager mLayoutManager = new WrapContentGridLayoutManager(getContext(), 2);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Adds the decoration only when the view has none, so running initRv again on the same
        // RecyclerView does not stack a second one.
        if (mRecyclerView.getItemDecorationCount() <=0){
            mRecyclerView.addItemDecoration(new BjDecoration());
        }

        mAdapter = new CommonAdapter();
        // Rows of type BxqSFbBean are drawn by BxqSBjFbViewBinder, which is given this fragment.
        mAdapter.register(BxqSFbBean.class, new BxqSBjFbViewBinder(this));
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

    }

    /**
     * Posts the class id, the subject id, the current page and a fixed page size of 10 as a JSON
     * body.
     */
    public void loadData() {
        JSONObject jsonObject =new JSONObject();
        jsonObject.put("classId", classId);
        jsonObject.put("subjectId", kmId);
        jsonObject.put("page",currentIndex);
        jsonObject.put("limit",10);

        OkGo.<DataObjectResponse<BxqSFbBean>>post("https://server.example/classRing/getClassIssueStudentByClassId")
                .upJson(jsonObject.toJSONString())
                .execute(new GsonCallback<DataObjectResponse<BxqSFbBean>>() {
                    @Override
                    public void onSuccess(Response<DataObjectResponse<BxqSFbBean>> response) {
                        // Closes the refresh spinner on every successful reply, whether the
                        // request came from a refresh or a load-more.
                        if(mRefreshLayout!=null){
                            mRefreshLayout.finishRefresh();
                        }
                        if (mAdapter == null){
                            return;
                        }
                        if (response!=null && response.body()!=null){
                            if (response.body().getStatus() == 0) {
                                // With no next page, page 1 closes the refresh and later pages
                                // close the load-more, and both mark that nothing more can load.
                                // With a next page, only a load-more (page above 1) is closed
                                // here, since the refresh was already closed above.
                                if(!response.body().getData().isHasNextPage() && mRefreshLayout!=null){
                                    if(currentIndex==1){
                                        mRefreshLayout.finishRefreshWithNoMoreData();
                                    }else{
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }else if(currentIndex>1 && mRefreshLayout!=null){
                                    mRefreshLayout.finishLoadMore();
                                }
                                // Stamps each row with this fragment's classId before it reaches
                                // the adapter, so every bean carries the class it was loaded for.
                                List<BxqSFbBean> list = response.body().getData().getList();
                                for (BxqSFbBean dataDTO : list) {
                                    dataDTO.setClassId(classId);
                                }
                                // Page 1 replaces the whole list, so a pull-to-refresh drops the
                                // old rows. Later pages are appended.
                                if(currentIndex == 1){
                                    mAdapter.setItems(response.body().getData().getList());
                                }else{
                                    mAdapter.addItems(response.body().getData().getList());
                                }
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // A failed page ends the load-more state and is asked for again
                                // on the next load-more.
                                if(currentIndex>1 && mRefreshLayout!=null){
                                    mRefreshLayout.finishLoadMore(false);
                                    currentIndex--;
                                }
                                if (response.body().getMsg() != null){
                                    RxToast.error(response.body().getMsg());
                                }else{
                                    RxToast.error("网络连接中断，请稍后重试");
                                }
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
