package com.talvitro.readbook.ui.xunlianying;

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
import com.talvitro.readbook.model.bean.home.ItemMore;
import com.talvitro.readbook.model.bean.xly.XLYBean;
import com.talvitro.readbook.ui.xunlianying.viewbinder.XLYDeTitleViewBinder;
import com.talvitro.readbook.ui.xunlianying.viewbinder.XLYViewBinder;
import com.talvitro.readbook.util.GsonCallback;
import com.talvitro.readbook.util.UrlUtils;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.common.util.DateUtil;

import me.drakeet.multitype.Items;

/**
 * The training camps, one card each (XLYViewBinder), under a title for the running ones and one
 * for the ended ones (XLYDeTitleViewBinder); a card opens the camp's detail page.
 */
public class XLYListFragment extends BaseFragment {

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
        ((TextView) getView().findViewById(R.id.tv_title)).setText("训练营");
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
        mAdapter.register(XLYBean.class, new XLYViewBinder(this));
        mAdapter.register(ItemMore.class, new XLYDeTitleViewBinder(this));
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        loadData();
    }

    private void loadData() {
        OkGo.<DataListResponse<XLYBean>>post(UrlUtils.URL_XLY_LIST)
                .tag(this)
                .upJson(new JSONObject().toJSONString())
                .execute(new GsonCallback<DataListResponse<XLYBean>>() {
                    @Override
                    public void onSuccess(Response<DataListResponse<XLYBean>> response) {
                        java.util.List<XLYBean> data = refreshedList(response.body());
                        if (data != null) {
                            mAdapter.setItems(sections(data));
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Response<DataListResponse<XLYBean>> response) {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh(false);
                        }
                    }
                });
    }

    /** The running camps under a green title (id 1), then the ended ones under a blue title. */
    private Items sections(java.util.List<XLYBean> camps) {
        Items running = new Items();
        Items ended = new Items();
        for (XLYBean camp : camps) {
            if (DateUtil.formatTimeString(camp.getEndTime(), "yyyy-MM-dd HH:mm") > System.currentTimeMillis()) {
                running.add(camp);
            } else {
                ended.add(camp);
            }
        }
        Items items = new Items();
        if (!running.isEmpty()) {
            items.add(title(1, "进行中的训练营"));
            items.addAll(running);
        }
        if (!ended.isEmpty()) {
            items.add(title(2, "已结束的训练营"));
            items.addAll(ended);
        }
        return items;
    }

    private static ItemMore title(int id, String name) {
        ItemMore title = new ItemMore();
        title.setId(id);
        title.setName(name);
        return title;
    }

    @Override
    public void onDestroyView() {
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }
}
