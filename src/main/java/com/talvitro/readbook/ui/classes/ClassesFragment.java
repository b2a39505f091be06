/*
 * Shows a filterable, paged list of courses. Filters are grade, subject, live or recorded kind
 * and, for recorded courses, a version, and all of them sit in shared fields. Every filter change
 * resets the page counter to 1 and calls loadData. On the unfiltered first page of the live tab,
 * loadData chains a featured-package request into the live-course request. Otherwise it requests
 * one course page directly. Subject tabs come from a grade-to-subjects map that is read from
 * preferences or fetched and stored by getData. Version choices are cut out of a
 * grade/subject/version JSON tree that is fetched on the first open of the version bar.
 */
package com.talvitro.readbook.ui.classes;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.bean.DataListResponse;
import com.talvitro.readbook.model.bean.home.HomeItemIndex;
import com.talvitro.readbook.ui.classes.bean.ClassHorBean;
import com.talvitro.readbook.ui.classes.bean.ClassLbIndex;
import com.talvitro.readbook.ui.classes.bean.ClassTcIndex;
import com.talvitro.readbook.ui.classes.bean.ClassTypeBean;
import com.talvitro.readbook.ui.classes.bean.ClassZbIndex;
import com.talvitro.readbook.ui.classes.viewbinder.ClassTypeViewBinder;
import com.talvitro.readbook.ui.home.bean.NavBean;
import com.talvitro.readbook.ui.home.bean.TitleMore;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.pyclass.PyDetailFragment;
import com.talvitro.readbook.util.GsonCallback;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.PreferenceUtils;
import com.talvitro.readbook.widget.adapter.ClassesDecoration;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.SelectDecoration;
import com.talvitro.readbook.widget.adapter.TypeDecoration;
import com.talvitro.readbook.widget.adapter.WrapContentGridLayoutManager;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.talvitro.readbook.widget.macgic.ScaleTransitionPagerTitleView;
import com.common.util.SizeUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class ClassesFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.tv_nj)
    TextView tvClasses;

    /**
     * Grade id used as the gradeId filter; restored from preferences by initNavigation and
     * replaced by a drawer pick. A value of 0 or less makes loadCzList send a null gradeId.
     */
    private int nianjiId;
    /**
     * Grade label, also used as the key into map when looking up that grade's subject list.
     */
    private String nianjiName;
    /**
     * Subject-tab navigator adapter; its count and titles are read from mKmList, so assigning a
     * new mKmList and calling notifyDataSetChanged rebuilds the tabs.
     */
    private CommonNavigatorAdapter mAdapter;
    /**
     * Subjects of the current grade; usually the very list object stored in map for that grade,
     * and may be null when map has no entry for nianjiName.
     */
    private List<HomeItemIndex> mKmList = new ArrayList<>();
    private ClassesAdapter classesAdapter;
    /**
     * Index of the selected subject tab; kept across grade changes and clamped to 0 when the new
     * grade has fewer subjects.
     */
    private int prePos;
    /**
     * Grade name to subject list, loaded from preferences or built by getData.
     */
    private ArrayMap<String, List<HomeItemIndex>> map;
    private ClassDrawerPopup drawerPopupView;
    /**
     * Selection helper for the subject indicator mc_nj.
     */
    private FragmentContainerHelper mContain;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.mc_nj)
    MagicIndicator mc_nj;
    @BindView(R.id.rv_type)
    RecyclerView rv_type;

    /**
     * Index of the top tab: 0 requests live courses, 1 requests recorded courses (index 1 also
     * shows the type chips and version bar).
     */
    private int classType;
    /**
     * Subject id filter; while it is 0 and the live tab is on page 1, loadData takes the
     * featured-package path.
     */
    private int kemuId;
    /**
     * Version id for recorded courses; 0 goes with the default version label, and the version grid
     * highlights the chip whose id equals it.
     */
    private int banbenId;
    private String banbenName;
    /**
     * Adapter for the horizontal type chips in rv_type, filled by initType.
     */
    private CommonAdapter mAdapterType;
    /**
     * 1-based page number sent as "page"; raised by load-more and stepped back by pageFailed.
     */
    private int currentIndex;

    @BindView(R.id.tv_bb)
    TextView tv_bb;

    @BindView(R.id.rv_bb)
    RecyclerView rv_bb;

    @BindView(R.id.cl_bb)
    ConstraintLayout cl_bb;

    @BindView(R.id.iv_bb)
    ImageView iv_bb;
    /**
     * Version tree: grade objects with "id" and "subjects", each subject with "id" and an
     * "lbVersions" array of objects with "id" and "name"; stays null until the first successful
     * fetch.
     */
    private JSONArray versionTree;
    /**
     * Version grid adapter, created lazily by initBbAdapter and reused afterwards.
     */
    private BaseQuickAdapter adapter;

    @OnClick(R.id.tv_nj)
    void clickNj(){
        // Opens the grade drawer built in initSelect, sliding in from the left.
        new XPopup.Builder(getContext())
                .popupPosition(PopupPosition.Left) //左侧
                .hasStatusBarShadow(true) //启用状态栏阴影
                .asCustom(drawerPopupView)
                .show();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.frag_class;
    }


    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // initView resets nianjiId to 0, so it must run before initNavigation, which restores the
        // stored grade. initView also creates mAdapter, which initNavigation notifies. The first
        // loadData therefore sees classType 0, kemuId 0 and page 1, and takes the featured path.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        initView();
        initNavigation();
        initType();

        loadData();

        // The grade drawer is created through post rather than inline, so clickNj only has a popup
        // to show once this queued runnable has run.
        post(new Runnable() {
            @Override
            public void run() {
                initSelect();
            }
        });

    }

    private void initNavigation() {
        // Resets the version label and subject tab index. The grade name falls back to the "all"
        // label when no grade is stored or no grade list is cached. If a stored id matches no
        // cached grade, nianjiName keeps its previous value.
        banbenName = "全版本";
        prePos = 0;
        //先从sp中拿，没有从网络拿
        nianjiId = PreferenceUtils.getNianji();
        map = new ArrayMap<>();
        if (nianjiId > 0) {
            List<NavBean> njItems = PreferenceUtils.getNjItems();
            if (njItems != null) {
                for (NavBean njItem : njItems) {
                    if (nianjiId == njItem.getId()) {
                        nianjiName = njItem.getName();
                        break;
                    }
                }
            } else {
                nianjiName = "全部";
            }
        } else {
            nianjiName = "全部";
        }
        tvClasses.setText(nianjiName);
        // A null map means nothing is cached yet. getData then fetches the subjects, stores them,
        // and calls this method again, so the second pass finds the map in preferences. If that
        // fetch never succeeds, the subject tabs stay empty.
        map = PreferenceUtils.getHomeItem();
        if (map == null) {
            getData();
        } else {
            // map.get may return null here; the navigator adapter counts a null list as zero tabs.
            mKmList = map.get(nianjiName);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initSelect() {
        //初始化年级选择弹窗
        drawerPopupView = new ClassDrawerPopup(getContext());
        // A grade pick resets the page and the version, swaps the subject list for the new grade,
        // keeps the same tab position where it exists, and reloads.
        drawerPopupView.setOnAdapterClickListener(new ClassDrawerPopup.OnAdapterClickListener() {
            @Override
            public void onAdapterClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (mRefreshLayout != null) {
                    // Re-enables load-more, which an earlier last page may have switched off for
                    // the old filter.
                    mRefreshLayout.resetNoMoreData();
                }
                currentIndex = 1;
                // Versions depend on grade and subject, so the version choice is dropped back to
                // its default.
                banbenName = "全版本";
                banbenId = 0;
                tv_bb.setText(banbenName);
                NavBean navBean = (NavBean) adapter.getData().get(position);
                nianjiId = navBean.getId();
                nianjiName = navBean.getName();
                tvClasses.setText(nianjiName);

                //更新学科列表
                if (mKmList == null) {
                    mKmList = new ArrayList<>();
                } else {
                    // clear() empties the list object that map holds for the previous grade. That
                    // is why an empty entry below is treated like a missing one and makes map
                    // reload from preferences.
                    mKmList.clear();
                }
                mKmList = map.get(nianjiName);
                if (mKmList == null || mKmList.size() == 0) {
                    map = PreferenceUtils.getHomeItem();
                    mKmList = map.get(nianjiName);
                }
                // Example: prePos 5 and the new grade has 4 subjects, so the tab falls back to
                // index 0.
                if (prePos >= mKmList.size()) {
                    prePos = 0;
                }
                if (prePos < mKmList.size()) {
                    // A chosen subject follows the tab, which may now show another subject.
                    if (kemuId > 0) kemuId = mKmList.get(prePos).getItemId();
                    // Moves the subject indicator to prePos without animation;
                    // notifyDataSetChanged then rebuilds the titles from the new mKmList.
                    mContain.handlePageSelected(prePos, false);
                    mAdapter.notifyDataSetChanged();
                }
                loadData();
            }
        });
    }

    private void initView() {

        // Clears all filters. initNavigation later restores only the grade from preferences.
        nianjiId = 0;
        kemuId = 0;
        banbenId = 0;
        classType = 0;
        currentIndex = 1;
        // The live tab is selected first, so the recorded-only type chips start hidden.
        rv_type.setVisibility(View.GONE);
        //导航栏
        FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
        // Titles for the two top tabs; a title's index becomes classType when it is clicked.
        List<String> mDataList = new ArrayList<>();
        mDataList.add("直播课");
        mDataList.add("录播课");
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(20);
                simplePagerTitleView.setNormalColor(Color.parseColor("#ABA7A7"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#212020"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.resetNoMoreData();
                        }
                        currentIndex = 1;
                        // Any tab switch re-anchors the version bar below the app bar, the same
                        // position it takes when the version grid is closed.
                        CoordinatorLayout.LayoutParams linearParams = (CoordinatorLayout.LayoutParams) cl_bb.getLayoutParams();
                        linearParams.setAnchorId(R.id.app_bar);
                        cl_bb.setLayoutParams(linearParams);
                        if (index == 0) {
                            // The chips shrink over 200 ms, and the delayed hide waits the same
                            // 200 ms so the animation can finish first.
                            rv_type.animate().scaleX(0.0f).scaleY(0.0f).setDuration(200).start();
                            rv_type.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The recorded tab may have been picked again meanwhile.
                                    if (classType == 0) {
                                        rv_type.setVisibility(View.GONE);
                                        cl_bb.setVisibility(View.GONE);
                                    }
                                }
                            }, 200);
                            // Closes the version grid and restores its label and arrow. banbenId
                            // is left as is, so the version filter is still set when the recorded
                            // tab is shown again.
                            rv_bb.setVisibility(View.GONE);
                            tv_bb.setText(banbenName);
                            iv_bb.setImageResource(R.drawable.course_ic_down);
                        } else {
                            // Restores the chips to full scale and shows them with the version bar
                            // at once.
                            rv_type.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200).start();
                            rv_type.setVisibility(View.VISIBLE);
                            cl_bb.setVisibility(View.VISIBLE);
                        }
                        // classType must be set before loadData, because loadData and
                        // loadClassList pick the request from it.
                        classType = index;
                        loadData();
                        // Moves the top indicator with animation, as this variant of
                        // handlePageSelected does by default.
                        mFragmentContainerHelper.handlePageSelected(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Fixed-size rounded underline; sizes are converted from dp by SizeUtil.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                indicator.setLineHeight(SizeUtil.dp2px(6));
                indicator.setLineWidth(SizeUtil.dp2px(40));
                indicator.setRoundRadius(SizeUtil.dp2px(3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setYOffset(SizeUtil.dp2px(10));
                indicator.setXOffset(SizeUtil.dp2px(20));
                indicator.setColors(Color.parseColor("#FF9AA7"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);

        mFragmentContainerHelper.handlePageSelected(0, false);

        //初始化学科
        mContain = new FragmentContainerHelper();
        mAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mKmList == null ? 0 : mKmList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title is wrapped in a BadgePagerTitleView; no badge is set on it here.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(mKmList.get(index).getItem());
                titleView.setTextSize(16f);
                titleView.setNormalColor(_mActivity.getResources().getColor(R.color.base_807A7A));
                titleView.setSelectedColor(_mActivity.getResources().getColor(R.color.base_222222));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.resetNoMoreData();
                        }
                        currentIndex = 1;
                        // Storing the tab index lets a later grade change keep the same tab
                        // position.
                        prePos = index;
                        mContain.handlePageSelected(index);
                        // A new subject can have other versions, so the version resets to its
                        // default.
                        banbenName = "全版本";
                        banbenId = 0;
                        tv_bb.setText(banbenName);
                        // Once a subject tab sets a nonzero kemuId, loadData stops taking the
                        // featured path and sends subjectId.
                        kemuId = mKmList.get(index).getItemId();
                        loadData();
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(titleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 10dp width, whatever the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 4));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(_mActivity.getResources().getColor(R.color.colorPrimary));
                return indicator;
            }
        };

        CommonNavigator commonNavigator1 = new CommonNavigator(getContext());
        commonNavigator1.setAdapter(mAdapter);
        mc_nj.setNavigator(commonNavigator1);
        mContain.attachMagicIndicator(mc_nj);
        // Tab 0 looks selected at start while kemuId is still 0, so the list stays unfiltered by
        // subject until a tab is clicked.
        mContain.handlePageSelected(0, false);

        //刷新
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Load-more asks for the next page. Example: on the live tab with no subject, page 2
            // skips the featured block and is appended by loadClassList. If it fails, pageFailed
            // steps currentIndex back to 1, so the next pull asks for page 2 again.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentIndex = currentIndex + 1;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh returns to page 1, which on the unfiltered live tab rebuilds the
                // featured block as well.
                currentIndex = 1;
                loadData();
            }
        });

        //类型选择
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager =
                new WrapContentLinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, false);
        rv_type.setLayoutManager(wrapContentLinearLayoutManager);
        rv_type.addItemDecoration(new TypeDecoration());
        mAdapterType = new CommonAdapter();
        mAdapterType.register(ClassTypeBean.class, new ClassTypeViewBinder(this));
        rv_type.setAdapter(mAdapterType);


        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(getContext(), 2);
        // On the 2-column grid, item types 8 and 9 (the course cards cast to ClassZbIndex and
        // ClassLbIndex on click) take one span each, giving two cards per row. Headers, the
        // featured row and any other type take the full width.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                MultiItemEntity entity = classesAdapter.getData().get(position);
                if (entity.getItemType() == 8 || entity.getItemType() == 9) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        // The count check keeps a second ClassesDecoration off the RecyclerView, so spacing is not
        // added twice.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new ClassesDecoration());
        }
        classesAdapter = new ClassesAdapter(ClassesFragment.this);
        mRecyclerView.setAdapter(classesAdapter);
        classesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MultiItemEntity entity = classesAdapter.getData().get(position);
                int itemType = entity.getItemType();
                // Only item types 8 and 9 react to a row click. The type codes passed to startTurn
                // are "0" for a live card and "2" for a recorded card.
                if (itemType == 8) {
                    ClassZbIndex data = (ClassZbIndex) entity;
                    if (data != null) {
                        startTurn(data.getId() + "", "0");
                    }
                } else if (itemType == 9) {
                    ClassLbIndex index = (ClassLbIndex) entity;
                    startTurn(index.getId(), "2");
                }
            }
        });
        classesAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // A child-view click takes the item at that position as a ClassTcIndex and passes
                // its id with type "1".
                ClassTcIndex data = (ClassTcIndex) adapter.getData().get(position);
                if (data != null) {
                    startTurn(data.getId() + "", "1");
                }
            }
        });
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @OnClick(R.id.cl_bb)
    void clickBb() {
        // If the grade/subject/version tree is already loaded, the version list is rebuilt locally
        // from it. Otherwise it is fetched and kept in versionTree for later clicks and for
        // refreshBb.
        if (versionTree != null && versionTree.size() != 0) {
            List<NavBean> datas = new ArrayList<>();
            for (int i = 0, size = versionTree.size(); i < size; i++) {
                JSONObject jsonObject = versionTree.getJSONObject(i);
                // Only the first grade whose id equals nianjiId is searched, and within it only
                // the first subject whose id equals kemuId. All of that subject's versions are
                // collected. If nothing matches, datas stays empty and the grid shows no chips.
                // Example: nianjiId 3, kemuId 7 yields the lbVersions of subject 7 under grade 3.
                if (nianjiId == jsonObject.getIntValue("id")) {
                    JSONArray subjects = jsonObject.getJSONArray("subjects");
                    for (int j = 0, size2 = subjects.size(); j < size2; j++) {
                        JSONObject subject = subjects.getJSONObject(j);
                        if (kemuId == subject.getIntValue("id")) {
                            JSONArray lbVersions = subject.getJSONArray("lbVersions");
                            for (int k = 0, size3 = lbVersions.size(); k < size3; k++) {
                                JSONObject banbenObj = lbVersions.getJSONObject(k);
                                NavBean bandbenBean = new NavBean();
                                bandbenBean.setId(banbenObj.getIntValue("id"));
                                bandbenBean.setName(banbenObj.getString("name"));
                                datas.add(bandbenBean);
                            }
                            break;
                        }
                    }
                    break;
                }
            }
            if (adapter == null) {
                initBbAdapter(datas);
            } else {
                adapter.setList(datas);
                adapter.notifyDataSetChanged();
            }
        } else {
            // The request is asynchronous, so the toggle below opens the grid before the list
            // arrives; initBbAdapter fills it when the response comes.
            OkGo.<String>get("https://course-api.example/lbCurriculum/getLbGradeSubjectVersion/0").tag(this).execute(new JsonCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (response.body() != null) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int status = jsonObject.getIntValue("status");
                        // Status 0 means success. On any other status, versionTree stays null, so
                        // the next click fetches again, and the server message is shown when
                        // present.
                        if (status == 0) {
                            versionTree = jsonObject.getJSONArray("data");

                            List<NavBean> datas = new ArrayList<>();
                            for (int i = 0, size = versionTree.size(); i < size; i++) {
                                JSONObject gradeJson = versionTree.getJSONObject(i);
                                if (nianjiId == gradeJson.getIntValue("id")) {
                                    JSONArray subjects = gradeJson.getJSONArray("subjects");
                                    for (int j = 0, size2 = subjects.size(); j < size2; j++) {
                                        JSONObject subject = subjects.getJSONObject(j);
                                        if (kemuId == subject.getIntValue("id")) {
                                            JSONArray lbVersions = subject.getJSONArray("lbVersions");
                                            for (int k = 0, size3 = lbVersions.size(); k < size3; k++) {
                                                JSONObject banbenObj = lbVersions.getJSONObject(k);
                                                NavBean bandbenBean = new NavBean();
                                                bandbenBean.setId(banbenObj.getIntValue("id"));
                                                bandbenBean.setName(banbenObj.getString("name"));
                                                datas.add(bandbenBean);
                                            }
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                            initBbAdapter(datas);
                        } else {
                            if (jsonObject.getString("msg") != null) {
                                RxToast.error(jsonObject.getString("msg"));
                            }
                        }
                    }
                }
            });
        }
        // Toggles the grid. Closing restores the version label and down arrow and anchors the bar
        // under the app bar. Opening shows the collapse label and up arrow and anchors the bar to
        // rv_bb.
        if (rv_bb.getVisibility() == View.VISIBLE) {
            tv_bb.setText(banbenName);
            iv_bb.setImageResource(R.drawable.course_ic_down);
            rv_bb.setVisibility(View.GONE);
            CoordinatorLayout.LayoutParams linearParams = (CoordinatorLayout.LayoutParams) cl_bb.getLayoutParams();
            linearParams.setAnchorId(R.id.app_bar);
            cl_bb.setLayoutParams(linearParams);
        } else {
            tv_bb.setText("收起");
            iv_bb.setImageResource(R.drawable.course_ic_up);
            rv_bb.setVisibility(View.VISIBLE);
            CoordinatorLayout.LayoutParams linearParams = (CoordinatorLayout.LayoutParams) cl_bb.getLayoutParams();
            linearParams.setAnchorId(R.id.rv_bb);
            cl_bb.setLayoutParams(linearParams);
        }
    }

    private void initBbAdapter(List<NavBean> datas) {
        // Chips whose id equals banbenId get the accent colour and red background, and all others
        // get the plain style. Both the full bind and the payload bind apply this, so either kind
        // of update repaints the highlight.
        adapter = new BaseQuickAdapter<NavBean, BaseViewHolder>(R.layout.item_select_py,
                datas) {

            @Override
            protected void convert(@NonNull BaseViewHolder helper, NavBean item) {
                helper.setText(R.id.tv_select, item.getName());
                if (banbenId == item.getId()) {
                    helper.setTextColor(R.id.tv_select, ContextCompat.getColor(getContext(), R.color.colorAccent));
                    helper.setBackgroundResource(R.id.tv_select, R.drawable.bg_btn_red_light);
                } else {
                    helper.setTextColor(R.id.tv_select, ContextCompat.getColor(getContext(), R.color.base_222222));
                    helper.setBackgroundResource(R.id.tv_select, R.drawable.bg_btn_gray);
                }
            }

            @Override
            protected void convert(@NonNull BaseViewHolder helper, NavBean item, @NonNull List<?> payloads) {
                super.convert(helper, item, payloads);
                if (banbenId == item.getId()) {
                    helper.setTextColor(R.id.tv_select, ContextCompat.getColor(getContext(), R.color.colorAccent));
                    helper.setBackgroundResource(R.id.tv_select, R.drawable.bg_btn_red_light);
                } else {
                    helper.setTextColor(R.id.tv_select, ContextCompat.getColor(getContext(), R.color.base_222222));
                    helper.setBackgroundResource(R.id.tv_select, R.drawable.bg_btn_gray);
                }
            }
        };
        // banbenId is set before notifyDataSetChanged and loadData, so the highlight moves to the
        // new chip and the request sends the new lbversionId. The grid then closes the same way
        // clickBb closes it.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                NavBean navBean = (NavBean) adapter.getData().get(position);
                banbenId = navBean.getId();
                banbenName = navBean.getName();
                tv_bb.setText(banbenName);
                if (mRefreshLayout != null) {
                    mRefreshLayout.resetNoMoreData();
                }
                adapter.notifyDataSetChanged();
                currentIndex = 1;
                loadData();
                iv_bb.setImageResource(R.drawable.course_ic_down);
                rv_bb.setVisibility(View.GONE);
                CoordinatorLayout.LayoutParams linearParams = (CoordinatorLayout.LayoutParams) cl_bb.getLayoutParams();
                linearParams.setAnchorId(R.id.app_bar);
                cl_bb.setLayoutParams(linearParams);
            }
        });
        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(getContext(), 4);
        // Every chip takes one span, so the grid shows four versions per row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        // Adds the SelectDecoration only once, since this method can rebuild the adapter more than
        // once.
        if (rv_bb.getItemDecorationCount() == 0) {
            rv_bb.addItemDecoration(new SelectDecoration());
        }
        rv_bb.setLayoutManager(layoutManager);
        rv_bb.setAdapter(adapter);
    }

    private void startTurn(String id, String type) {
        if ("0".equals(type)) {

        } else if ("1".equals(type)) {

        } else if ("2".equals(type)) {
            // Type "2" (recorded course) opens the detail page with the id under "pyId". The page
            // is pushed through the parent fragment, which must be a MainFragment for the cast to
            // succeed.
            Bundle bundle = new Bundle();
            bundle.putString("pyId", id);
            ((MainFragment) getParentFragment()).start(PyDetailFragment.newInstance(bundle));
        }
    }


    /**
     * 加载数据
     */
    private void loadData() {
        // One list collects the items for the whole chain. The featured path appends its header
        // and row, then hands the same list on, so the live courses follow it. Example: classType
        // 1, kemuId 0, page 1 skips the featured block and asks for recorded courses.
        List<MultiItemEntity> items = new ArrayList<>();
        if (classType == 0 && kemuId == 0 && currentIndex == 1) {
            loadCzList(items);
        } else {
            // Runs on every non-featured load, on the live tab too, so the version grid matches
            // the current grade and subject. It does nothing until versionTree is loaded.
            refreshBb();
            loadClassList(items, false);
        }
    }

    /**
     * 加载推荐数据
     */
    private void loadCzList(List<MultiItemEntity> items) {
        JSONObject paramsCz = new JSONObject();
        // limit is sent as null, and gradeId is null when no grade is chosen.
        paramsCz.put("limit", null);
        if (nianjiId > 0) {
            paramsCz.put("gradeId", nianjiId);
        } else {
            paramsCz.put("gradeId", null);
        }
        OkGo.<DataListResponse<ClassTcIndex>>post("https://course-api.example/curriculum/getCP")
                .tag(this).upJson(paramsCz.toJSONString()).execute(new GsonCallback<DataListResponse<ClassTcIndex>>() {
            @Override
            public void onSuccess(Response<DataListResponse<ClassTcIndex>> response) {
                List<ClassTcIndex> tcData = new ArrayList<>();
                ClassHorBean horBean = new ClassHorBean();
                // When data is present, the whole featured list becomes a single ClassHorBean row
                // under a title header. When it is absent, no header or row is added.
                if (response.body() != null) {
                    if (response.body().getData() != null) {
                        TitleMore titleMore = new TitleMore("0", "精选课程包", 0, "0");
                        items.add(titleMore);
                        tcData.addAll(response.body().getData());
                        horBean.setDatas(tcData);
                        items.add(horBean);
                    }
                }
                // The live-course request follows whether or not featured data came back; isTitle
                // true lets it add its own header.
                loadClassList(items, true);
            }
        });
    }

    /**
     * 加载课程数据
     */
    private void loadClassList(List<MultiItemEntity> items, boolean isTitle) {
        if (classType == 0) {
            JSONObject zbParams = new JSONObject();
            // Live courses come 9 per page. gradeId is sent whenever nianjiId is 0 or more, while
            // subjectId is sent only for a chosen subject.
            zbParams.put("page", currentIndex);
            zbParams.put("limit", 9);
            zbParams.put("order", "0");
            if (nianjiId >= 0) {
                zbParams.put("gradeId", nianjiId);
            }
            if (kemuId > 0) {
                zbParams.put("subjectId", kemuId);
            }
            OkGo.<String>post("https://course-api.example/curriculum/getAllBySearch")
                    .tag(this).upJson(zbParams.toJSONString()).execute(new JsonCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    int status = jsonObject.getIntValue("status");
                    if (status == 0) {
                        JSONObject pageData = jsonObject.getJSONObject("data");
                        boolean hasNextPage = pageData.getBooleanValue("hasNextPage");
                        JSONArray jsonArray = pageData.getJSONArray("list");
                        Gson gson = new Gson();
                        // The fastjson list is serialized to text and parsed again with Gson,
                        // which then maps each element to a ClassZbIndex.
                        JsonArray array = JsonParser.parseString(jsonArray.toString()).getAsJsonArray();
                        // The live-course header is added only on the featured path and only when
                        // at least one live course came back.
                        if (isTitle) {
                            if (jsonArray != null && jsonArray.size() > 0) {
                                TitleMore titleMore = new TitleMore("1", "直播课程", 1, "0");
                                items.add(titleMore);
                            }
                        }
                        for (JsonElement element : array) {
                            ClassZbIndex index = gson.fromJson(element, ClassZbIndex.class);
                            items.add(index);
                        }
                        if (classesAdapter == null) {
                            classesAdapter = new ClassesAdapter(ClassesFragment.this);
                        }
                        // Page 1 replaces the whole list and ends the refresh, and marks no more
                        // data when hasNextPage is false. The empty-result toast shows only when
                        // the list, featured items included, is empty. Later pages are appended
                        // and end the load-more instead.
                        if (currentIndex <= 1) {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh(true);
                                if (!hasNextPage) {
                                    mRefreshLayout.finishRefreshWithNoMoreData();
                                }
                            }
                            if (items == null || items.size() == 0) {
                                RxToast.normal("暂未找到更多课程，切换查询条件试一下吧！");
                            }
                            classesAdapter.setList(items);
                        } else {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishLoadMore(true);
                                if (!hasNextPage) {
                                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            classesAdapter.addData(items);
                        }
                    } else {
                        // A nonzero status fails the page like a network error; the server message
                        // is shown when it is not empty, and a generic one otherwise.
                        pageFailed();
                        if (RxDataTool.isNullString(jsonObject.getString("msg"))) {
                            RxToast.error("加载错误");
                        } else {
                            RxToast.error(jsonObject.getString("msg"));
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Transport or parse failures also go through pageFailed, so the page counter
                    // steps back.
                    pageFailed();
                    RxToast.error("加载错误");
                }
            });
        } else {
            JSONObject lbParams = new JSONObject();
            // Recorded courses come 10 per page. Unlike the live request, grade, subject and
            // version are always sent, with 0 meaning none chosen. lbCurrTypeId and name are sent
            // as null.
            lbParams.put("lbCurrTypeId", null);
            lbParams.put("gradeId", nianjiId);
            lbParams.put("subjectId", kemuId);
            lbParams.put("lbversionId", banbenId);
            lbParams.put("name", null);
            lbParams.put("page", currentIndex);
            lbParams.put("limit", 10);
            OkGo.<String>post("https://course-api.example/lbCurriculum/getLbCurriculum")
                    .tag(this).upJson(lbParams.toJSONString()).execute(new JsonCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    int status = jsonObject.getIntValue("status");
                    if (status == 0) {
                        JSONObject pageData = jsonObject.getJSONObject("data");
                        boolean hasNextPage = pageData.getBooleanValue("hasNextPage");
                        JSONArray jsonArray = pageData.getJSONArray("list");
                        Gson gson = new Gson();
                        JsonArray array = JsonParser.parseString(jsonArray.toString()).getAsJsonArray();
                        for (JsonElement element : array) {
                            ClassLbIndex index = gson.fromJson(element, ClassLbIndex.class);
                            items.add(index);
                        }
                        if (classesAdapter == null) {
                            classesAdapter = new ClassesAdapter(ClassesFragment.this);
                        }
                        // Same page-1 replace and later-page append handling as the live branch,
                        // without the featured items or a header.
                        if (currentIndex <= 1) {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh(true);
                                if (!hasNextPage) {
                                    mRefreshLayout.finishRefreshWithNoMoreData();
                                }
                            }
                            if (items == null || items.size() == 0) {
                                RxToast.normal("暂未找到更多课程，切换查询条件试一下吧！");
                            }
                            classesAdapter.setList(items);
                        } else {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishLoadMore(true);
                                if (!hasNextPage) {
                                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            classesAdapter.addData(items);
                        }
                    } else {
                        // A nonzero status is handled as in the live branch.
                        pageFailed();
                        if (RxDataTool.isNullString(jsonObject.getString("msg"))) {
                            RxToast.error("加载错误");
                        } else {
                            RxToast.error(jsonObject.getString("msg"));
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    pageFailed();
                    RxToast.error("加载错误");
                }
            });
        }
    }

    /** Ends a failed page's refresh or load-more, and steps back so the page is asked for again. */
    private void pageFailed() {
        if (mRefreshLayout != null) {
            // Both are finished as failed because either a refresh or a load-more may be in
            // progress. Example: load-more for page 3 fails, currentIndex goes back to 2, and the
            // next pull asks for 3 again. Page 1 stays at 1.
            mRefreshLayout.finishRefresh(false);
            mRefreshLayout.finishLoadMore(false);
        }
        if (currentIndex > 1) currentIndex--;
    }

    /**
     * 获取课程类型数据
     */
    private void initType() {
        OkGo.<DataListResponse<ClassTypeBean>>get("https://course-api.example/lbCurriculum/getLbcurriculumType").tag(this).execute(new GsonCallback<DataListResponse<ClassTypeBean>>() {
            @Override
            public void onSuccess(Response<DataListResponse<ClassTypeBean>> response) {
                // A nonzero status shows the server message, but any data in the response is still
                // shown.
                if (response.body() != null && response.body().getStatus() != 0) {
                    RxToast.error(response.body().getMsg());
                }
                Items items = new Items();
                if (response.body() != null) {
                    if (response.body().getData() != null) {
                        items.addAll(response.body().getData());
                    }
                }
                // Replaces all chips with the new list, which is empty when the body or its data
                // is null.
                mAdapterType.setItems(items);
            }
        });
    }

    /**
     * 获取所有科目
     */
    private void getData() {
        // Builds the grade-to-subjects map and the grade list from a per-grade subject response,
        // stores both in preferences, then runs initNavigation again.
        OkGo.<String>post("https://user-api.example/User-Server/allSubject").tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // initNavigation may have left map null when preferences had none.
                        if (map == null) {
                            map = new ArrayMap<>();
                        }
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject != null) {
                            List<NavBean> navBeans = new ArrayList<>();
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            for (int i = 0, size = jsonArray.size(); i < size; i++) {
                                List<HomeItemIndex> subbeans = new ArrayList<>();
                                JSONObject json = jsonArray.getJSONObject(i);
                                String gradeName = json.getString("gradeName");
                                int gradeId = json.getIntValue("gradeId");
                                JSONArray subjectJsonArray = json.getJSONArray("subject");
                                for (int j = 0, jSize = subjectJsonArray.size(); j < jSize; j++) {
                                    JSONObject subJson = subjectJsonArray.getJSONObject(j);
                                    HomeItemIndex subbean = new HomeItemIndex();
                                    String subjectId = subJson.getString("subjectId");
                                    String subjectName = subJson.getString("subjectName");
                                    // Integer.parseInt throws for a subjectId that is missing or
                                    // not numeric.
                                    subbean.setItemId(Integer.parseInt(subjectId));
                                    subbean.setItem(subjectName);
                                    subbeans.add(subbean);
                                }
                                navBeans.add(new NavBean(gradeName, gradeId, false));
                                // Entries are keyed by grade name. If two grades share a name, the
                                // later subjects replace the earlier ones, while navBeans keeps
                                // both grades.
                                map.put(gradeName, subbeans);
                            }
                            PreferenceUtils.setNjItems(navBeans);
                            PreferenceUtils.setHomeItem(map);

                            // Shows the "all" grade's subjects at once. initNavigation then reads
                            // the stored map back and picks the list for the current grade label.
                            mKmList = map.get("全部");
                            mAdapter.notifyDataSetChanged();
                            initNavigation();
                        }
                    }
                });
    }

    private void refreshBb() {
        // Repeats clickBb's grade, then subject search against the cached tree, with no fetch and
        // no grid toggle. It does nothing until the tree has been loaded once.
        if (versionTree != null) {
            List<NavBean> datas = new ArrayList<>();
            for (int i = 0, size = versionTree.size(); i < size; i++) {
                JSONObject jsonObject = versionTree.getJSONObject(i);
                if (nianjiId == jsonObject.getIntValue("id")) {
                    JSONArray subjects = jsonObject.getJSONArray("subjects");
                    for (int j = 0, size2 = subjects.size(); j < size2; j++) {
                        JSONObject subject = subjects.getJSONObject(j);
                        if (kemuId == subject.getIntValue("id")) {
                            JSONArray lbVersions = subject.getJSONArray("lbVersions");
                            for (int k = 0, size3 = lbVersions.size(); k < size3; k++) {
                                JSONObject banbenObj = lbVersions.getJSONObject(k);
                                NavBean bandbenBean = new NavBean();
                                bandbenBean.setId(banbenObj.getIntValue("id"));
                                bandbenBean.setName(banbenObj.getString("name"));
                                datas.add(bandbenBean);
                            }
                            break;
                        }
                    }
                    break;
                }
            }
            // The first build creates and attaches the adapter; later calls just replace its list.
            if (adapter == null) {
                initBbAdapter(datas);
            } else {
                adapter.setList(datas);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
