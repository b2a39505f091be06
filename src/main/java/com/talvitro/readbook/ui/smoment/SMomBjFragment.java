/*
 * Lists the user's classes through a CommonAdapter with BxqBjViewBinder registered for BxqBjBean.
 * initViewAndEvent sends loadIdentity and hands loadData to pullToReload as its reload action.
 * loadIdentity posts an empty JSON object to URL_BXQ_TYPE. On status 0 it passes identity to the
 * binder and tells the parent SMomHomeFragment whether the user is a teacher; otherwise
 * showRefusal reports the status and message.
 */
package com.talvitro.readbook.ui.smoment;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.smoment.bean.BxqBjBean;
import com.talvitro.readbook.ui.smoment.viewbinder.BjDecoration;
import com.talvitro.readbook.ui.smoment.viewbinder.BxqBjViewBinder;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.UrlUtils;
import com.talvitro.readbook.widget.adapter.CommonAdapter;

/**
 * The user's classes, one card each (BxqBjViewBinder), with pull-to-refresh. A child of
 * SMomHomeFragment: the cards open their screens through MainFragment, two levels up. The user's
 * identity in the class circle ("1" teacher, "0" student) sets the cards' mode.
 */
public class SMomBjFragment extends BaseFragment {

    private CommonAdapter mAdapter;
    /**
     * Kept so the identity reply can update the binder already registered on the adapter.
     */
    private BxqBjViewBinder viewBinder;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_smom_list;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        mAdapter = new CommonAdapter();
        viewBinder = new BxqBjViewBinder(this);
        mAdapter.register(BxqBjBean.class, viewBinder);
        RecyclerView recyclerView = getView().findViewById(R.id.rv_smom_list);
        recyclerView.addItemDecoration(new BjDecoration());
        // The identity and list requests are independent, so their replies can arrive in either
        // order.
        loadIdentity();
        pullToReload(recyclerView, mAdapter, this::loadData);
    }

    private void loadIdentity() {
        // Tagged with this fragment so onDestroyView can cancel it.
        OkGo.<String>post(UrlUtils.URL_BXQ_TYPE)
                .tag(this)
                .upJson(new JSONObject().toJSONString())
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject result = JSON.parseObject(response.body());
                        // Status 0 means success; data.identity is read only then.
                        if (result.getIntValue("status") == 0) {
                            String identity = result.getJSONObject("data").getString("identity");
                            viewBinder.setSfType(identity);
                            ((SMomHomeFragment) getParentFragment()).setTeacher("1".equals(identity));
                        } else {
                            showRefusal(result.getIntValue("status"), result.getString("msg"));
                        }
                    }
                });
    }

    /** Loads the classes again; the class card calls it after a class is dissolved, SMomHomeFragment after a change. */
    public void loadData() {
        // The mapper returns the reply's data unchanged to loadList.
        loadList(UrlUtils.URL_BXQ_C_DETAIL, BxqBjBean.class, mAdapter, data -> data);
    }

    @Override
    public void onDestroyView() {
        // Cancelling here keeps a late identity reply from reaching viewBinder or the parent after
        // the view is gone.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }
}
