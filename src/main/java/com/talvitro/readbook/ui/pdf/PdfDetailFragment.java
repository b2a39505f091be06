/*
 * Filters a PDF list by grade, subject and textbook version, and pushes each changed choice to the
 * list fragment it hosts. The type argument picks which PdfListFragment is loaded, and only that
 * one is created, so every refresh goes through whichever of sjFragment or jyFragment is set.
 * Grades come from a left-side drawer, subjects are tabs in a MagicIndicator backed by mKmList,
 * and versions fill a four-column grid loaded over HTTP. The grade list and the grade-to-subjects
 * map are cached through PreferenceUtils and fetched only when no map is cached.
 */
package com.talvitro.readbook.ui.pdf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.bean.home.HomeItemIndex;
import com.talvitro.readbook.model.event.LogoutEvent;
import com.talvitro.readbook.ui.classes.ClassDrawerPopup;
import com.talvitro.readbook.ui.home.bean.NavBean;
import com.talvitro.readbook.ui.login.LoginActivity;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.PreferenceUtils;
import com.talvitro.readbook.widget.adapter.SelectDecoration;
import com.talvitro.readbook.widget.adapter.WrapContentGridLayoutManager;
import com.talvitro.readbook.widget.macgic.ScaleTransitionPagerTitleView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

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

import org.greenrobot.eventbus.EventBus;

public class PdfDetailFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mc_nj)
    MagicIndicator mc_nj;
    @BindView(R.id.tv_nj)
    TextView tvClasses;
    @BindView(R.id.cl_select)
    ConstraintLayout cl_select;
    @BindView(R.id.viewpager)
    FrameLayout mViewPager;
    @BindView(R.id.iv_bb)
    ImageView iv_bb;
    @BindView(R.id.rv_bb)
    RecyclerView rv_bb;
    @BindView(R.id.tv_bb)
    TextView tv_bb;

    /**
     * Holds the indicator's selected tab; every tab change in this class goes through its
     * handlePageSelected.
     */
    private FragmentContainerHelper mContain;
    private CommonNavigatorAdapter mAdapter;
    /**
     * Subjects of the current grade; the navigator adapter reads its size and titles from it, so
     * it must be reassigned before notifyDataSetChanged. It can hold null when the map has no
     * entry for the grade name.
     */
    private List<HomeItemIndex> mKmList = new ArrayList<>();
    private int prePos; //当前选中的科目的position

    private int njId;   //年级和科目id
    private int kmId;
    /**
     * Selected textbook version id; 0 goes with the all-versions label and is restored whenever
     * the grade or subject changes or loadBb runs.
     */
    private int banbenId;
    private String nianjiName;
    private String banbenName;
    private ClassDrawerPopup drawerPopupView;
    /**
     * Keyed by grade name, not id, so every lookup uses nianjiName or the all-grades label.
     */
    private ArrayMap<String, List<HomeItemIndex>> map;
    private BaseQuickAdapter adapter;
    /**
     * Only the one matching the type argument is created; the other stays null.
     */
    private PdfListFragment sjFragment, jyFragment;
    private int type;

    /**
     * The stored type is read back in initViewAndEvent: 0 loads sjFragment, any other value
     * jyFragment.
     */
    public static PdfDetailFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        PdfDetailFragment fragment = new PdfDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pdf_detail;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // Defaults to 0, the sjFragment branch, when the argument is missing.
        int type = getArguments().getInt("type", 0);
        initIndicator();
        // The grade/subject setup and the version request run in a posted task, after the list
        // fragment below is loaded; mAdapter, mContain and drawerPopupView are only created once
        // that task runs.
        post(new Runnable() {
            @Override
            public void run() {
                initNjKm();
                loadBb();
            }
        });
        if (type == 0) {
            sjFragment = PdfListFragment.newInstance(0);
            loadRootFragment(R.id.viewpager, sjFragment);
        } else {
            jyFragment = PdfListFragment.newInstance(1);
            loadRootFragment(R.id.viewpager, jyFragment);
        }
    }

    //初始化年级科目
    private void initNjKm() {
        // Both ids start at 0.
        njId = 0;
        kmId = 0;
        drawerPopupView = new ClassDrawerPopup(getContext());
        // Picking a grade resets the version to all, switches the tabs to that grade's subjects,
        // keeps the tab position when the new list is long enough, and re-queries the list.
        drawerPopupView.setOnAdapterClickListener(new ClassDrawerPopup.OnAdapterClickListener() {
            @Override
            public void onAdapterClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (PdfDetailFragment.this.mRefreshLayout != null) {
                    PdfDetailFragment.this.mRefreshLayout.resetNoMoreData();
                }
                banbenName = "全版本";
                banbenId = 0;
                tv_bb.setText(banbenName);
                // The drawer item is read as a NavBean; its id and name both become current, and
                // the name is the key for the subject map.
                NavBean nj = (NavBean) adapter.getData().get(position);
                njId = nj.getId();
                nianjiName = nj.getName();
                tvClasses.setText(nianjiName);
                if (mKmList == null) {
                    mKmList = new ArrayList<>();
                } else {
                    mKmList.clear();
                }
                // If the map has no entry, or an empty one, for this name, the map is reread from
                // preferences and looked up again.
                mKmList = map.get(nianjiName);
                if (mKmList == null || mKmList.size() == 0) {
                    map = PreferenceUtils.getHomeItem();
                    mKmList = map.get(nianjiName);
                }
                // A grade found in neither has no subjects.
                if (mKmList == null) {
                    mKmList = new ArrayList<>();
                }
                // prePos is kept from the last tab click. Example: tab 5 was selected and the new
                // grade has 3 subjects, so prePos becomes 0 and kmId takes the first subject's id;
                // with no subjects kmId falls back to 0.
                if (prePos >= mKmList.size()) {
                    prePos = 0;
                }
                kmId = mKmList.isEmpty() ? 0 : mKmList.get(prePos).getItemId();
                // Only false when the list is empty, since prePos was clamped above.
                if (prePos < mKmList.size()) {
                    // Selects the position without animation.
                    mContain.handlePageSelected(prePos, false);
                }
                // Rebuilds the titles for the new subject list, so an empty one leaves no tabs.
                mAdapter.notifyDataSetChanged();
                // Only one list fragment exists, so at most one refresh is sent, with all ids as
                // decimal strings; grade 3, subject 12, version 0 gives "3", "12", "0".
                if (sjFragment != null) {
                    sjFragment.refreshData(njId + "", kmId + "", banbenId + "");
                } else if (jyFragment != null) {
                    jyFragment.refreshData(njId + "", kmId + "", banbenId + "");
                }
            }
        });
        mContain = new FragmentContainerHelper();

        mAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Null-safe so the navigator can be built or refreshed before any subject list is
                // found.
                return mKmList == null ? 0 : mKmList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // Titles are built from mKmList when the navigator asks for them, so index refers
                // to the list current at that rebuild.
                simplePagerTitleView.setText(mKmList.get(index).getItem());
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(_mActivity.getResources().getColor(R.color.base_807A7A));
                simplePagerTitleView.setSelectedColor(_mActivity.getResources().getColor(R.color.base_222222));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Storing the index lets a later grade switch reopen the same tab
                        // position.
                        prePos = index;
                        mContain.handlePageSelected(index);
                        // A subject change resets the version to all, like a grade change, before
                        // re-querying.
                        banbenName = "全版本";
                        banbenId = 0;
                        tv_bb.setText(banbenName);
                        kmId = mKmList.get(index).getItemId();
                        if (sjFragment != null) {
                            sjFragment.refreshData(njId + "", kmId + "", banbenId + "");
                        } else if (jyFragment != null) {
                            jyFragment.refreshData(njId + "", kmId + "", banbenId + "");
                        }
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }



            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 10dp width set below rather than at the
                // title's width.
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
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(mAdapter);
        mc_nj.setNavigator(commonNavigator);
        // The helper is attached before handlePageSelected so the indicator shows position 0 as
        // selected, without animation.
        mContain.attachMagicIndicator(mc_nj);
        mContain.handlePageSelected(0,false);

        banbenName = "全版本";
        // A positive saved grade id is matched against the cached grade list to get its name. An
        // id of 0 or less, or no cached list, shows the all-grades label. If the cached list has
        // no matching id, nianjiName keeps its earlier value.
        njId = PreferenceUtils.getNianji();
        map = new ArrayMap<>();
        if (njId > 0) {
            List<NavBean> njItems = PreferenceUtils.getNjItems();
            if (njItems != null) {
                for (NavBean nj : njItems) {
                    if (njId == nj.getId()) {
                        nianjiName = nj.getName();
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

        // With a cached map, the tabs show the saved grade's subjects at once. Without one, the
        // request fills the map and shows the all-grades subjects instead.
        map = PreferenceUtils.getHomeItem();
        if (map == null) {
            getData();
        } else {
            mKmList = map.get(nianjiName);
            mAdapter.notifyDataSetChanged();
        }
    }

    //获取年级科目数据
    private void getData() {
        // Each element of data is one grade with gradeName, gradeId and a subject array whose
        // subjectId arrives as text and is parsed to int. The local njId and kmId declared below
        // shadow the fields, so parsing leaves the current selection as it was.
        final String url = "https://userserver.app.example/User-Server/allSubject";
        OkGo.<String>post(url).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Null on the path from initNjKm, since this request is sent only when no map was
                // cached.
                if (map == null) {
                    map = new ArrayMap<>();
                }
                JSONObject result = JSON.parseObject(response.body());
                if (result != null) {
                    List<NavBean> homeItems = new ArrayList<>();
                    JSONArray njA = result.getJSONArray("data");
                    int njLen = njA.size();
                    for (int j = 0; j < njLen; j++) {
                        List<HomeItemIndex> homeItemIndexList = new ArrayList<>();
                        JSONObject njO = njA.getJSONObject(j);
                        String njName = njO.getString("gradeName");
                        int njId = njO.getIntValue("gradeId");
                        JSONArray kmA = njO.getJSONArray("subject");
                        int kmLen = kmA.size();
                        for (int k = 0; k < kmLen; k++) {
                            JSONObject kmO = kmA.getJSONObject(k);
                            HomeItemIndex homeItemIndex = new HomeItemIndex();
                            String kmId = kmO.getString("subjectId");
                            String kmName = kmO.getString("subjectName");
                            homeItemIndex.setItemId(Integer.parseInt(kmId));
                            homeItemIndex.setItem(kmName);
                            homeItemIndexList.add(homeItemIndex);
                        }
                        NavBean njItem = new NavBean(njName, njId, false);
                        homeItems.add(njItem);
                        // A repeated grade name overwrites the earlier subject list in the map,
                        // while the grade list keeps both entries.
                        map.put(njName, homeItemIndexList);
                    }
                    // Both are persisted, so the next initNjKm finds a cached map and skips this
                    // request.
                    PreferenceUtils.setNjItems(homeItems);
                    PreferenceUtils.setHomeItem(map);
                    // Shows the subjects stored under the all-grades name, whatever grade was
                    // saved.
                    mKmList = map.get("全部");
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Resets the selection to version 0 before each request, then rebuilds the version grid from
     * the response.
     */
    private void loadBb() {
        banbenId=0;
        String urlBb = "https://currserver.app.example/textbook/getTextbookVersions";
        OkGo.<String>get(urlBb).tag(this).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null && response.body() != null) {
                    JSONObject result = JSON.parseObject(response.body());
                    // Status 0 is success, but the grid is rebuilt only when a data array is
                    // present; otherwise it stays as it was.
                    if (result.getIntValue("status") == 0) {
                        JSONArray arr = result.getJSONArray("data");
                        List<NavBean> versions = new ArrayList<>();
                        if (arr != null) {
                            int len = arr.size();
                            for (int i = 0; i < len; i++) {
                                JSONObject obj = arr.getJSONObject(i);
                                int id = obj.getIntValue("id");
                                String name = obj.getString("name");
                                NavBean bean = new NavBean(name, id, false);
                                versions.add(bean);
                            }
                            initBbAdapter(versions);
                        }
                    } else {
                        // Status 2 sends the user to login: the app flag is cleared, LoginActivity
                        // starts in a new task and a LogoutEvent is posted. Every non-zero status,
                        // 2 included, also shows the response's msg, or a generic retry message
                        // when msg is absent.
                        if (2 == result.getIntValue("status")) {
                            PreferenceUtils.setAppFlag(false);
                            //没有登录时跳转到登录界面
                            Intent intent = new Intent(_mActivity, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            EventBus.getDefault().post(new LogoutEvent());
                        }
                        if (result.getString("msg") != null) {
                            RxToast.error(result.getString("msg"));
                        } else {
                            RxToast.error("请求失败，请稍后重试");
                        }
                    }
                }
            }
        });
    }
    private void initBbAdapter(List<NavBean> list){
        // A cell whose id equals banbenId is drawn with the accent colour and red background, any
        // other in grey. So notifyDataSetChanged after banbenId changes is enough to move the
        // highlight.
        adapter = new BaseQuickAdapter(R.layout.item_select_py, list) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            protected void convert(BaseViewHolder holder, Object item) {
                NavBean navBean = (NavBean) item;
                holder.setText(R.id.tv_select, navBean.getName());
                if (banbenId == navBean.getId()) {
                    holder.setTextColor(R.id.tv_select, ContextCompat.getColor(getContext(), R.color.colorAccent));
                    holder.setBackgroundResource(R.id.tv_select, R.drawable.bg_btn_red_light);
                } else {
                    holder.setTextColor(R.id.tv_select, ContextCompat.getColor(getContext(), R.color.base_222222));
                    holder.setBackgroundResource(R.id.tv_select, R.drawable.bg_btn_gray);
                }
            }

            // Payload updates reapply only the highlight, leaving the name text as it was bound.
            @Override
            protected void convert(BaseViewHolder holder, Object item, List payloads) {
                super.convert(holder, item, payloads);
                NavBean navBean = (NavBean) item;
                if (banbenId == navBean.getId()) {
                    holder.setTextColor(R.id.tv_select, ContextCompat.getColor(getContext(), R.color.colorAccent));
                    holder.setBackgroundResource(R.id.tv_select, R.drawable.bg_btn_red_light);
                } else {
                    holder.setTextColor(R.id.tv_select, ContextCompat.getColor(getContext(), R.color.base_222222));
                    holder.setBackgroundResource(R.id.tv_select, R.drawable.bg_btn_gray);
                }
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Choosing a version keeps grade and subject, collapses the grid with the arrow
                // turned down, and re-queries with the new version id.
                NavBean navBean = (NavBean) PdfDetailFragment.this.adapter.getData().get(position);
                banbenId = navBean.getId();
                banbenName = navBean.getName();
                tv_bb.setText(banbenName);
                PdfDetailFragment.this.adapter.notifyDataSetChanged();
                iv_bb.setImageResource(R.drawable.course_ic_down);
                rv_bb.setVisibility(View.GONE);
                if (sjFragment != null) {
                    sjFragment.refreshData(njId + "", kmId + "", banbenId + "");
                } else if (jyFragment != null) {
                    jyFragment.refreshData(njId + "", kmId + "", banbenId + "");
                }
            }
        });
        // Four columns, every item one span wide.
        GridLayoutManager manager=new WrapContentGridLayoutManager(getContext(),4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        // initBbAdapter runs again on each successful loadBb, so the check keeps a second
        // decoration from being added on reload.
        if(rv_bb.getItemDecorationCount()==0){
            rv_bb.addItemDecoration(new SelectDecoration());
        }
        rv_bb.setLayoutManager(manager);
        rv_bb.setAdapter(adapter);
    }

    /**
     * Opens the grade drawer from the left; drawerPopupView is created in initNjKm, so this
     * depends on the posted setup having run.
     */
    @OnClick(R.id.tv_nj)
    void clickNj() {
        new XPopup.Builder(getContext()).popupPosition(PopupPosition.Left)
                .hasStatusBarShadow(true)
                .asCustom(drawerPopupView)
                .show();
    }

    @OnClick(R.id.tv_bb)
    void clickBb() {
        // With no versions loaded, a new request starts; it is asynchronous, so the grid may still
        // be empty when it is expanded below.
        if (adapter == null || adapter.getData() == null|| adapter.getData().size()==0) {
            loadBb();
        }
        // Toggles the version grid. Open shows the collapse label and an up arrow; closed restores
        // the current version name and a down arrow.
        if (rv_bb.getVisibility() == View.VISIBLE) {
            tv_bb.setText(banbenName);
            iv_bb.setImageResource(R.drawable.course_ic_down);
            rv_bb.setVisibility(View.GONE);
        } else {
            tv_bb.setText("收起");
            iv_bb.setImageResource(R.drawable.course_ic_up);
            rv_bb.setVisibility(View.VISIBLE);
            // 版本列表仍在加载时 adapter 可能为空
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void initIndicator() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
