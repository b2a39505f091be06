/*
 * Lists recorded courses in a CommonAdapter under two rows of filter chips, one for course type
 * and one for textbook version. The presenter supplies the chips through onPyTypeUpdate and
 * onBbUpdate and the course pages through onDataUpdated. Tapping a chip stores its id in typeId or
 * bbId, redraws that row and reloads from page 1. page counts pages received, moving on only when
 * a load-more brings items, and load-more stops once the adapter holds total rows; a typeId set
 * before initViewAndEvent skips the type row.
 */
package com.talvitro.readbook.ui.pyclass;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.base.BaseMvpFragment;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.mine.kecheng.viewbinder.PyItemViewBinder;
import com.talvitro.readbook.ui.pyclass.bean.PyItemBean;
import com.talvitro.readbook.ui.pyclass.bean.PySelectBean;
import com.talvitro.readbook.ui.pyclass.bean.PyTypeBean;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * 录播课程: the recorded courses, filtered by type and textbook version, ten a page
 * (PyItemPresenter). A course opens its detail page.
 */
public class PyClassFragment extends BaseMvpFragment<PyItemPresenter> implements PyItemContract.View {

    private CommonAdapter mAdapter;
    /** The chosen filters; null is "全部". */
    protected String typeId;
    private String bbId;
    /**
     * Last page that brought items; refresh sets it back to 1.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_py_class;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    protected String getPageTitle() {
        return "录播课程";
    }

    @Override
    protected void initViewAndEvent() {
        titled(getPageTitle());
        mAdapter = new CommonAdapter();
        mAdapter.refreshLoadFailed(R.drawable.course_img_wkc, R.string.load_no_class_en, -1);
        // The tab is looked up once, while the view is built, as MainFragment's first BaseFragment
        // child at that moment.
        mAdapter.register(PyItemBean.class, new PyItemViewBinder(mainTab(this)));
        RecyclerView recyclerView = getView().findViewById(R.id.rv);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page only advances in onDataUpdated when items arrive, so an empty or failed
                // load-more asks for the same page next time; the three nulls are filters this
                // screen never sets.
                mPresenter.loadMore(typeId, null, null, bbId, null, page + 1);
            }
        });
        // A page opened for one type has no type row.
        if (typeId == null) {
            mPresenter.loadPyType();
        }
        mPresenter.loadBb();
        refresh();
    }

    private void refresh() {
        // Going back to page 1 and re-enabling load-more clears a no-more-data state left by the
        // previous filter.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        mPresenter.pullToRefresh(typeId, null, null, bbId, null, page);
    }

    @Override
    public void onDataUpdated(Items items, int state, int total) {
        if (state == PyItemPresenter.STATE_LOAD_MORE) {
            if (!items.isEmpty()) {
                page++;
            }
            mAdapter.addItems(items);
        } else if (items.isEmpty()) {
            mAdapter.showLoadFailed();
        } else {
            mAdapter.setItems(items);
        }
        mAdapter.notifyDataSetChanged();
        // total is the server's count: with total 23, pages of 10, 10 and 3 bring the adapter to
        // 23 and load-more is switched off.
        if (mAdapter.getItemCount() >= total) {
            mRefreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void onPyTypeUpdate(Items items) {
        List<String[]> chips = new ArrayList<>();
        for (Object o : items) {
            // Every item is cast to PyTypeBean and turned into an id and name pair.
            chips.add(new String[]{((PyTypeBean) o).getId(), ((PyTypeBean) o).getName()});
        }
        showChips(R.id.ll_types, chips, true);
    }

    @Override
    public void onBbUpdate(List<PySelectBean> list) {
        List<String[]> chips = new ArrayList<>();
        if (list != null) {
            for (PySelectBean bean : list) {
                chips.add(new String[]{bean.getId(), bean.getName()});
            }
        }
        showChips(R.id.ll_versions, chips, false);
    }

    /** One row of filter chips, "全部" first; the chosen one is drawn highlighted. */
    private void showChips(int rowId, List<String[]> chips, boolean types) {
        // The presenter may answer after the view is gone; the chips are then dropped.
        if (getView() == null) {
            return;
        }
        LinearLayout row = getView().findViewById(rowId);
        row.removeAllViews();
        // The leading "全部" chip has a null id, matching the null filter that stands for all.
        chips.add(0, new String[]{null, "全部"});
        for (String[] chip : chips) {
            TextView tv = new TextView(mContext);
            tv.setText(chip[1]);
            tv.setPadding(24, 8, 24, 8);
            String chosen = types ? typeId : bbId;
            // A null filter highlights only "全部"; otherwise the chip whose id equals the chosen
            // one is highlighted.
            boolean selected = chosen == null ? chip[0] == null : chosen.equals(chip[0]);
            tv.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.colorAccent : R.color.base_222222));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (types) {
                        typeId = chip[0];
                    } else {
                        bbId = chip[0];
                    }
                    // showChips inserts "全部" again, so it is removed first; without this the row
                    // would gain one more "全部" on each tap.
                    chips.remove(0);
                    showChips(rowId, chips, types);
                    refresh();
                }
            });
            row.addView(tv);
        }
    }

    @Override
    public void onRefreshingStateChanged(boolean success) {
        // Called when a load has finished: true when it succeeded.
        mRefreshLayout.finishRefresh(success);
        mRefreshLayout.finishLoadMore(success);
    }

    @Override
    public void showLoadFailed() {
        mAdapter.showLoadFailed();
    }

    /**
     * PyItemViewBinder opens a course through the parent of the fragment it is given, which must
     * be MainFragment; these pages are started above MainFragment, so it gets MainFragment's first
     * tab.
     */
    static BaseFragment mainTab(SupportFragment from) {
        MainFragment main = from.findFragment(MainFragment.class);
        // Child fragments are checked in the child manager's order and the first BaseFragment
        // wins; null comes back when there is none.
        for (Fragment tab : main.getChildFragmentManager().getFragments()) {
            if (tab instanceof BaseFragment) {
                return (BaseFragment) tab;
            }
        }
        return null;
    }
}
