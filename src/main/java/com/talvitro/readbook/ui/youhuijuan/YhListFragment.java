/*
 * Fetches a coupon list from one of two endpoints, chosen by the "type" argument, and shows it one
 * item per row between a CzIndexMore header and a JpIndexMore footer. initViewAndEvent reads the
 * type, sets the layout, registers a view binder per item class, and then calls initData. initData
 * posts an empty JSON object with OkGo, and its callback fills the adapter only when the response
 * reports status 0 and contains data. Any other status shows the server message as an error toast
 * instead.
 */
package com.talvitro.readbook.ui.youhuijuan;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.bean.DataListResponse;
import com.talvitro.readbook.model.bean.home.CzIndexMore;
import com.talvitro.readbook.model.bean.home.JpIndexMore;
import com.talvitro.readbook.model.bean.mine.YHListBean;
import com.talvitro.readbook.ui.youhuijuan.viewbinder.YHListTextViewBinder;
import com.talvitro.readbook.ui.youhuijuan.viewbinder.YHListTitleViewBinder;
import com.talvitro.readbook.ui.youhuijuan.viewbinder.YHListViewBinder;
import com.talvitro.readbook.util.GsonCallback;
import com.talvitro.readbook.util.PreferenceUtils;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentGridLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;

import java.util.List;

import me.drakeet.multitype.Items;

public class YhListFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private CommonAdapter mAdapter;

    private static final String CLASSID = "classid";

    public static YhListFragment newInstance(Bundle args) {
        YhListFragment fragment = new YhListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yhj_list;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    /**
     * 0 selects the first endpoint and any other value selects the city endpoint; YHListViewBinder
     * also receives it.
     */
    private int type;

    @Override
    protected void initViewAndEvent() {
        // When the argument is missing, type falls back to 0, which selects the first endpoint.
        type = getArguments().getInt("type", 0);
        WrapContentGridLayoutManager manager = new WrapContentGridLayoutManager(getContext(), 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Every item spans both columns, giving a single-column list.
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });//设置每个Item的占位格数
        mRecyclerView.setLayoutManager(manager);

        mAdapter = new CommonAdapter();
        // Each bean class is drawn by its own binder: coupons, footer and header.
        mAdapter.register(YHListBean.class, new YHListViewBinder(type));
        mAdapter.register(JpIndexMore.class, new YHListTextViewBinder());
        mAdapter.register(CzIndexMore.class, new YHListTitleViewBinder());

        mRecyclerView.setAdapter(mAdapter);

        initData();
    }

    private void initData() {
        String url;
        if (type == 0) {
            url = "https://course.example/coupons/getCoupons";
        } else {
            // The city id comes from the stored app profile JSON and is appended as the last path
            // segment.
            url = "https://user.example/User-Server/queryUserCityCoupons/" + PreferenceUtils.getAppProfileJson().getString("cityId");
        }
        // Nothing is put into this object, so the request body is an empty JSON object.
        JSONObject jsonObject = new JSONObject();
        // The request is tagged with this fragment, so OkGo can identify its requests by that tag.
        OkGo.<DataListResponse<YHListBean>>post(url)
                .tag(this)
                .upJson(jsonObject.toJSONString())
                .execute(new GsonCallback<DataListResponse<YHListBean>>() {

                    @Override
                    public void onSuccess(Response<DataListResponse<YHListBean>> response) {
                        // A non-zero status shows the message and leaves the list unchanged; for
                        // example, status 1 produces a toast and no rows.
                        if (response.body() != null && response.body().getStatus() != 0) {
                            RxToast.error(response.body().getMsg());
                        } else {
                            // A null body or null data falls through silently, which also leaves
                            // the list unchanged.
                            if (response.body() != null) {
                                if (response.body().getData() != null) {
                                    Items items = new Items();
                                    List<YHListBean> list = response.body().getData();
                                    // The header and footer carry only null fields, so an empty
                                    // data list still shows the header directly above the footer.
                                    items.add(new CzIndexMore(null, null));
                                    items.addAll(list);
                                    items.add(new JpIndexMore(null, null));

                                    // The whole item list is replaced and the adapter is redrawn
                                    // in full.
                                    mAdapter.setItems(items);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                });
    }


    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @Override
    public void onDestroyView() {
        // Nothing else is released here; this fragment registers no event listener.
        super.onDestroyView();
    }
}
