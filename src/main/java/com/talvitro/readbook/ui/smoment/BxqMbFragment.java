/*
 * Shows the templates from the template endpoint in a pull-to-reload list. Its rows are bound by
 * BxqMbViewBinder, which is given this fragment so a row can open the publish page. When that page
 * returns success, this page passes the success on and closes.
 */
package com.talvitro.readbook.ui.smoment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.smoment.bean.BxqFmBean;
import com.talvitro.readbook.ui.smoment.viewbinder.BjDecoration;
import com.talvitro.readbook.ui.smoment.viewbinder.BxqMbViewBinder;
import com.talvitro.readbook.util.UrlUtils;
import com.talvitro.readbook.widget.adapter.CommonAdapter;

/**
 * The publish templates of the class ring (模板), one row each (BxqMbViewBinder); a row opens
 * the publish page with that template; once that has published, this page closes too.
 */
public class BxqMbFragment extends BaseFragment {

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
        titled("选择模板");
        mAdapter = new CommonAdapter();
        mAdapter.register(BxqFmBean.class, new BxqMbViewBinder(this));
        RecyclerView recyclerView = getView().findViewById(R.id.rv);
        recyclerView.addItemDecoration(new BjDecoration());
        // loadList is given an identity mapping, so the response's data goes to the adapter as it
        // comes.
        pullToReload(recyclerView, mAdapter, () -> loadList(UrlUtils.URL_BXQ_MB, BxqFmBean.class, mAdapter, data -> data));
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Only RESULT_OK under request code 1 counts; the result is set before pop() so the page
        // below also learns that a homework was published.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setFragmentResult(RESULT_OK, null);
            pop();
        }
    }

    @Override
    public void onDestroyView() {
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }
}
