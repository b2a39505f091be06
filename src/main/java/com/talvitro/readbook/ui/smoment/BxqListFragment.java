package com.talvitro.readbook.ui.smoment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.smoment.viewbinder.BjDecoration;
import com.talvitro.readbook.ui.smoment.viewbinder.TextRowViewBinder;
import com.talvitro.readbook.widget.adapter.CommonAdapter;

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

    /** The request's body: the class of the screen's "classId" argument, unless the screen says. */
    protected JSONObject getParams() {
        JSONObject params = new JSONObject();
        params.put("classId", getArguments().getString("classId"));
        return params;
    }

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
        titled(getPageTitle());
        tvAction = getView().findViewById(R.id.tv_action);
        mAdapter = new CommonAdapter();
        mAdapter.register(JSONObject.class, new TextRowViewBinder(this::rowText, this::onRowClick));
        RecyclerView recyclerView = getView().findViewById(R.id.rv);
        recyclerView.addItemDecoration(new BjDecoration());
        pullToReload(recyclerView, mAdapter, this::loadData);
    }

    public void loadData() {
        post(getUrl(), getParams(), result -> {
            mAdapter.setItems(new Items(result.getJSONArray("data")));
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onDestroyView() {
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }
}
