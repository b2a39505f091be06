/*
 * Shows a study-growth dashboard built from two requests. loadTitle fills the header with the
 * date, greeting, background image and the today, week and total figures. loadChart runs for the
 * selected period tab and fills the bar chart, subject pie, colour chips, recent-subject list,
 * comparison line chart and message. The tab click handler, loadChart's reply check and the share
 * click all read currIndex, and loadChart and the list-toggle methods share datas and kmAdapter.
 * initView must configure the charts before loadChart draws into them, and initKmData must create
 * kmAdapter before zkKm or zdKm run. Scrolling the collapsing app bar hides or restores the
 * welcome block and tints the tab row.
 */
package com.talvitro.readbook.ui.grow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.event.LogoutEvent;
import com.talvitro.readbook.ui.login.LoginActivity;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.mine.xqtj.Percent2Formatter;
import com.talvitro.readbook.ui.mine.xqtj.bean.XqColorBean;
import com.talvitro.readbook.ui.mine.xqtj.bean.XqKmBean;
import com.talvitro.readbook.ui.mine.xqtj.bean.XqKmBottomBean;
import com.talvitro.readbook.ui.mine.xqtj.viewbinder.XqtjColorViewBinder;
import com.talvitro.readbook.ui.mine.xqtj.viewbinder.XqtjKmBottomViewBinder;
import com.talvitro.readbook.ui.mine.xqtj.viewbinder.XqtjKmViewBinder;
import com.talvitro.readbook.util.BarChartManager;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.PreferenceUtils;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentGridLayoutManager;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.talvitro.readbook.widget.macgic.ColorFlipPagerTitleView;
import com.talvitro.readbook.widget.macgic.NoZeroValueFormat;
import com.common.util.Utils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxTimeTool;
import com.tamsiree.rxkit.view.RxToast;
import com.teaanddogdog.mpandroidchartutil.PieChartFixCover;

import java.text.SimpleDateFormat;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Listens to its own app bar's offset so the header can react to collapsing. onOffsetChanged keeps
 * the visibility state in step with the scroll position.
 */
public class GrowFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.cl_parent)
    CoordinatorLayout cl_parent;

    @BindView(R.id.grow_appbar)
    AppBarLayout appbarLayout;

    /**
     * Welcome block with date, greeting and catchphrase. It is set INVISIBLE, not GONE, while the
     * bar is collapsed past the threshold, so the layout keeps its space.
     */
    @BindView(R.id.cl_wel)
    ConstraintLayout cl_wel;

    /**
     * Duration card. It is scaled to zero on collapse and back to one on expand, and is not
     * hidden.
     */
    @BindView(R.id.grow_dur)
    CardView grow_dur;
    /**
     * Tab row whose background goes from transparent to an opaque tint as the app bar collapses.
     */
    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;
    // 最大百分比
    private static final int PERCENTAGE_TO_ANIMATE_AVATAR = 20;

    /**
     * Total scroll range of the app bar, used as the divisor for the integer scroll percentage. It
     * is read at setup and read again on the first offset callback if it was still 0 then.
     */
    private int mMaxScrollSize;

    /**
     * True while the welcome block and card are showing. It makes each hide or show animation
     * start once per crossing of the threshold, not on every offset callback.
     */
    private boolean mIsAvatarShown = true;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.iv_bg)
    ImageView iv_bg;

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.tv_wel)
    TextView tv_wel;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.tv_today_time)
    TextView tv_today_time;

    @BindView(R.id.tv_week_time)
    TextView tv_week_time;

    @BindView(R.id.tv_all_time)
    TextView tv_all_time;

    // 柱状图
    @BindView(R.id.chart_bar)
    BarChart chart_bar;

    // 科目学习情况
    @BindView(R.id.chart_km)
    PieChartFixCover chart_km;

    @BindView(R.id.tv_ly)
    TextView tv_ly;

    /**
     * Recent-subject list. It is hidden with GONE when a reply has no currNames, and its adapter
     * is rebuilt by initKmData.
     */
    @BindView(R.id.rv_km)
    RecyclerView rv_km;

    /**
     * Adapter for the recent-subject list. It is created only in initKmData, and zkKm and zdKm
     * reuse it, so those two rely on initKmData having run first.
     */
    private CommonAdapter kmAdapter;

    /**
     * Recent subjects of the current period. loadChart creates or clears it, fills it from
     * currNames, and the three list methods read it to build their rows.
     */
    private List<XqKmBean> datas;

    /**
     * Adapter for the subject colour chips. Each reply that reaches the subject section replaces
     * it with a new one.
     */
    private CommonAdapter colorAdapter;

    @BindView(R.id.rv_color)
    RecyclerView rv_color;

    /**
     * Text stating how much the current period's study figure rose or fell against the previous
     * period.
     */
    @BindView(R.id.tv_count)
    TextView tv_count;

    /**
     * Two-point line chart: previous period at x 1 and current period at x 2.
     */
    @BindView(R.id.chart_db)
    LineChart chart_db;

    /**
     * Index of the selected period tab (0 today, 1 yesterday, 2 week, 3 month). It is the only
     * state that decides whether a loadChart reply is still wanted, and it is also forwarded to
     * the share screen.
     */
    private int currIndex;

    /**
     * Opens the share screen for the period currently selected. It casts the parent to
     * MainFragment, so this fragment must be hosted inside one.
     */
    @OnClick(R.id.iv_bg)
    void clickBg() {
        Bundle bundle = new Bundle();
        // The share fragment receives the tab index under the key normalIndex.
        bundle.putInt("normalIndex", currIndex);
        ((MainFragment) getParentFragment()).start(GrowShareFragment.newInstance(bundle));
    }

    /**
     * Subject palette with 12 entries. Subject i uses colorKm[i % 12] for both its pie slice and
     * its legend chip, so the two always match.
     */
    private String[] colorKm = new String[]{"#FF6B7C", "#FFE786", "#6BD8FF", "#FFA599", "#9AF3F6", "#8CEAC1", "#CBB5F2", "#F6ABFF", "#FFB27F", "#CEF69A", "#9AB7F0", "#DBD9D9"};

    @Override
    protected int getLayoutId() {
        return R.layout.frag_grow;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    /**
     * Setup runs in this order: status bar, offset listener, scroll range, tabs and chart styling,
     * then the header request, then the first chart load.
     */
    @Override
    protected void initViewAndEvent() {
        // Dark status bar icons, to suit a light header.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        appbarLayout.addOnOffsetChangedListener(this);
        // This can still be 0 if the app bar has not been laid out yet. onOffsetChanged then reads
        // it again.
        mMaxScrollSize = appbarLayout.getTotalScrollRange();
        initView();
        loadTitle();
        // 绘制图表
        post(new Runnable() {
            @Override
            public void run() {
                loadChart(0);
            }
        });
    }

    /**
     * Builds the four period tabs and applies the fixed styling for the bar, pie and line charts,
     * which later loadChart replies rely on. The tab titles are, in order, today, yesterday, this
     * week and this month. Each title's position is the type code passed to loadChart.
     */
    private void initView() {
        // Resets the selection to the first tab so it matches the first loadChart(0) call and the
        // indicator position set below.
        currIndex = 0;
        //tabs
        List<String> mDataList = new ArrayList<>();
        mDataList.add("今日");
        mDataList.add("昨日");
        mDataList.add("本周");
        mDataList.add("本月");
        // Local helper that drives the indicator. It is captured by each title's click listener to
        // move the underline when a tab is chosen.
        FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // A pivot of 0.65 sets where the navigator keeps the selected title when it scrolls.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title flips between the normal grey and the darker selected colour.
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.base_555555));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.base_222222));
                // currIndex is updated before loadChart runs, so the stale-reply check in
                // loadChart compares each reply's type with the newly chosen tab. A quick tap
                // sequence 0, then 2 keeps only the reply for type 2.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        currIndex = index;
                        loadChart(index);
                        mFragmentContainerHelper.handlePageSelected(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A fixed 10dp by 2dp rounded underline. It accelerates as it leaves a tab and
                // decelerates as it arrives.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
        // Selects the first tab without animation, so the underline starts under "today".
        mFragmentContainerHelper.handlePageSelected(0, false);
        chart_bar.getDescription().setEnabled(false);
        // Bar chart styling: no description, pinch zoom allowed, no shadows or grid background.
        chart_bar.setPinchZoom(true);
        chart_bar.setDrawBarShadow(false);
        chart_bar.setDrawGridBackground(false);
        //x
        XAxis xAxis = chart_bar.getXAxis();
        // A granularity of 1 keeps labels on whole x positions, which matches the 1-based x values
        // loadChart supplies.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setLabelCount(8);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //y
        YAxis leftAxis = chart_bar.getAxisLeft();
        // The left axis stays hidden, but its minimum of 0 makes bars start at zero, and the 35%
        // top space leaves room above the tallest bar.
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(false);
        leftAxis.setSpaceTop(35f);
        leftAxis.setEnabled(false);
        leftAxis.setAxisMinimum(0f);
        YAxis rightAxis = chart_bar.getAxisRight();
        rightAxis.setEnabled(false);
        //图例
        Legend l = chart_bar.getLegend();
        // Legends on all three charts use no form and white text. This hides them visually without
        // disabling them.
        l.setForm(Legend.LegendForm.NONE);
        l.setTextColor(Color.WHITE);
        Description description = new Description();
        description.setEnabled(false);
        chart_bar.setDescription(description);
        //图例
        Legend l3 = chart_km.getLegend();
        l3.setForm(Legend.LegendForm.NONE);
        l3.setTextColor(Color.WHITE);
        Description description3 = new Description();
        description3.setEnabled(false);
        chart_km.setDescription(description3);
        //图例
        Legend l2 = chart_db.getLegend();
        l2.setForm(Legend.LegendForm.NONE);
        l2.setTextColor(Color.WHITE);
        Description description2 = new Description();
        description2.setEnabled(false);
        chart_db.setDescription(description2);
    }

    /**
     * Fills the header. The date shows as month-day followed by the weekday name from Utils, and
     * the greeting, catchphrase, background image and three duration figures come from the server.
     * A reply with status 0 and a data object fills the views. Any other status shows the server's
     * msg as an error toast. Status 2 also signs the user out.
     */
    public void loadTitle() {
        // The pattern "MM-dd" gives, for example, 03-07 followed by a space and the weekday text.
        SimpleDateFormat newSdf = new SimpleDateFormat("MM-dd");
        String neTime = RxTimeTool.getCurTimeString(newSdf);
        String timeWeek = Utils.getChineseWeekDay(RxTimeTool.getCurTimeString());
        if (tv_date != null) {
            tv_date.setText(neTime + " " + timeWeek);
        }
        OkGo.<String>get("https://statistics.app.example/play/getGrowUpTop")
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply may arrive after the fragment has left its activity. The views
                        // are then not touched.
                        if (getActivity() == null) return;
                        if (response == null) return;
                        JSONObject resp = JSON.parseObject(response.body());
                        if (resp == null) return;
                        JSONObject data = resp.getJSONObject("data");
                        if ((0 == resp.getIntValue("status")) && (data != null)) {
                            String greetings = data.getString("greetings");
                            String catchphrase = data.getString("catchphrase");
                            String img = data.getString("img");
                            String fontColor = data.getString("fontColor");
                            String today = data.getString("today");
                            String week = data.getString("week");
                            String total = data.getString("total");
                            // Each bound view is checked for null, since the views may already be
                            // unbound when the reply arrives.
                            if (tv_wel != null) {
                                tv_wel.setText(greetings);
                            }
                            if (tv_content != null) {
                                tv_content.setText(catchphrase);
                            }
                            // fontColor is applied only when present, and it must be in a format
                            // Color.parseColor accepts, such as #RRGGBB. The same colour goes to
                            // greeting, date and catchphrase.
                            if (!RxDataTool.isNullString(fontColor)) {
                                if (tv_wel != null) {
                                    tv_wel.setTextColor(Color.parseColor(fontColor));
                                }
                                if (tv_date != null) {
                                    tv_date.setTextColor(Color.parseColor(fontColor));
                                }
                                if (tv_content != null) {
                                    tv_content.setTextColor(Color.parseColor(fontColor));
                                }
                            }
                            if (iv_bg != null) {
                                // img is a path joined to the CDN base, not a full URL.
                                Glide
                                        .with(iv_bg)
                                        .load("https://cdn.app.example/" + img)
                                        .into(iv_bg);
                            }
                            // today, week and total are shown as the server sends them, with no
                            // formatting here.
                            if (tv_today_time != null) {
                                tv_today_time.setText(today);
                            }
                            if (tv_week_time != null) {
                                tv_week_time.setText(week);
                            }
                            if (tv_all_time != null) {
                                tv_all_time.setText(total);
                            }
                        } else {
                            // Status 2 sets the app flag to false, opens the login screen as a new
                            // task and posts LogoutEvent for other listeners. The msg toast below
                            // still shows after that.
                            if (2 == resp.getIntValue("status")) {
                                PreferenceUtils.setAppFlag(false);
                                Intent intent = new Intent(_mActivity, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                EventBus.getDefault().post(new LogoutEvent());
                            }
                            if (resp.getString("msg") != null) {
                                RxToast.error(resp.getString("msg"));
                            }
                        }
                    }
                });
    }

    // 加载图表
    private void loadChart(final int type) {
        // type follows the tab index (0 today, 1 yesterday, 2 week, 3 month) and is also the last
        // path segment of the request. The subject list is emptied at once, before the reply, and
        // a reply for a tab no longer selected is dropped, so an earlier period's entries are
        // never combined with the new ones.
        if (datas == null) {
            datas = new ArrayList<>();
        } else {
            datas.clear();
        }
        OkGo.<String>get("https://statistics.app.example/play/getGrowUpBody/" + type)
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The checks run in order: stale tab, unbound views, empty reply,
                        // unparsable body. Each one exits with no change to the display. datas has
                        // already been cleared at that point.
                        if (type != currIndex) return;
                        if (chart_bar == null) return;
                        if (response == null) return;
                        JSONObject resp = JSON.parseObject(response.body());
                        if (resp == null) return;
                        JSONObject data = resp.getJSONObject("data");
                        if ((0 == resp.getIntValue("status")) && (data != null)) {
                            // The reply has four parts, each optional: playAndBackCharts for the
                            // bars, playAndBackDetials for the pie, chips and recent list,
                            // duration for the comparison, and comment for the message.
                            JSONArray playAndBackCharts = data.getJSONArray("playAndBackCharts");
                            JSONObject playAndBackDetials = data.getJSONObject("playAndBackDetials");
                            JSONObject duration = data.getJSONObject("duration");
                            // With no chart entries the bar chart is not redrawn, so bars from the
                            // previous period stay on screen.
                            if (playAndBackCharts != null && playAndBackCharts.size() > 0) {
                                int playAndBackChartsSize = playAndBackCharts.size();
                                String[] labels = new String[playAndBackChartsSize];
                                BarChartManager mBarChartManager = new BarChartManager(chart_bar);
                                List<Float> xAxisValues = new ArrayList<>();
                                List<List<Float>> yAxisValues = new ArrayList<>();
                                List<String> descs = new ArrayList<>();
                                List<Integer> colors = new ArrayList<>();
                                // data0 holds the zbDuration series (drawn #FF6B7C) and data1 the
                                // hfDuration series (drawn #65D6FF), one value per bar.
                                List<Float> data0 = new ArrayList<>();
                                List<Float> data1 = new ArrayList<>();
                                // Running totals, used only for the day tabs.
                                float zbDuration = 0f;
                                float hfDuration = 0f;
                                for (int i = 0; i < playAndBackChartsSize; i++) {
                                    JSONObject item = playAndBackCharts.getJSONObject(i);
                                    float itemZbDuration = item.getFloatValue("zbDuration");
                                    float itemHfDuration = item.getFloatValue("hfDuration");
                                    String weekName = item.getString("weekName");
                                    zbDuration += itemZbDuration;
                                    hfDuration += itemHfDuration;
                                    // For today and yesterday, the entries are treated as hours
                                    // and summed into five buckets: hours 0 to 7, 8 to 11, 12 to
                                    // 15, 16 to 19 and 20 to 23. A bucket is closed at index 7,
                                    // 11, 15, 19 and 23. If every hour has zbDuration 2, the bars
                                    // are 16, 8, 8, 8, 8. Entries after index 23 are summed but
                                    // never added. A list shorter than 24 produces fewer bars.
                                    if ((type == 0) || (type == 1)) {
                                        if ((i == 7) || (i == 11) || (i == 15) || (i == 19) || (i == 23)) {
                                            data0.add(zbDuration);
                                            data1.add(hfDuration);
                                            //清零
                                            zbDuration = 0f;
                                            hfDuration = 0f;
                                        }
                                        //8 12 16 20 24点
                                    } else {
                                        // For week and month, each entry is its own bar labelled
                                        // by its weekName. labels stays unused for the day tabs,
                                        // where fixed bucket labels are passed instead.
                                        data0.add(itemZbDuration);
                                        data1.add(itemHfDuration);
                                        labels[i] = weekName;
                                    }
                                }
                                yAxisValues.add(data0);
                                yAxisValues.add(data1);
                                // Series descriptions are empty because the legend is hidden
                                // anyway.
                                descs.add("");
                                descs.add("");
                                colors.add(Color.parseColor("#FF6B7C"));
                                colors.add(Color.parseColor("#65D6FF"));
                                if ((type == 0) || (type == 1)) {
                                    //8 12 16 20 24点
                                    xAxisValues.add(1f);
                                    xAxisValues.add(2f);
                                    xAxisValues.add(3f);
                                    xAxisValues.add(4f);
                                    xAxisValues.add(5f);
                                    mBarChartManager.showMoreBarChart(xAxisValues, yAxisValues, descs, colors, new String[]{"0-8点", "8-12点", "12-16点", "16-20点", "20-24点"});
                                    mBarChartManager.setXAxis(5, 0, 5);
                                } else {
                                    // Week and month bars sit at x 1 to n, for example 1 to 7 for
                                    // seven days. The axis range and label count are both n.
                                    for (int i = 0; i < playAndBackChartsSize; i++) {
                                        xAxisValues.add(Float.parseFloat(i + 1 + ""));
                                    }
                                    mBarChartManager.showMoreBarChart(xAxisValues, yAxisValues, descs, colors, labels);
                                    mBarChartManager.setXAxis(playAndBackChartsSize, 0, playAndBackChartsSize);
                                }
                            }
                            //科目类型
                            List<PieEntry> subjectNameList = new ArrayList<>();
                            List<Integer> colorList = new ArrayList<>();
                            if (playAndBackDetials != null) {
                                JSONArray subjects = playAndBackDetials.getJSONArray("subjects");
                                Items items = new Items();
                                // Chips are laid out five per row, each taking one span.
                                GridLayoutManager layoutManager = new WrapContentGridLayoutManager(_mActivity, 5);
                                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                    @Override
                                    public int getSpanSize(int position) {
                                        return 1;
                                    }
                                });
                                if (rv_color != null) {
                                    rv_color.setLayoutManager(layoutManager);
                                    // A reply whose subjects is null makes the chip list INVISIBLE
                                    // and gives it an empty adapter, so earlier chips do not stay
                                    // visible.
                                    if (subjects != null) {
                                        rv_color.setVisibility(View.VISIBLE);
                                        int subjectsSize = subjects.size();
                                        for (int i = 0; i < subjectsSize; i++) {
                                            JSONObject item = subjects.getJSONObject(i);
                                            float durationx = item.getFloatValue("duration");
                                            String subjectName = item.getString("subjectName");
                                            // The slice value is the subject's duration.
                                            // setUsePercentValues below shows each slice as its
                                            // share of the total, so durations 30 and 10 give 75%
                                            // and 25%.
                                            PieEntry pieEntry = new PieEntry(durationx, subjectName);
                                            subjectNameList.add(pieEntry);
                                            // Subject i takes palette index i, wrapping after the
                                            // twelfth. The pie colour list and the chips are built
                                            // in the same loop, so both follow the server's
                                            // subject order.
                                            colorList.add(Color.parseColor(colorKm[i % colorKm.length]));
                                            items.add(new XqColorBean(colorKm[i % colorKm.length], subjectName));
                                        }
                                        // A new adapter is built on every reply instead of
                                        // updating the old one.
                                        colorAdapter = new CommonAdapter();
                                        colorAdapter.register(XqColorBean.class, new XqtjColorViewBinder());
                                        rv_color.setAdapter(colorAdapter);
                                        colorAdapter.setItems(items);
                                        colorAdapter.notifyDataSetChanged();
                                    } else {
                                        rv_color.setVisibility(View.INVISIBLE);
                                        colorAdapter = new CommonAdapter();
                                        colorAdapter.register(XqColorBean.class, new XqtjColorViewBinder());
                                        rv_color.setAdapter(colorAdapter);
                                        colorAdapter.setItems(items);
                                        colorAdapter.notifyDataSetChanged();
                                    }
                                }
                                //最近科目
                                JSONArray currNames = playAndBackDetials.getJSONArray("currNames");
                                if (currNames != null) {
                                    if (rv_km != null) {
                                        rv_km.setVisibility(View.VISIBLE);
                                    }
                                    int currNamesSize = currNames.size();
                                    for (int i = 0; i < currNamesSize; i++) {
                                        JSONObject item = currNames.getJSONObject(i);
                                        String name = item.getString("name");
                                        String id = item.getString("id");
                                        // The duration is kept as the server's string and not
                                        // parsed.
                                        String duration2 = item.getString("duration");
                                        datas.add(new XqKmBean(id, name, duration2));
                                    }
                                } else {
                                    if (rv_km != null) {
                                        rv_km.setVisibility(View.GONE);
                                    }
                                }
                                // Rebuilds the recent list from the datas just filled. When
                                // currNames is null, datas is still empty here and the list is
                                // GONE.
                                initKmData();
                            } else {
                                if (rv_color != null) {
                                    rv_color.setVisibility(View.INVISIBLE);
                                    colorAdapter = new CommonAdapter();
                                    colorAdapter.register(XqColorBean.class, new XqtjColorViewBinder());
                                    rv_color.setAdapter(colorAdapter);
                                    colorAdapter.setItems(new Items());
                                    colorAdapter.notifyDataSetChanged();
                                    initKmData();
                                }
                            }
                            // 饼图
                            PieDataSet dataSet = new PieDataSet(subjectNameList, null);
                            dataSet.setSliceSpace(0f);
                            dataSet.setSelectionShift(5f);
                            dataSet.setColors(colorList);
                            // Value labels sit outside the slices on two-part leader lines in
                            // grey.
                            dataSet.setValueLinePart1OffsetPercentage(80.f);
                            dataSet.setValueLinePart1Length(0.7f);
                            dataSet.setValueLinePart2Length(0.6f);
                            dataSet.setValueLineColor(Color.parseColor("#555555"));
                            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
                            PieData pieData = new PieData(dataSet);
                            // Percent2Formatter is given the chart, together with the percent mode
                            // set below.
                            pieData.setValueFormatter(new Percent2Formatter(chart_km));
                            pieData.setValueTextSize(12f);
                            pieData.setValueTextColor(Color.parseColor("#555555"));
                            // The pie data was built before this null check, but it is only
                            // attached when the chart is still bound.
                            if (chart_km != null) {
                                chart_km.setData(pieData);
                                //百分比
                                chart_km.setUsePercentValues(true);
                                chart_km.setDrawEntryLabels(false);
                                chart_km.setDrawHoleEnabled(false);
                                // Clears any slice highlight left from the previous period before
                                // redrawing.
                                chart_km.highlightValues(null);
                                chart_km.setDrawCenterText(false);
                                chart_km.invalidate();
                                chart_km.animateX(1000);
                            }
                            //对比
                            if (duration != null) {
                                if (tv_count != null) {
                                    List<Entry> values = new ArrayList<>();
                                    // qduration is the previous period and xduration the current
                                    // one, matching the x labels set below.
                                    float qduration = duration.getFloatValue("qduration");
                                    float xduration = duration.getFloatValue("xduration");
                                    // The difference is cut to an int toward zero. Previous 45.7
                                    // and current 30.2 give 15.5, shown as "decreased by 15
                                    // minutes". Equal values fall to the else branch and show an
                                    // increase of 0.
                                    if (qduration > xduration) {
                                        int tValue = (int) (qduration - xduration);
                                        if (type == 0) {
                                            tv_count.setText("今日学习量比昨日减少" + tValue + "分钟");
                                        } else if (type == 1) {
                                            tv_count.setText("昨日学习量比前日减少" + tValue + "分钟");
                                        } else if (type == 2) {
                                            tv_count.setText("本周学习量比上周减少" + tValue + "分钟");
                                        } else {
                                            tv_count.setText("本月学习量比上月减少" + tValue + "分钟");
                                        }
                                    } else {
                                        int tValue = (int) (xduration - qduration);
                                        if (type == 0) {
                                            tv_count.setText("今日学习量比昨日增加" + tValue + "分钟");
                                        } else if (type == 1) {
                                            tv_count.setText("昨日学习量比前日增加" + tValue + "分钟");
                                        } else if (type == 2) {
                                            tv_count.setText("本周学习量比上周增加" + tValue + "分钟");
                                        } else {
                                            tv_count.setText("本月学习量比上月增加" + tValue + "分钟");
                                        }
                                    }
                                    // Previous at x 1 and current at x 2. The x axis spans 0 to 3,
                                    // so both points sit inside the chart.
                                    values.add(new Entry(1, qduration));
                                    values.add(new Entry(2, xduration));
                                    LineDataSet lineDataSet = new LineDataSet(values, "Label");
                                    //拐点
                                    lineDataSet.setDrawCircles(true);
                                    //空心
                                    lineDataSet.setDrawCircleHole(false);
                                    //半径
                                    lineDataSet.setCircleRadius(2f);
                                    lineDataSet.setColor(Color.parseColor("#FF364F"));
                                    lineDataSet.setCircleColor(Color.parseColor("#FF364F"));
                                    lineDataSet.setLineWidth(1f);
                                    lineDataSet.setDrawValues(true);
                                    // NoZeroValueFormat labels the points with the unit suffix
                                    // "分".
                                    lineDataSet.setValueFormatter(new NoZeroValueFormat("分"));
                                    chart_db.setScaleEnabled(false);
                                    YAxis rightAxis = chart_db.getAxisRight();
                                    rightAxis.setEnabled(false);
                                    YAxis leftAxis = chart_db.getAxisLeft();
                                    //text
                                    leftAxis.setTextColor(Color.parseColor("#AAAAAA"));
                                    //grid
                                    leftAxis.setDrawGridLines(false);
                                    //坐标
                                    leftAxis.setEnabled(false);
                                    rightAxis.setAxisMaximum(3 * lineDataSet.getYMax() / 2);
                                    leftAxis.setAxisMinimum(0f);
                                    // The top is one and a half times the higher point, for
                                    // example 60 when the higher value is 40, which leaves room
                                    // for the value labels. When both values are 0 it uses 10, so
                                    // the axis range is not zero.
                                    leftAxis.setAxisMaximum(lineDataSet.getYMax() == 0f ? 10 : 3 * lineDataSet.getYMax() / 2);
                                    //底部
                                    XAxis xAxis = chart_db.getXAxis();
                                    xAxis.setTextColor(Color.parseColor("#AAAAAA"));
                                    xAxis.setTextSize(12f);
                                    xAxis.setAxisMinimum(0f);
                                    xAxis.setAxisMaximum(3f);
                                    xAxis.setDrawAxisLine(true);
                                    xAxis.setDrawGridLines(false);
                                    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                                    xAxis.setGranularity(1f);
                                    // Four labels for x 0 to 3. The ends are blank, and positions
                                    // 1 and 2 name the previous and current period for the
                                    // selected tab.
                                    List<String> dated = new ArrayList<>();
                                    if (type == 0) {
                                        dated.add("");
                                        dated.add("昨日");
                                        dated.add("今日");
                                        dated.add("");
                                    } else if (type == 1) {
                                        dated.add("");
                                        dated.add("前日");
                                        dated.add("昨日");
                                        dated.add("");
                                    } else if (type == 2) {
                                        dated.add("");
                                        dated.add("上周");
                                        dated.add("本周");
                                        dated.add("");
                                    } else if (type == 3) {
                                        dated.add("");
                                        dated.add("上月");
                                        dated.add("本月");
                                        dated.add("");
                                    }
                                    // IndexAxisValueFormatter maps each whole x value to the label
                                    // at that index in dated.
                                    xAxis.setValueFormatter(new IndexAxisValueFormatter(dated));
                                    LineData mLineData = new LineData(lineDataSet);
                                    mLineData.setDrawValues(true);
                                    chart_db.setData(mLineData);
                                    chart_db.invalidate();
                                    chart_db.animateY(1000);
                                }
                            }
                            //留言
                            String comment = data.getString("comment");
                            if (!RxDataTool.isNullString(comment)) {
                                if (tv_ly != null) {
                                    tv_ly.setText(comment);
                                }
                            }
                        } else {
                            // Same status handling as in loadTitle: status 2 signs out, and any
                            // msg is shown as an error toast.
                            if (2 == resp.getIntValue("status")) {
                                PreferenceUtils.setAppFlag(false);
                                Intent intent = new Intent(_mActivity, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                EventBus.getDefault().post(new LogoutEvent());
                            }
                            if (resp.getString("msg") != null) {
                                RxToast.error(resp.getString("msg"));
                            }
                        }
                    }
                });
    }

    /**
     * Shows the collapsed recent-subject list. Five subjects give the first three rows plus a
     * "view all" footer. Three or fewer subjects give all rows and no footer. It also replaces the
     * layout manager and adapter, registering both row types. zkKm and zdKm depend on that
     * adapter.
     */
    private void initKmData() {
        Items items = new Items();
        if (datas.size() > 3) {
            for (int i = 0; i < 3; i++) {
                items.add(datas.get(i));
            }
            items.add(new XqKmBottomBean("查看全部", false));
        } else {
            items.addAll(datas);
        }
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(_mActivity);
        rv_km.setLayoutManager(layoutManager);
        kmAdapter = new CommonAdapter();
        // Both binders receive this fragment. Subject rows use XqKmBean and the footer uses
        // XqKmBottomBean.
        kmAdapter.register(XqKmBean.class, new XqtjKmViewBinder(this));
        kmAdapter.register(XqKmBottomBean.class, new XqtjKmBottomViewBinder(this));
        rv_km.setAdapter(kmAdapter);
        kmAdapter.setItems(items);
        kmAdapter.notifyDataSetChanged();
    }

    /**
     * Expands the list: every subject in datas followed by a "collapse" footer flagged true. It
     * only swaps the items of the existing kmAdapter.
     */
    public void zkKm() {
        Items items = new Items();
        items.addAll(datas);
        items.add(new XqKmBottomBean("收起", true));
        kmAdapter.setItems(items);
        kmAdapter.notifyDataSetChanged();
    }

    /**
     * Collapses the list back to the same three-plus-footer rule as initKmData, reusing the
     * existing adapter instead of building a new one.
     */
    public void zdKm() {
        Items items = new Items();
        if (datas.size() > 3) {
            for (int i = 0; i < 3; i++) {
                items.add(datas.get(i));
            }
            items.add(new XqKmBottomBean("查看全部", false));
        } else {
            items.addAll(datas);
        }
        kmAdapter.setItems(items);
        kmAdapter.notifyDataSetChanged();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Catches the case where the range was still 0 at setup because layout had not yet run.
        if (mMaxScrollSize == 0)
            mMaxScrollSize = appBarLayout.getTotalScrollRange();
        // 改变透明度
        float percentage = Float.valueOf(Math.abs(verticalOffset)) / Float.valueOf(appBarLayout.getTotalScrollRange());
        // The offset is 0 or negative, so its absolute value is used. The integer percent drives
        // the card toggle: an offset of -60 on a range of 200 gives 30, which hides the card. The
        // float fraction above blends the tab background from transparent at the top (fraction 0)
        // to #FAF7F7 when fully collapsed (fraction 1).
        int mCurrentScrollPercentage = (Math.abs(verticalOffset)) * 100 / mMaxScrollSize;
        // Hides the welcome block and shrinks the card over 200 ms once the bar has collapsed by
        // 20% or more. mIsAvatarShown makes this run once per crossing.
        if (mCurrentScrollPercentage >= PERCENTAGE_TO_ANIMATE_AVATAR && mIsAvatarShown) {
            mIsAvatarShown = false;
            cl_wel.setVisibility(View.INVISIBLE);
            grow_dur.animate()
                    .scaleY(0).scaleX(0)
                    .setDuration(200)
                    .start();
        }

        // 改变颜色
        ll_tab.setBackgroundColor(ColorUtils.blendARGB(Color.parseColor("#FAF7F7"), 0, 1.0f - percentage));
        // Uses the same threshold as the hide check, so the card reappears as soon as the bar
        // scrolls back below 20%.
        if (mCurrentScrollPercentage < PERCENTAGE_TO_ANIMATE_AVATAR && !mIsAvatarShown) {
            // The card scales back with the default animation duration, not the 200 ms used when
            // hiding.
            mIsAvatarShown = true;
            cl_wel.setVisibility(View.VISIBLE);
            grow_dur.animate()
                    .scaleY(1).scaleX(1)
                    .start();
        }
    }
}
