/*
 * Shows a teacher's name and introduction above a list of that teacher's courses. View setup
 * builds the adapter, wires the list and pull-to-refresh, then asks the presenter to load the
 * teacher named by the "id" argument. The presenter answers through onDataUpdated or
 * showLoadFailed and then onRefreshingStateChanged, which ends the refresh gesture.
 */
package com.talvitro.readbook.ui.pyclass;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseMvpFragment;
import com.talvitro.readbook.ui.mine.kecheng.viewbinder.PyItemViewBinder;
import com.talvitro.readbook.ui.pyclass.bean.PyItemBean;
import com.talvitro.readbook.ui.pyclass.bean.TeacherBean;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;

import me.drakeet.multitype.Items;

/**
 * 老师介绍 of the recorded courses, opened from a course's teacher with the teacher's "id": the
 * teacher and the teacher's courses. Dagger sets its PyTeacherPresenter.
 */
public class PyTeacherFragment extends BaseMvpFragment<PyTeacherPresenter> implements PyTeacherContract.View {

    /**
     * Created in initViewAndEvent; the presenter callbacks use it, so they rely on that setup
     * having run first.
     */
    private CommonAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_py_teacher;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        titled("老师介绍");
        mAdapter = new CommonAdapter();
        mAdapter.refreshLoadFailed(R.drawable.course_img_wkc, R.string.load_no_class_en, -1);
        // Only PyItemBean rows have a binder, which matches the presenter filling the list from
        // the teacher's course list alone.
        mAdapter.register(PyItemBean.class, new PyItemViewBinder(PyClassFragment.mainTab(this)));
        RecyclerView recyclerView = getView().findViewById(R.id.rv);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // The presenter fetches the whole course list in one request with no page parameter, so
        // only pull-to-refresh is enabled.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.pullToRefresh(getArguments().getString("id"));
            }
        });
        // First load on entry, with the same id the refresh listener reads; its result ends
        // through onRefreshingStateChanged just like a pulled refresh.
        mPresenter.pullToRefresh(getArguments().getString("id"));
    }

    @Override
    public void onDataUpdated(Items items, TeacherBean bean) {
        ((TextView) getView().findViewById(R.id.tv_name)).setText(bean.getName());
        ((TextView) getView().findViewById(R.id.tv_introduce)).setText(bean.getIntroduce());
        // The list is replaced as a whole, hence a full notifyDataSetChanged rather than ranged
        // updates.
        mAdapter.setItems(items);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshingStateChanged(boolean success) {
        // Called when a load has finished: true when it succeeded.
        mRefreshLayout.finishRefresh(success);
    }

    @Override
    public void showLoadFailed() {
        mAdapter.showLoadFailed();
    }
}
