/*
 * Shows the study-card list. initViewAndEvent wires the back button, the type filter and a
 * RecyclerView, then asks the presenter for a first load with the current channel. The presenter
 * answers through onDataUpdated with the full list and a state. A load-more state ends the footer
 * with no more data; any other state ends the refresh and re-enables loading. An empty list
 * switches the adapter to its failure view. Picking a type in the popup updates channel and the
 * filter label, then reloads.
 */
package com.talvitro.readbook.ui.mine.card;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseMvpFragment;
import com.talvitro.readbook.ui.mine.card.pop.CardSelectPopup;
import com.talvitro.readbook.ui.mine.card.viewbinder.CardTypeViewBinder;
import com.talvitro.readbook.ui.mine.kecheng.bean.CardItemBean;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;

import me.drakeet.multitype.Items;

/**
 * 我的学习卡: the user's study cards, pulled down (or up) to reload. The filter at the top right picks the
 * card type (CardSelectPopup), which is the channel sent to CardTypePresenter.
 */
public class CardFragment extends BaseMvpFragment<CardTypePresenter> implements CardTypeContract.View {

    /**
     * 3 all, 1 待续费, 2 生效中, 0 已过期 (the values of CardSelectPopup).
     */
    private int channel = 3;

    /**
     * Created in initViewAndEvent; onDataUpdated uses it without a null check, so answers must not
     * arrive before view setup.
     */
    private CommonAdapter mAdapter;
    private TextView tvSelect;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_card;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        View view = getView();
        // pop() leaves this fragment through the Fragmentation back stack.
        view.findViewById(R.id.iv_back).setOnClickListener(v -> pop());
        tvSelect = view.findViewById(R.id.tv_select);
        // The popup is anchored to the whole card bar rather than to the label that was tapped.
        tvSelect.setOnClickListener(v -> showSelect(view.findViewById(R.id.ll_card_bar)));

        RecyclerView recyclerView = view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        mAdapter = new CommonAdapter();
        mAdapter.register(CardItemBean.class, new CardTypeViewBinder(this));
        recyclerView.setAdapter(mAdapter);

        // Each handler reads channel when it fires, so after a filter change later pulls use the
        // new type.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.pullToRefresh(channel, 1));
        // The answer is always the whole list, so a pull up reloads it and closes the loading.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.loadMore(channel, 2));
        // The first load runs right after setup with channel 3, the full list.
        mPresenter.pullToRefresh(channel, 1);
    }

    private void showSelect(View anchor) {
        CardSelectPopup popup = new CardSelectPopup(_mActivity);
        new XPopup.Builder(_mActivity)
                .atView(anchor)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        // Closing the panel without a pick keeps the current list.
                        if (popup.isRefresh() && tvSelect != null) {
                            // channel is set before the reload, so this reload and every later
                            // pull use the picked type.
                            channel = popup.getType();
                            tvSelect.setText(channelName(channel));
                            mPresenter.pullToRefresh(channel, 1);
                        }
                    }
                })
                .asCustom(popup)
                .show();
    }

    /**
     * Any value outside 0 to 2, including 3, shows as the full-list label.
     */
    private static String channelName(int channel) {
        switch (channel) {
            case 0:
                return "已过期";
            case 1:
                return "待续费";
            case 2:
                return "生效中";
            default:
                return "全部";
        }
    }

    @Override
    public void onDataUpdated(Items items, int state) {
        // The refresh layout can be gone when a late answer arrives; the result is then dropped.
        if (mRefreshLayout == null) {
            return;
        }
        if (state == CardTypePresenter.STATE_LOAD_MORE) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.finishRefresh();
            // Clears a no-more-data footer left by an earlier load more, so the user can pull up
            // again after a refresh.
            mRefreshLayout.setNoMoreData(false);
        }
        if (items.isEmpty()) {
            mAdapter.refreshLoadFailed(R.drawable.course_img_wkc, R.string.load_no_card, -1);
            mAdapter.showLoadFailed();
        } else {
            // The whole list is replaced, so every row is redrawn.
            mAdapter.setItems(items);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadFailed() {
        if (mRefreshLayout != null) {
            // Passing false ends both the refresh and load-more indicators as failed; the list
            // keeps what it was showing.
            mRefreshLayout.finishRefresh(false);
            mRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onRefreshingStateChanged(boolean isRefreshing) {
        // Only the end of a refresh is handled here; a start needs no action from this screen.
        if (mRefreshLayout != null && !isRefreshing) {
            mRefreshLayout.finishRefresh();
        }
    }
}
