package com.talvitro.readbook.ui.smoment;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.smoment.bean.BxqFbBean;
import com.talvitro.readbook.ui.smoment.viewbinder.BjDecoration;
import com.talvitro.readbook.ui.smoment.viewbinder.BxqFbViewBinder;
import com.talvitro.readbook.util.UrlUtils;
import com.talvitro.readbook.widget.adapter.CommonAdapter;

/**
 * The homework the teacher has published, one row each (BxqFbViewBinder), with pull-to-refresh. A
 * child of SMomHomeFragment: the rows open their screens through MainFragment, two levels up.
 */
public class SMomFbFragment extends BaseFragment {

    private CommonAdapter mAdapter;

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
        mAdapter.register(BxqFbBean.class, new BxqFbViewBinder(this));
        RecyclerView recyclerView = getView().findViewById(R.id.rv_smom_list);
        recyclerView.addItemDecoration(new BjDecoration());
        pullToReload(recyclerView, mAdapter, this::loadData);
    }

    /** Loads the publications again; MainFragment calls it after a change to one of them. */
    public void loadData() {
        loadList(UrlUtils.URL_BXQ_SEFB, BxqFbBean.class, mAdapter, data -> data);
    }

    @Override
    public void onDestroyView() {
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }
}
