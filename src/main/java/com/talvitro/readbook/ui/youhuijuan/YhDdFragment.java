/*
 * Lets the user pick a coupon for an order from two lists passed in through the fragment
 * arguments, shown one item per row with a header before each list. Registration with EventBus in
 * initViewAndEvent is paired with unregistration in onDestroyView, so a YhjSelectEvent is handled
 * only while the view exists. A selection looks up the entry in the usable list by the event's
 * position, returns its id, name, price and position as the fragment result, and closes the
 * fragment. The back icon closes without setting a result, and the other button sets the same
 * result code with a null bundle.
 */
package com.talvitro.readbook.ui.youhuijuan;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.bean.home.CzIndexMore;
import com.talvitro.readbook.model.bean.mine.YouHuiBean;
import com.talvitro.readbook.model.bean.mine.YouHuiKBean;
import com.talvitro.readbook.model.event.YhjSelectEvent;
import com.talvitro.readbook.ui.youhuijuan.viewbinder.YouHuiBkyViewBinder;
import com.talvitro.readbook.ui.youhuijuan.viewbinder.YouHuiKyViewBinder;
import com.talvitro.readbook.ui.youhuijuan.viewbinder.YouHuiTitleViewBinder;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.DeZeroDecoration;
import com.talvitro.readbook.widget.adapter.WrapContentGridLayoutManager;

import java.util.List;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YhDdFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private CommonAdapter mAdapter;

    private static final String CLASSID = "classid";

    /**
     * The Bundle is stored unchanged; initViewAndEvent and initData later read the int "yhjPos"
     * and the serializable lists "kyList" and "bkyList" from it.
     */
    public static YhDdFragment newInstance(Bundle args) {
        YhDdFragment fragment = new YhDdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yhj_xz;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    /**
     * Position of the coupon already chosen, or -1 when the argument is absent.
     */
    private int yhjPos;

    @Override
    protected void initViewAndEvent() {
        EventBus.getDefault().register(this);
        // Reading arguments here requires newInstance (or setArguments) to have supplied a Bundle.
        yhjPos = getArguments().getInt("yhjPos", -1);
        WrapContentGridLayoutManager manager = new WrapContentGridLayoutManager(getContext(), 2);
        // Every position takes both of the two spans, so each row fills the full width.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });//设置每个Item的占位格数
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DeZeroDecoration());

        mAdapter = new CommonAdapter();
        // The usable-coupon binder receives yhjPos+1, so a missing position (-1) becomes 0 and
        // position 2 becomes 3.
        mAdapter.register(YouHuiKBean.class, new YouHuiKyViewBinder(yhjPos+1));
        mAdapter.register(YouHuiBean.class, new YouHuiBkyViewBinder());
        mAdapter.register(CzIndexMore.class, new YouHuiTitleViewBinder());

        mRecyclerView.setAdapter(mAdapter);

        initData();
    }

    /**
     * Kept as a field because onEvent indexes into this list after initData has run.
     */
    private List<YouHuiKBean> youHuiBeans;

    private void initData() {
        youHuiBeans = (List<YouHuiKBean>) getArguments().getSerializable("kyList");
        List<YouHuiBean> bYouHuiBeans = (List<YouHuiBean>) getArguments().getSerializable("bkyList");
        Items items = new Items();
        // Adapter order is header, usable coupons, header, inapplicable coupons, so adapter
        // positions do not match indices in youHuiBeans.
        items.add(new CzIndexMore("可使用优惠券",null));
        items.addAll(youHuiBeans);
        items.add(new CzIndexMore("此订单不适用",null));
        items.addAll(bYouHuiBeans);
        mAdapter.setItems(items);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YhjSelectEvent event) {
        // The event position is used as an index into youHuiBeans itself, not into the adapter's
        // item list.
        YouHuiKBean youHuiKBean = youHuiBeans.get(event.getPosition());

        Bundle bundle = new Bundle();
        // Uses the same "yhjPos" key that initViewAndEvent reads from the arguments.
        bundle.putInt("yhjPos", event.getPosition());
        bundle.putString("yhjId", youHuiKBean.getCouponsId());
        bundle.putString("yhjName", youHuiKBean.getCouponsName());
        bundle.putString("yhjPrice", youHuiKBean.getPrice());
        setFragmentResult(-1, bundle);
        pop();
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @OnClick(R.id.btn_back)
    void clickNoneYhj() {
        // Unlike clickBckImg, this sets a result, with a null bundle, before closing.
        setFragmentResult(-1, null);
        pop();
    }
 }
