/*
 * Shows the textbooks of the type passed to newInstance, a page at a time, loading them through
 * the injected presenter with the current grade, subject and version ids. initViewAndEvent builds
 * the adapter and the refresh listeners and asks for page 1. refreshData swaps the filter ids and
 * reloads page 1 once the adapter exists. The presenter answers with onDataUpdated or
 * onLoadFailed, which end the pull or load-more animation and keep page equal to the last page
 * shown.
 */
package com.talvitro.readbook.ui.pdf;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseMvpFragment;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.pdf.bean.PdfBean;
import com.talvitro.readbook.util.PreferenceUtils;

import java.util.List;

/**
 * The textbooks under PdfDetailFragment's grade, subject and version filters: type 0 lists 课本,
 * type 1 教案. Pull to refresh, page on by loading more; a tap opens the reader over the main
 * screen.
 */
public class PdfListFragment extends BaseMvpFragment<PdfListPresenter> implements PdfListContract.View {
    private BaseQuickAdapter<PdfBean, BaseViewHolder> mAdapter;
    /** Until PdfDetailFragment sends filters: its own start, the stored grade and all subjects. */
    private String njId = PreferenceUtils.getNianji() + "";
    private String kmId = "0";
    private String banbenId = "0";
    /**
     * Last page number the presenter delivered, not the one requested, so a failed load-more
     * leaves it as it was and the next pull asks for the same page again.
     */
    private int page = 1;

    /**
     * load reads the type back from the arguments on every request, falling back to 0 when it is
     * absent.
     */
    public static PdfListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        PdfListFragment fragment = new PdfListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_list;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        mAdapter = new BaseQuickAdapter<PdfBean, BaseViewHolder>(R.layout.item_pdf_list) {
            @Override
            protected void convert(BaseViewHolder holder, PdfBean item) {
                holder.setText(R.id.tv_pdf_name, item.getName());
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The cast requires the grandparent fragment to be MainFragment; the reader is started
            // there so it covers the main screen rather than this nested page.
            MainFragment mainFragment = (MainFragment) getParentFragment().getParentFragment();
            mainFragment.start(PdfFragment.newInstance(mAdapter.getData().get(position).getId()));
        });
        RecyclerView recyclerView = getView().findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> load(1));
        // Load-more asks for one past the last delivered page; for example, after page 2 has
        // arrived it requests page 3.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> load(page + 1));
        load(1);
    }

    /**
     * Takes the grade, subject and version ids chosen on PdfDetailFragment ("0" = all) and lists
     * their first page.
     */
    public void refreshData(String njId, String kmId, String banbenId) {
        this.njId = njId;
        this.kmId = kmId;
        this.banbenId = banbenId;
        // refreshData can come before initViewAndEvent has run; then only the ids are stored, and
        // the first load(1) in initViewAndEvent uses them.
        if (mAdapter != null) {
            load(1);
        }
    }

    private void load(int page) {
        mPresenter.getTextbooks(getArguments().getInt("type", 0), njId, kmId, banbenId, page);
    }

    @Override
    public void onDataUpdated(List<PdfBean> list, int page, boolean hasNextPage) {
        this.page = page;
        if (page == 1) {
            mAdapter.setList(list);
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(list);
            mRefreshLayout.finishLoadMore();
        }
        // When the server reports no next page, load-more stays off until a later result says
        // there is more.
        mRefreshLayout.setNoMoreData(!hasNextPage);
    }

    @Override
    public void onLoadFailed() {
        // Both animations are ended as failed because the callback does not say which kind of load
        // failed.
        mRefreshLayout.finishRefresh(false);
        mRefreshLayout.finishLoadMore(false);
    }
}
