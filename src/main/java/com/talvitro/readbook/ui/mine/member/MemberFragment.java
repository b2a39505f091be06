/*
 * Shows the membership tiers as a banner with a tab strip and, for the selected tier, two grids:
 * one of its privileges and price plans, one of its live and recorded course lists. Loading runs
 * as a chain: getVipList fetches the tiers and builds the banner and tabs, then getZbList fetches
 * the live list and hands on to getLbList, which fetches the recorded list and hides the loading
 * dialog. Each request wraps an OkGo callback in an Observable, parses the body on an io thread
 * and updates adapters on the main thread. bannerBeans and currentIndex are shared state; the
 * course requests and the section header clicks read the tier at currentIndex. Turning the banner
 * page rebuilds the privilege grid and restarts the course chain, and a successful payment event
 * restarts the whole load.
 */
package com.talvitro.readbook.ui.mine.member;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.event.LogoutEvent;
import com.talvitro.readbook.model.event.PayEvent;
import com.talvitro.readbook.ui.home.MemDecoration;
import com.talvitro.readbook.ui.home.bean.TitleMore;
import com.talvitro.readbook.ui.login.LoginActivity;
import com.talvitro.readbook.ui.mine.member.adapter.MemInfoAdapter;
import com.talvitro.readbook.ui.mine.member.bean.MemLbBean;
import com.talvitro.readbook.ui.mine.member.bean.MemTitleBean;
import com.talvitro.readbook.ui.mine.member.bean.MemZbBean;
import com.talvitro.readbook.ui.mine.member.bean.MemberBean;
import com.talvitro.readbook.ui.mine.member.bean.PriceBean;
import com.talvitro.readbook.ui.pay.PayFragment;
import com.talvitro.readbook.ui.pyclass.PyDetailFragment;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.PreferenceUtils;
import com.talvitro.readbook.widget.adapter.WrapContentGridLayoutManager;
import com.talvitro.readbook.widget.macgic.ScaleTransitionPagerTitleView;
import com.common.util.SizeUtil;
import com.common.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.ScaleInTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberFragment extends BaseFragment {
    @BindView(R.id.rv_classes)
    RecyclerView rv_classes;
    @BindView(R.id.rv_member)
    RecyclerView rv_member;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Tiers from the last successful getVipList, in banner order; null until the first response
     * arrives, and replaced as a whole on each reload, including the one after a payment.
     */
    private List<MemberBean> bannerBeans;
    /**
     * infoAdapter holds the selected tier's privileges and price plans, classAdapter its live and
     * recorded course groups; both are created in initRecycleView before any request is made.
     */
    private MemInfoAdapter classAdapter, infoAdapter;
    /**
     * Position in bannerBeans of the selected tier, set by tab clicks and page selections. Reloads
     * do not reset it, so after a refresh initView reopens the same tier.
     */
    private int currentIndex;
    /** The step of the class chain under way; a new chain disposes it so two never fill the grid. */
    private Disposable classChain;

    @OnClick(R.id.iv_back)
    void clickBack() {
        pop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // Registration pairs with the unregister in onDestroyView and lets onEvent reload the page
        // after a payment.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        currentIndex = 0;
        // The adapters must exist before getVipList runs, because its result is written into
        // infoAdapter and both span lookups read the adapters' data.
        initRecycleView();
        getVipList();
    }

    private void initRecycleView() {
        WrapContentGridLayoutManager manager = new WrapContentGridLayoutManager(_mActivity, 3);
        // rv_member uses three spans: type-25 items take one span and sit three to a row, and
        // every other item, such as a section title or a price plan, fills the row. For example
        // [title, 25, 25, 25, 25, title, 26] lays out as title, three items, one item, title,
        // price.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int typeSize = 3;
                if (infoAdapter.getData().get(position).getItemType() == 25) {
                    typeSize = 1;
                }
                return typeSize;
            }
        });
        rv_member.setLayoutManager(manager);
        // The count check keeps a second MemDecoration from being stacked on a view that already
        // has one, which would add the spacing twice.
        if (rv_member.getItemDecorationCount() == 0) {
            rv_member.addItemDecoration(new MemDecoration());
        }
        infoAdapter = new MemInfoAdapter();
        rv_member.setAdapter(infoAdapter);
        infoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MultiItemEntity multiItemEntity = infoAdapter.getData().get(position);
                int type = multiItemEntity.getItemType();
                // Only a price plan (type 26) reacts to a click; its id and price go to the
                // payment page, and the other keys carry fixed values for a membership purchase.
                if (type == 26) {
                    //去支付
                    PriceBean priceBean = (PriceBean) multiItemEntity;
                    Bundle bundle = new Bundle();
                    bundle.putString("productId", priceBean.getId());
                    bundle.putString("price", priceBean.getPrice());
                    bundle.putString("productName", "会员支付");
                    bundle.putString("currOrPackage", "6");
                    bundle.putString("orderId", null);
                    bundle.putString("regionType", "-1");
                    start(PayFragment.newInstance(bundle));
                }
            }
        });
        WrapContentGridLayoutManager manager1 = new WrapContentGridLayoutManager(_mActivity, 2);
        // rv_classes uses two spans: course cards of types 20 and 21 sit two to a row, and any
        // other item, such as the TitleMore headers, takes the full width.
        manager1.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int typeSize = 2;
                MultiItemEntity multiItemEntity = classAdapter.getData().get(position);
                int type = multiItemEntity.getItemType();
                if (type == 20 || type == 21) {
                    typeSize = 1;
                }
                return typeSize;
            }
        });
        rv_classes.setLayoutManager(manager1);
        if (rv_classes.getItemDecorationCount() == 0) {
            rv_classes.addItemDecoration(new MemDecoration());
        }
        classAdapter = new MemInfoAdapter();
        rv_classes.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MultiItemEntity multiItemEntity = classAdapter.getData().get(position);
                int type = multiItemEntity.getItemType();
                // Type-21 items are the MemLbBean entries added by getLbList; the id is passed as
                // pyId to the detail page.
                if (type == 21) {
                    //培训详情
                    String id = ((MemLbBean) multiItemEntity).getId();
                    Bundle bundle = new Bundle();
                    bundle.putString("pyId", id);
                    start(PyDetailFragment.newInstance(bundle));
                } else if (type == 20) {
                    String id = ((MemZbBean) multiItemEntity).getId();
                }
            }
        });
        classAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MultiItemEntity multiItemEntity = classAdapter.getData().get(position);
                int type = multiItemEntity.getItemType();
                // Child clicks act only on TitleMore headers (type 16) and open the full list for
                // that section; vipId comes from the tier at currentIndex, so the list matches the
                // tier on screen.
                if (type == 16) {
                    TitleMore titleMore = (TitleMore) multiItemEntity;
                    Bundle bundle = new Bundle();
                    bundle.putString("type", titleMore.getId());
                    bundle.putString("title", titleMore.getHeadline());
                    bundle.putString("vipId", bannerBeans.get(currentIndex).getId());
                    start(MemMoreFragment.newInstance(bundle));
                }
            }
        });
    }

    private void initView() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count is zero while bannerBeans is null, so the navigator never indexes a
                // missing list.
                return bannerBeans == null ? 0 : bannerBeans.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each tab shows a tier name at a fixed 100dp width, white when selected and
                // translucent white otherwise.
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(bannerBeans.get(index).getName());
                titleView.setTextSize(14);
                titleView.setWidth(SizeUtil.dp2px(100));
                titleView.setNormalColor(Color.parseColor("#CCFFFFFF"));
                titleView.setSelectedColor(Color.WHITE);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tab index and banner page differ by two: tab 0 selects page 2, tab 1
                        // page 3. initView applies the same offset when it sets the first page.
                        int page = index + 2;
                        currentIndex = index;
                        banner.getViewPager2().setCurrentItem(page);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator is a fixed 15dp by 4dp rounded white bar under the selected tab.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        MemBerAdapter adapter = new MemBerAdapter();
        adapter.setList(bannerBeans);
        // Auto play is switched off below, so pages change only through user swipes or tab clicks.
        banner.setPageMargin(UIUtil.dip2px(Utils.getContext(), 10), UIUtil.dip2px(Utils.getContext(), 10));
        banner.setPageTransformer(new ScaleInTransformer());
        banner.setAutoPlay(false);
        banner.setAdapter(adapter);
        // Scroll and selection callbacks are forwarded to magicIndicator so the tab strip follows
        // the banner.
        banner.setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The selected position is used directly as the index into bannerBeans; the
                // privilege grid is rebuilt from scratch for that tier and the course chain is
                // restarted.
                currentIndex = position;
                magicIndicator.onPageSelected(position);
                List<MultiItemEntity> datas = new ArrayList<>();
                // A section title is added only when its list is non-null, so a tier without
                // prices shows only its privileges; a non-null empty list still adds the title.
                if (bannerBeans.get(currentIndex).getVipCharges() != null) {
                    datas.add(new MemTitleBean("会员特权"));
                    datas.addAll(bannerBeans.get(currentIndex).getVipCharges());
                }
                if (bannerBeans.get(currentIndex).getVipPrices() != null) {
                    datas.add(new MemTitleBean("会员套餐"));
                    datas.addAll(bannerBeans.get(currentIndex).getVipPrices());
                }
                infoAdapter.setList(datas);
                getZbList();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // Builds the same list as onPageSelected for the first tier shown; the extra null and
        // empty checks keep an empty tier response from throwing here.
        List<MultiItemEntity> datas = new ArrayList<>();
        if (bannerBeans != null && !bannerBeans.isEmpty() && bannerBeans.get(currentIndex).getVipCharges() != null) {
            datas.add(new MemTitleBean("会员特权"));
            datas.addAll(bannerBeans.get(currentIndex).getVipCharges());
        }
        if (bannerBeans != null && !bannerBeans.isEmpty() && bannerBeans.get(currentIndex).getVipPrices() != null) {
            datas.add(new MemTitleBean("会员套餐"));
            datas.addAll(bannerBeans.get(currentIndex).getVipPrices());
        }
        infoAdapter.setList(datas);
        // Page currentIndex + 2 matches the tab offset; on first load currentIndex is 0, so page 2
        // is selected.
        banner.getViewPager2().setCurrentItem(currentIndex + 2);
    }

    private void getVipList() {
        // The created Observable emits one response body or one error and never completes, so the
        // observer below calls onComplete itself to move on.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                OkGo.get("https://api.server.example/vip/getVips").execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        e.onNext(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        e.onError(response.getException());
                    }
                });
            }
        }).observeOn(Schedulers.io()).map(new Function<String, List<MemberBean>>() {
            @Override
            public List<MemberBean> apply(String s) throws Exception {
                // Runs on an io thread after observeOn(Schedulers.io()). An empty body gives an
                // empty list; status 0 maps data.vips, and any other status shows the server
                // message or a generic one and yields an empty list.
                List<MemberBean> list = new ArrayList<>();
                if (!RxDataTool.isNullString(s)) {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(s);
                    if (jsonObject.getIntValue("status") == 0) {
                        com.alibaba.fastjson.JSONObject dataObj = jsonObject.getJSONObject("data");
                        if (dataObj != null) {
                            JSONArray vipArray = dataObj.getJSONArray("vips");
                            Gson gson = new Gson();
                            // fastjson reads the envelope, then the vips array is serialized again
                            // and parsed by Gson so each element maps to MemberBean.
                            JsonArray asJsonArray = JsonParser.parseString(vipArray.toString()).getAsJsonArray();
                            for (int i = 0; i < asJsonArray.size(); i++) {
                                list.add(gson.fromJson(asJsonArray.get(i), MemberBean.class));
                            }
                        }
                    } else {
                        // Status 2 also clears the app flag, opens LoginActivity in a new task and
                        // posts LogoutEvent before the message is shown.
                        if (2 == jsonObject.getIntValue("status")) {
                            PreferenceUtils.setAppFlag(false);
                            Intent intent = new Intent(_mActivity, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            EventBus.getDefault().post(new LogoutEvent());
                        }
                        if (jsonObject.getString("msg") != null) {
                            // Toasts are posted to the UI thread because this map runs on an io
                            // thread.
                            _mActivity.runOnUiThread(() -> RxToast.error(jsonObject.getString("msg")));
                        } else {
                            _mActivity.runOnUiThread(() -> RxToast.error("请求失败，请稍后重试"));
                        }
                    }
                }
                return list;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<MemberBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The loading dialog shown here stays up through the course chain and is hidden
                // only by getLbList or by an error.
                addDisposable(d);
                showLoading("正在加载中...");
            }

            @Override
            public void onNext(List<MemberBean> memberBeans) {
                // The tiers must be stored before initView, since initView and every later step
                // read bannerBeans.
                bannerBeans = memberBeans;
                initView();
                // Calling onComplete by hand starts getZbList, because the source above never
                // completes on its own.
                onComplete();
            }

            // A failed tier request ends the chain here: the dialog is hidden and neither course
            // list is fetched.
            @Override
            public void onError(Throwable e) {
                RxToast.error("网络连接中断，请检查网络设置！");
                hidLoading(100L);
            }

            @Override
            public void onComplete() {
                getZbList();
            }
        });
    }

    private void getZbList() {
        // Disposing the step under way keeps a late response for the previous tier from adding
        // rows to this tier's grid. The grid is then emptied, because both course steps append
        // with addData instead of replacing.
        if (classChain != null) {
            classChain.dispose();
        }
        if (classAdapter != null && classAdapter.getData() != null) {
            classAdapter.getData().clear();
            classAdapter.notifyDataSetChanged();
        }
        //获取直播列表
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // The tier is read when the request is sent; the body asks for page 1 with at most
                // 8 live courses.
                String vipId = bannerBeans.get(currentIndex).getId();
                com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                object.put("vipId", vipId);
                object.put("page", 1);
                object.put("limit", 8);
                OkGo.<String>post("https://api.server.example/vip/getVipZbCurrs")
                        .upJson(object.toJSONString()).execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        e.onNext(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        e.onError(response.getException());
                    }
                });
            }
        }).observeOn(Schedulers.io()).map(new Function<String, List<MemZbBean>>() {
            @Override
            public List<MemZbBean> apply(String s) throws Exception {
                // Parsing matches getVipList but reads data.list into MemZbBean; a non-zero status
                // only shows a message, with no logout handling.
                List<MemZbBean> zbBeans = new ArrayList<>();
                if (!RxDataTool.isNullString(s)) {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(s);
                    if (jsonObject.getIntValue("status") == 0) {
                        com.alibaba.fastjson.JSONObject dataObj = jsonObject.getJSONObject("data");
                        if (dataObj != null) {
                            JSONArray courseArray = dataObj.getJSONArray("list");
                            Gson gson = new Gson();
                            JsonArray asJsonArray = JsonParser.parseString(courseArray.toString()).getAsJsonArray();
                            for (int i = 0; i < asJsonArray.size(); i++) {
                                zbBeans.add(gson.fromJson(asJsonArray.get(i), MemZbBean.class));
                            }
                        }
                    } else {
                        if (jsonObject.getString("msg") != null) {
                            _mActivity.runOnUiThread(() -> RxToast.error(jsonObject.getString("msg")));
                        } else {
                            _mActivity.runOnUiThread(() -> RxToast.error("请求失败，请稍后重试"));
                        }
                    }
                }
                return zbBeans;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<MemZbBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
                // Recording the subscription lets a later getZbList cancel this request.
                classChain = d;
                showLoading("正在加载中...");
            }

            @Override
            public void onNext(List<MemZbBean> zbBeans) {
                // An empty or missing live list adds nothing, not even its header; otherwise a
                // full-width TitleMore header goes before the cards.
                if (zbBeans != null && zbBeans.size() > 0) {
                    List<MultiItemEntity> multiItemEntities = new ArrayList<>();
                    multiItemEntities.add(new TitleMore("0", "会员精品直播", 0, "1"));
                    multiItemEntities.addAll(zbBeans);
                    classAdapter.addData(multiItemEntities);
                }
                // As in getVipList, onComplete is called by hand so the recorded-course request
                // runs after this one, and recorded rows land after the live rows.
                onComplete();
            }

            // A failed live request stops the chain, so the recorded list is not fetched for this
            // tier.
            @Override
            public void onError(Throwable e) {
                RxToast.error("网络连接中断，请检查网络设置！");
                hidLoading(100L);
            }

            @Override
            public void onComplete() {
                getLbList();
            }
        });
    }

    private void getLbList() {
        //获取课程列表
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Same request shape as the live list, page 1 with at most 8 items, but for
                // recorded courses of the tier at currentIndex.
                String vipId = bannerBeans.get(currentIndex).getId();
                com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                object.put("vipId", vipId);
                object.put("page", 1);
                object.put("limit", 8);
                OkGo.<String>post("https://api.server.example/vip/getVipLbCurrs")
                        .upJson(object.toJSONString()).execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        e.onNext(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        e.onError(response.getException());
                    }
                });
            }
        }).observeOn(Schedulers.io()).map(new Function<String, List<MemLbBean>>() {
            @Override
            public List<MemLbBean> apply(String s) throws Exception {
                List<MemLbBean> lbBeans = new ArrayList<>();
                if (!RxDataTool.isNullString(s)) {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(s);
                    if (jsonObject.getIntValue("status") == 0) {
                        com.alibaba.fastjson.JSONObject dataObj = jsonObject.getJSONObject("data");
                        if (dataObj != null) {
                            JSONArray courseArray = dataObj.getJSONArray("list");
                            Gson gson = new Gson();
                            JsonArray asJsonArray = JsonParser.parseString(courseArray.toString()).getAsJsonArray();
                            for (int i = 0; i < asJsonArray.size(); i++) {
                                lbBeans.add(gson.fromJson(asJsonArray.get(i), MemLbBean.class));
                            }
                        }
                    } else {
                        if (jsonObject.getString("msg") != null) {
                            _mActivity.runOnUiThread(() -> RxToast.error(jsonObject.getString("msg")));
                        } else {
                            _mActivity.runOnUiThread(() -> RxToast.error("请求失败，请稍后重试"));
                        }
                    }
                }
                return lbBeans;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<MemLbBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
                // Taking over classChain means a page change during this second step cancels it as
                // well.
                classChain = d;
            }

            @Override
            public void onNext(List<MemLbBean> lbBeans) {
                // Appended after any live rows already in classAdapter, with its own header; an
                // empty list adds nothing.
                if (lbBeans != null && lbBeans.size() > 0) {
                    List<MultiItemEntity> multiItemEntities = new ArrayList<>();
                    multiItemEntities.add(new TitleMore("1", "会员培优录播", 1, "1"));
                    multiItemEntities.addAll(lbBeans);
                    classAdapter.addData(multiItemEntities);
                }
                onComplete();
            }

            @Override
            public void onError(Throwable e) {
                RxToast.error("网络连接中断，请检查网络设置！");
                hidLoading(100L);
            }

            @Override
            public void onComplete() {
                // End of the chain: the loading dialog shown by getVipList or getZbList is hidden
                // here, as on each error path.
                hidLoading(100L);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view is torn down stops onEvent from reloading into views that
        // no longer exist.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
        // Only a successful payment reloads; getVipList rebuilds the tabs, banner and both grids
        // and keeps the selected tier, since currentIndex is not reset.
        if (event.isPaySuccess()) {
            //刷新数据
            getVipList();
        }
    }
}
