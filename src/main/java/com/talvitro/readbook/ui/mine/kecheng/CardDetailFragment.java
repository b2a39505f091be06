/*
 * Loads and lists the courses of one study card. newInstance stores the card id and type in the
 * fragment arguments, and initViewAndEvent reads them back, wires the back button and the list,
 * then starts the first load. getData posts both values as JSON to UrlUtils.URL_CARD_CLASS. A
 * status-0 reply either replaces every row or shows a no-courses placeholder when the list is
 * empty. Any other status, or a network error, ends the refresh as failed and tells the user
 * through showRefusal or a toast.
 */
package com.talvitro.readbook.ui.mine.kecheng;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.bean.DataListResponse;
import com.talvitro.readbook.model.bean.classes.ClassDataBean;
import com.talvitro.readbook.ui.mine.kecheng.viewbinder.CardClassBinder;
import com.talvitro.readbook.util.GsonCallback;
import com.talvitro.readbook.util.UrlUtils;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;

import java.util.List;

import me.drakeet.multitype.Items;


/**
 * The courses of one study card (myCurrXxkKc), one CardClassBinder row each; pull down to reload.
 */
public class CardDetailFragment extends BaseFragment {
    /**
     * Argument keys shared by newInstance and initViewAndEvent; if a key differs between them,
     * cardId reads back null and type falls back to Bundle's default of 0.
     */
    private static final String CARD_ID = "cardId";
    private static final String TYPE = "type";

    /**
     * Read once from the arguments in initViewAndEvent and sent unchanged on every getData,
     * including each pull-to-refresh.
     */
    private String cardId;
    private int type;
    private CommonAdapter mAdapter;

    /**
     * type is 1 for cards of cardType "4" and 0 for the others; it is sent with the card id.
     */
    public static CardDetailFragment newInstance(String cardId, int type) {
        Bundle args = new Bundle();
        args.putString(CARD_ID, cardId);
        args.putInt(TYPE, type);
        CardDetailFragment fragment = new CardDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_card_detail;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // getArguments() is null unless the fragment came from newInstance or had arguments set,
        // so this line needs that path.
        cardId = getArguments().getString(CARD_ID);
        type = getArguments().getInt(TYPE);
        View view = getView();
        view.findViewById(R.id.iv_back).setOnClickListener(v -> pop());

        RecyclerView recyclerView = view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        mAdapter = new CommonAdapter();
        // ClassDataBean is the only row class getData ever puts in the adapter, so this single
        // binder covers the whole list.
        mAdapter.register(ClassDataBean.class, new CardClassBinder(_mActivity));
        recyclerView.setAdapter(mAdapter);

        // The request body has only cardId and type and no page number, so the whole list arrives
        // at once; only pull-to-refresh is kept.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getData());
        // First load runs at once instead of waiting for the user to pull.
        getData();
    }

    private void getData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cardId", cardId);
        // type goes out as a string, e.g. 1 becomes "1".
        jsonObject.put("type", type + "");
        // Tagging the request with this fragment lets OkGo cancel it by that tag.
        OkGo.<DataListResponse<ClassDataBean>>post(UrlUtils.URL_CARD_CLASS)
                .tag(this).upJson(jsonObject.toJSONString())
                .execute(new GsonCallback<DataListResponse<ClassDataBean>>() {
                    @Override
                    public void onSuccess(Response<DataListResponse<ClassDataBean>> response) {
                        // The reply can come back after the refresh layout is gone; returning here
                        // keeps a late reply from touching released views.
                        if (mRefreshLayout == null) {
                            return;
                        }
                        DataListResponse<ClassDataBean> body = response.body();
                        // Only status 0 with a body counts as success; a null body falls to the
                        // failure branch below.
                        if (body != null && body.getStatus() == 0) {
                            mRefreshLayout.finishRefresh();
                            List<ClassDataBean> list = body.getData();
                            // A null list and an empty list are treated the same: the rows are not
                            // replaced and the no-courses image and text are shown instead.
                            if (list == null || list.isEmpty()) {
                                mAdapter.refreshLoadFailed(R.drawable.course_img_wkc, R.string.load_no_class_en, -1);
                                mAdapter.showLoadFailed();
                            } else {
                                // A new Items object replaces the old rows instead of appending to
                                // them, so each refresh shows exactly the server's list.
                                Items items = new Items();
                                items.addAll(list);
                                mAdapter.setItems(items);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Passing false marks the refresh as failed; with a null body there is
                            // no status or message, so only the spinner stops.
                            mRefreshLayout.finishRefresh(false);
                            if (body != null) {
                                showRefusal(body.getStatus(), body.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<DataListResponse<ClassDataBean>> response) {
                        // super.onError runs first so GsonCallback's own error handling still
                        // happens.
                        super.onError(response);
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh(false);
                        }
                        RxToast.error("网络连接中断，请检查网络设置！");
                    }
                });
    }
}
