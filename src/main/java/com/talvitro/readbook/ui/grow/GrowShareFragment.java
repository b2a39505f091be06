/*
 * Builds a one-off growth report for one period, fills it from two network requests, then
 * screenshots the scroll view and offers the image for sharing. initViewAndEvent reads the period
 * index, lets initView set up the tab strip and the static chart styling, and then starts
 * loadTitle and loadChart. loadTitle fills the header text, colours, background image and time
 * totals. loadChart fills the bar chart, subject pie with its colour grid, subject list,
 * comparison line and comment, then captures cl_parent after one second, shows it in a viewer
 * popup and pops the fragment. The subject rows in datas are shared by initKmData, zkKm and zdKm,
 * which switch the list between its collapsed and expanded forms.
 */
package com.talvitro.readbook.ui.grow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.mine.xqtj.Percent2Formatter;
import com.talvitro.readbook.ui.mine.xqtj.bean.XqColorBean;
import com.talvitro.readbook.ui.mine.xqtj.bean.XqKmBean;
import com.talvitro.readbook.ui.mine.xqtj.bean.XqKmBottomBean;
import com.talvitro.readbook.ui.mine.xqtj.viewbinder.XqtjColorViewBinder;
import com.talvitro.readbook.ui.mine.xqtj.viewbinder.XqtjKmBottomViewBinder;
import com.talvitro.readbook.ui.mine.xqtj.viewbinder.XqtjKmViewBinder;
import com.talvitro.readbook.util.BarChartManager;
import com.talvitro.readbook.util.ImageUtil;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.ShareUtils;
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
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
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

/**
 * 成长报告分享页：加载数据后截图并弹出分享
 */
public class GrowShareFragment extends BaseFragment {
    /**
     * Root of the captured image: the screenshot is taken from this view alone, so anything meant
     * to appear in the shared report must sit inside it.
     */
    @BindView(R.id.cl_parent)
    ScrollView cl_parent;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    // --------------- 顶部 --------------->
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

    // --------------- 日期切换 --------------->
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    // --------------- 学习量 --------------->
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.chart_bar)
    BarChart chart_bar;
    // --------------- 科目分布 --------------->
    @BindView(R.id.rv_color)
    RecyclerView rv_color;
    @BindView(R.id.rv_km)
    RecyclerView rv_km;
    @BindView(R.id.chart_km)
    PieChartFixCover chart_km;
    @BindView(R.id.chart_db)
    LineChart chart_db;
    // --------------- 评语 --------------->
    @BindView(R.id.tv_ly)
    TextView tv_ly;

    /**
     * Period selector read from the arguments, default 0. By the tab order and texts, 0 is today,
     * 1 yesterday, 2 this week and 3 this month. It picks the selected tab, the request path, the
     * bar grouping and the comparison wording.
     */
    private int normalIndex;
    /**
     * Created only in initKmData, so zkKm and zdKm need loadChart's success path to have run
     * first, or they dereference null.
     */
    private CommonAdapter kmAdapter;
    /**
     * Subject rows built from the response's currNames, in response order. loadChart creates or
     * clears the list before each request, so rows from an earlier load never mix with new ones.
     */
    private List<XqKmBean> datas;
    /**
     * Rebuilt with a fresh adapter on every response, whichever branch of the subject section
     * runs.
     */
    private CommonAdapter colorAdapter;



    /**
     * The bundle should carry "normalIndex". initViewAndEvent calls getInt on getArguments()
     * directly, so passing a null bundle makes that call throw.
     */
    public static GrowShareFragment newInstance(Bundle bundle) {
        GrowShareFragment pageFragment = new GrowShareFragment();
        pageFragment.setArguments(bundle);
        return pageFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_grow_share;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // Dark status-bar icons, for a light page top.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // The loading popup dismisses itself after 2000 ms whatever the requests are doing. It is
        // not tied to either response, and the screenshot follows its own timer in loadChart.
        new XPopup.Builder(_mActivity)
                .asLoading("正在生成报告...")
                .setTitle("正在生成报告...")
                .show().delayDismiss(2000);
        // Read before initView, because initView uses it to mark the selected tab.
        normalIndex = getArguments().getInt("normalIndex", 0);
        initView();

        // Both requests are started through post and run independently, so their responses can
        // arrive in either order. The screenshot timer starts only from loadChart's response, so
        // the header appears in the image only if loadTitle and its background load finish within
        // that window.
        post(new Runnable() {
            @Override
            public void run() {
                loadTitle();
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                loadChart(normalIndex);
            }
        });

    }

    /**
     * Sets only the fixed look of the page: four period tabs with the current one marked, plus
     * styling for the bar, pie and line charts. All data is applied later by loadChart.
     */
    private void initView() {
        // The position of each label is the period index: 今日 0, 昨日 1, 本周 2, 本月 3. This must match
        // the normalIndex values that loadChart branches on.
        final List<String> mDataList = new ArrayList<>();
        mDataList.add("今日");
        mDataList.add("昨日");
        mDataList.add("本周");
        mDataList.add("本月");
        // The helper drives the indicator without a ViewPager. The tab strip only shows which
        // period this report covers.
        FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title flips between the normal and selected colours set below as the
                // indicator marks it.
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.base_555555));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.base_222222));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 10 dp underline with rounded ends, whatever the width
                // of the title text.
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
        // false selects the tab without a scroll animation, so it already shows as selected when
        // the page is captured.
        mFragmentContainerHelper.handlePageSelected(normalIndex, false);


        // Static bar-chart setup only. BarChartManager supplies the series, colours and x labels
        // once the body response arrives.
        chart_bar.getDescription().setEnabled(false);
        chart_bar.setPinchZoom(true);
        chart_bar.setDrawBarShadow(false);
        chart_bar.setDrawGridBackground(false);

        XAxis xAxis = chart_bar.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setLabelCount(8);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = chart_bar.getAxisLeft();
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(false);
        leftAxis.setSpaceTop(35f);
        // The left axis is hidden, but its minimum of 0 still anchors the bars at zero height.
        leftAxis.setEnabled(false);
        leftAxis.setAxisMinimum(0);
        YAxis rightAxis = chart_bar.getAxisRight();
        rightAxis.setEnabled(false);

        Legend l = chart_bar.getLegend();
        // Legend form NONE drops the colour keys. The series labels are also empty strings, so the
        // legend adds no text.
        l.setForm(Legend.LegendForm.NONE);
        l.setTextColor(Color.WHITE);

        // Replaces the description object with a disabled one, so no description text is drawn in
        // the chart corner.
        Description description2 = new Description();
        description2.setEnabled(false);
        chart_bar.setDescription(description2);


        // The pie gets the same legend treatment. The rv_color grid acts as its key, because both
        // take colours from colorKm by the same index.
        Legend l1 = chart_km.getLegend();
        l1.setForm(Legend.LegendForm.NONE);
        l1.setTextColor(Color.WHITE);

        Description description3 = new Description();
        description3.setEnabled(false);
        chart_km.setDescription(description3);

        Legend l3 = chart_db.getLegend();
        l3.setForm(Legend.LegendForm.NONE);
        l3.setTextColor(Color.WHITE);

        Description description5 = new Description();
        description5.setEnabled(false);
        chart_db.setDescription(description5);
    }

    /**
     * Shows today's date as MM-dd with the weekday, then requests the header data. On status 0
     * with a data object it fills the greeting, quote, background image and three time totals. A
     * non-zero status only toasts the server's msg. A null response or null parse result leaves
     * the layout's defaults.
     */
    public void loadTitle() {
        String curTimeString = RxTimeTool.getCurTimeString(new SimpleDateFormat("MM-dd"));
        String chineseWeekDay = Utils.getChineseWeekDay(RxTimeTool.getCurTimeString());
        tv_date.setText(curTimeString + " " + chineseWeekDay);
        OkGo.<String>get("https://statistics.service.example/play/getGrowUpTop")
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            JSONObject jsonallRoot = JSON.parseObject(response.body());
                            if (jsonallRoot != null) {
                                JSONObject jsonRoot = jsonallRoot.getJSONObject("data");
                                // Success needs both status 0 and a non-null data object. A
                                // status-0 body without data falls into the error branch and
                                // toasts a msg that may be absent.
                                if (jsonallRoot.getIntValue("status") == 0 && jsonRoot != null) {
                                    String wel = jsonRoot.getString("greetings");
                                    String quote = jsonRoot.getString("catchphrase");
                                    String img = jsonRoot.getString("img");
                                    String color = jsonRoot.getString("fontColor");
                                    String today = jsonRoot.getString("today");
                                    String week = jsonRoot.getString("week");
                                    String all = jsonRoot.getString("total");
                                    tv_wel.setText(wel);
                                    tv_content.setText(quote);
                                    // The custom colour is applied to the date, greeting and quote
                                    // only when non-empty. Color.parseColor accepts "#RRGGBB" or
                                    // "#AARRGGBB" and throws IllegalArgumentException on anything
                                    // it cannot parse.
                                    if (!RxDataTool.isNullString(color)) {
                                        tv_wel.setTextColor(Color.parseColor(color));
                                        tv_date.setTextColor(Color.parseColor(color));
                                        tv_content.setTextColor(Color.parseColor(color));
                                    }
                                    // img is a relative path joined to the asset base. Glide ties
                                    // the load to iv_bg, so it may finish after other content has
                                    // been drawn.
                                    Glide.with(iv_bg).load("https://assets.service.example/" + img).into(iv_bg);
                                    // The three totals are shown exactly as the server formats
                                    // them. No unit or number formatting is added here.
                                    tv_today_time.setText(today);
                                    tv_week_time.setText(week);
                                    tv_all_time.setText(all);
                                } else {
                                    RxToast.error(jsonallRoot.getString("msg"));
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Subject palette, used by index: subject i gets colorKm[i % 12] in both the pie and the
     * legend grid.
     */
    private String[] colorKm = {"#FF6B7C", "#FFE786", "#6BD8FF", "#FFA599", "#9AF3F6", "#8CEAC1",
            "#CBB5F2", "#F6ABFF", "#FFB27F", "#CEF69A", "#9AB7F0", "#DBD9D9"};


    /**
     * Fetches the report body for one period and builds every section in page order. With status
     * 0, each section draws only if its part of the payload is present. Any failure toasts and
     * pops the fragment, so no image is produced. Success ends by scheduling the screenshot and
     * share popup one second later.
     */
    private void loadChart(int normalIndex) {
        // Cleared before the request, not in the callback, so the list is empty until new rows
        // arrive. A status-0 body without currNames leaves it empty.
        if (datas == null) {
            datas = new ArrayList<>();
        } else {
            datas.clear();
        }
        // The period index is sent as a path segment, so the server's period numbering must match
        // the tab order in initView.
        OkGo.<String>get("https://statistics.service.example/play/getGrowUpBody/" + normalIndex)
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            JSONObject jsonallRoot = JSON.parseObject(response.body());
                            if (jsonallRoot != null) {
                                JSONObject jsonRoot = jsonallRoot.getJSONObject("data");
                                if (jsonallRoot.getIntValue("status") == 0 && jsonRoot != null) {
                                    JSONArray charts = jsonRoot.getJSONArray("playAndBackCharts");
                                    JSONObject details = jsonRoot.getJSONObject("playAndBackDetials");
                                    JSONObject duration = jsonRoot.getJSONObject("duration");
                                    // With no chart entries, the bar section is skipped entirely
                                    // and chart_bar keeps whatever it showed before, here its
                                    // empty state.
                                    if (charts != null && charts.size() > 0) {
                                        int m = charts.size();
                                        // days is filled only in the per-entry branch. In hourly
                                        // mode it stays unused, and hourLabels supplies the labels
                                        // instead.
                                        String[] days = new String[m];
                                        // Passes the two series, their colours, x positions and
                                        // labels to BarChartManager, which draws them as grouped
                                        // bars.
                                        BarChartManager barChartManagerBar = new BarChartManager(chart_bar);
                                        List<Float> chartx = new ArrayList<>();
                                        List<List<Float>> yAxisValues = new ArrayList<>();
                                        List<String> seriesLabels = new ArrayList<>();
                                        List<Integer> colorList = new ArrayList<>();
                                        // Two series, in order: zbDuration first in this color,
                                        // hfDuration second. yAxisValues and seriesLabels follow the same
                                        // order.
                                        colorList.add(Color.parseColor("#FF6B7C"));
                                        colorList.add(Color.parseColor("#65D6FF"));
                                        // numberList carries the zbDuration series and numberList2
                                        // the hfDuration series. They are added to yAxisValues in
                                        // that order to match colorList.
                                        List<Float> numberList = new ArrayList<>();
                                        List<Float> numberList2 = new ArrayList<>();
                                        // Running totals for the hourly buckets. They accumulate
                                        // in both modes but are read and reset only by the hourly
                                        // branch.
                                        float zbTotalDuration = 0;
                                        float hfTotalDuration = 0;
                                        for (int i = 0; i < m; i++) {
                                            JSONObject chart = charts.getJSONObject(i);
                                            float zbDuration = chart.getFloatValue("zbDuration");
                                            float hfDuration = chart.getFloatValue("hfDuration");
                                            String weekName = chart.getString("weekName");
                                            zbTotalDuration = zbTotalDuration + zbDuration;
                                            hfTotalDuration = hfTotalDuration + hfDuration;
                                            if (normalIndex == 0 || normalIndex == 1) {
                                                // Hourly mode expects one entry per hour, 0 to 23.
                                                // Running totals are flushed into a bar at indexes
                                                // 7, 11, 15, 19 and 23, which gives five bars: 0-7
                                                // (eight hours), 8-11, 12-15, 16-19 and 20-23. These
                                                // match the labels in hourLabels below, so the flush indexes
                                                // and the label array must change together.
                                                if (i == 7 || i == 11 || i == 15 || i == 19 || i == 23) {
                                                    // Example: with zbDuration 5, 0, 10 and 3 for hours
                                                    // 8 to 11, the flush at i = 11 adds 18 and resets to
                                                    // 0. With fewer than 24 entries fewer flushes
                                                    // happen; 12 entries give two values per series
                                                    // while chartx still lists five positions.
                                                    numberList.add(zbTotalDuration);
                                                    numberList2.add(hfTotalDuration);
                                                    zbTotalDuration = 0;
                                                    hfTotalDuration = 0;
                                                }
                                            } else {
                                                // Per-entry mode draws one pair of bars per entry,
                                                // labelled with that entry's weekName at the same
                                                // index.
                                                numberList.add(zbDuration);
                                                numberList2.add(hfDuration);
                                                days[i] = weekName;
                                            }
                                        }
                                        yAxisValues.add(numberList);
                                        yAxisValues.add(numberList2);
                                        // One empty label per series keeps seriesLabels the same
                                        // length as yAxisValues without adding legend text.
                                        seriesLabels.add("");
                                        seriesLabels.add("");
                                        if (normalIndex == 0 || normalIndex == 1) {// 按时段汇总
                                            // Positions 1 to 5 line up with the five flush buckets
                                            // and the five hourLabels entries.
                                            chartx.add(1f);
                                            chartx.add(2f);
                                            chartx.add(3f);
                                            chartx.add(4f);
                                            chartx.add(5f);
                                            String[] hourLabels = new String[]{"0-8点", "8-12点", "12-16点", "16-20点", "20-24点"};
                                            barChartManagerBar.showMoreBarChart(chartx, yAxisValues, seriesLabels, colorList, hourLabels);
                                            barChartManagerBar.setXAxis(5, 0, 5);
                                        } else {
                                            for (int i = 0; i < m; i++) {
                                                // i + 1 + "" is evaluated left to right, so the
                                                // addition happens before string conversion: i = 0
                                                // gives "1" and 1f, not "01". With m = 7 the
                                                // positions are 1 through 7.
                                                chartx.add(Float.parseFloat(i + 1 + ""));
                                            }
                                            barChartManagerBar.showMoreBarChart(chartx, yAxisValues, seriesLabels, colorList, days);
                                            barChartManagerBar.setXAxis(m, 0, m);
                                        }

                                    }
                                    // ------------ 科目分布 ------------->
                                    ArrayList<PieEntry> entries = new ArrayList<>();
                                    ArrayList<Integer> colors = new ArrayList<>();
                                    if (details != null) {
                                        JSONArray subjects = details.getJSONArray("subjects");
                                        final Items items = new Items();
                                        // Five equal columns: each cell spans one, so seven
                                        // subjects fill one row of five and two cells of a second
                                        // row.
                                        WrapContentGridLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(_mActivity, 5);
                                        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                            @Override
                                            public int getSpanSize(int position) {
                                                return 1;
                                            }
                                        });
                                        rv_color.setLayoutManager(gridLayoutManager);
                                        if (subjects != null) {
                                            // Builds pie slices and legend cells in the same loop,
                                            // so slice i and grid cell i always share a name and
                                            // colour.
                                            rv_color.setVisibility(View.VISIBLE);
                                            int n = subjects.size();
                                            for (int i = 0; i < n; i++) {
                                                JSONObject subject = subjects.getJSONObject(i);
                                                // Raw duration becomes the slice value. Because the
                                                // chart uses percent values, the slice size reflects
                                                // each subject's share of the summed durations.
                                                float kmTotalDuration = subject.getFloatValue("duration");
                                                String subjectName = subject.getString("subjectName");
                                                entries.add(new PieEntry(kmTotalDuration, subjectName));
                                                // Each subject takes the palette color at its own
                                                // index, wrapping after the twelfth, so pie slices
                                                // and the legend grid line up by position.
                                                colors.add(Color.parseColor(colorKm[i % colorKm.length]));
                                                items.add(new XqColorBean(colorKm[i % colorKm.length], subjectName));
                                            }
                                            colorAdapter = new CommonAdapter();
                                            colorAdapter.register(XqColorBean.class, new XqtjColorViewBinder());
                                            rv_color.setAdapter(colorAdapter);
                                            colorAdapter.setItems(items);
                                            colorAdapter.notifyDataSetChanged();

                                        } else {
                                            // INVISIBLE still reserves the grid's space, so the
                                            // sections below keep their place. The adapter is
                                            // given the empty items list.
                                            rv_color.setVisibility(View.INVISIBLE);
                                            colorAdapter = new CommonAdapter();
                                            colorAdapter.register(XqColorBean.class, new XqtjColorViewBinder());
                                            rv_color.setAdapter(colorAdapter);
                                            colorAdapter.setItems(items);
                                            colorAdapter.notifyDataSetChanged();
                                        }
                                        // Each currName row keeps id, name and duration as sent,
                                        // duration as a string. initKmData then decides how many
                                        // rows to show.
                                        JSONArray currNames = details.getJSONArray("currNames");
                                        if (currNames != null) {
                                            rv_km.setVisibility(View.VISIBLE);
                                            int p = currNames.size();
                                            for (int i = 0; i < p; i++) {
                                                JSONObject currName = currNames.getJSONObject(i);
                                                String name = currName.getString("name");
                                                String id = currName.getString("id");
                                                String duration2 = currName.getString("duration");
                                                datas.add(new XqKmBean(id, name, duration2));
                                            }
                                        } else {
                                            // GONE removes the list's space entirely, unlike the
                                            // INVISIBLE colour grid above.
                                            rv_km.setVisibility(View.GONE);
                                        }
                                        // Must run after datas is filled, because it copies rows
                                        // out of datas into a new adapter.
                                        initKmData();
                                    } else {
                                        // Without details, the grid is emptied but keeps its
                                        // space. initKmData then runs with the datas list cleared
                                        // before the request, giving an empty subject list.
                                        rv_color.setVisibility(View.INVISIBLE);
                                        colorAdapter = new CommonAdapter();
                                        colorAdapter.register(XqColorBean.class, new XqtjColorViewBinder());
                                        rv_color.setAdapter(colorAdapter);
                                        colorAdapter.setItems(new Items());
                                        colorAdapter.notifyDataSetChanged();

                                        initKmData();
                                    }


                                    // Built even when entries is empty, so chart_km always
                                    // receives fresh data and never shows the previous load's
                                    // slices.
                                    PieDataSet dataSet = new PieDataSet(entries, null);
                                    dataSet.setSliceSpace(0f);
                                    // 突出块 点击效果
                                    dataSet.setSelectionShift(5f);
                                    dataSet.setColors(colors);
                                    // Values are drawn outside the slices with two-segment leader
                                    // lines. These three numbers set where each line starts on the
                                    // slice and the lengths of its two segments.
                                    dataSet.setValueLinePart1OffsetPercentage(80f);
                                    dataSet.setValueLinePart1Length(0.7f);
                                    dataSet.setValueLinePart2Length(0.6f);
                                    dataSet.setValueLineColor(Color.parseColor("#555555"));
                                    dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

                                    PieData data = new PieData(dataSet);
                                    // With setUsePercentValues(true) the formatter receives each
                                    // slice's percentage, not its duration. Durations 30 and 90
                                    // arrive as 25 and 75.
                                    data.setValueFormatter(new Percent2Formatter(chart_km));
                                    data.setValueTextSize(12f);
                                    data.setValueTextColor(Color.parseColor("#555555"));
                                    chart_km.setData(data);
                                    chart_km.setUsePercentValues(true);
                                    chart_km.setDrawEntryLabels(false);
                                    chart_km.setDrawHoleEnabled(false);
                                    // Clears any highlighted slice, so the selection shift set
                                    // above never shows in the captured image.
                                    chart_km.highlightValues(null);
                                    chart_km.setDrawCenterText(false);
                                    chart_km.invalidate();
                                    // The 1000 ms animation matches the screenshot delay below.
                                    // Lengthening it, or shortening the delay, can capture a
                                    // partly drawn pie.
                                    chart_km.animateX(1000);

                                    // ------------ 对比 ------------->
                                    if (duration != null) {
                                        List<Entry> values = new ArrayList<>();
                                        // qduration is the earlier period, plotted at x = 1 under
                                        // 昨日, 前日, 上周 or 上月. xduration is the current period at x =
                                        // 2.
                                        float qDuration = duration.getFloatValue("qduration");
                                        float xDuration = duration.getFloatValue("xduration");
                                        if (qDuration > xDuration) {
                                            // Minutes are truncated, not rounded: qduration 45.8
                                            // and xduration 30.2 give (int) 15.6 = 15, so the text
                                            // reads a decrease of 15 minutes. Equal values take
                                            // the increase branch with 0.
                                            int perc = (int) (qDuration - xDuration);
                                            // Indexes 0, 1 and 2 have their own wording, and every
                                            // other value, 3 included, gets the monthly sentence.
                                            if (normalIndex == 0) {
                                                tv_count.setText("今日学习量比昨日减少" + perc + "分钟");
                                            } else if (normalIndex == 1) {
                                                tv_count.setText("昨日学习量比前日减少" + perc + "分钟");
                                            } else if (normalIndex == 2) {
                                                tv_count.setText("本周学习量比上周减少" + perc + "分钟");
                                            } else {
                                                tv_count.setText("本月学习量比上月减少" + perc + "分钟");
                                            }
                                        } else {
                                            int perc = (int) (xDuration - qDuration);
                                            if (normalIndex == 0) {
                                                tv_count.setText("今日学习量比昨日增加" + perc + "分钟");
                                            } else if (normalIndex == 1) {
                                                tv_count.setText("昨日学习量比前日增加" + perc + "分钟");
                                            } else if (normalIndex == 2) {
                                                tv_count.setText("本周学习量比上周增加" + perc + "分钟");
                                            } else {
                                                tv_count.setText("本月学习量比上月增加" + perc + "分钟");
                                            }
                                        }
                                        // Points at x = 1 and 2 on an axis from 0 to 3 leave a
                                        // blank margin at each end. Indexes 0 and 3 of xValues are
                                        // empty strings for that reason.
                                        values.add(new Entry(1, qDuration));
                                        values.add(new Entry(2, xDuration));

                                        LineDataSet set1 = new LineDataSet(values, "Label");
                                        set1.setDrawCircles(true);
                                        set1.setDrawCircleHole(false);
                                        set1.setCircleRadius(2f);

                                        set1.setColor(Color.parseColor("#FF364F"));
                                        set1.setCircleColor(Color.parseColor("#FF364F"));
                                        set1.setLineWidth(1f);
                                        set1.setDrawValues(true);
                                        set1.setValueFormatter(new NoZeroValueFormat("分"));

                                        chart_db.setScaleEnabled(false);

                                        YAxis rightAxis = chart_db.getAxisRight();
                                        rightAxis.setEnabled(false);
                                        YAxis leftAxis = chart_db.getAxisLeft();
                                        leftAxis.setTextColor(Color.parseColor("#AAAAAA"));
                                        leftAxis.setDrawGridLines(false);
                                        leftAxis.setEnabled(false);
                                        rightAxis.setAxisMaximum(set1.getYMax() * 3f / 2f);
                                        leftAxis.setAxisMinimum(0f);
                                        // Headroom of half the larger value: a maximum of 40
                                        // minutes gives an axis top of 60. When both values are 0,
                                        // 10 is used so the axis range is not empty.
                                        leftAxis.setAxisMaximum(set1.getYMax() == 0 ? 10f : set1.getYMax() * 3f / 2f);

                                        XAxis xAxis = chart_db.getXAxis();
                                        xAxis.setTextColor(Color.parseColor("#AAAAAA"));
                                        xAxis.setTextSize(12f);
                                        // Fixed range 0 to 3 with granularity 1 puts ticks at 0,
                                        // 1, 2 and 3, which the index formatter maps to the four
                                        // entries of xValues.
                                        xAxis.setAxisMinimum(0);
                                        xAxis.setAxisMaximum(3);
                                        xAxis.setDrawAxisLine(true);
                                        xAxis.setDrawGridLines(false);
                                        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                                        xAxis.setGranularity(1f);

                                        List<String> xValues = new ArrayList<>();
                                        // Only indexes 0 to 3 add labels. Any other value leaves
                                        // xValues empty, so the x-axis shows no text.
                                        if (normalIndex == 0) {
                                            xValues.add("");
                                            xValues.add("昨日");
                                            xValues.add("今日");
                                            xValues.add("");
                                        } else if (normalIndex == 1) {
                                            xValues.add("");
                                            xValues.add("前日");
                                            xValues.add("昨日");
                                            xValues.add("");
                                        } else if (normalIndex == 2) {
                                            xValues.add("");
                                            xValues.add("上周");
                                            xValues.add("本周");
                                            xValues.add("");
                                        } else if (normalIndex == 3) {
                                            xValues.add("");
                                            xValues.add("上月");
                                            xValues.add("本月");
                                            xValues.add("");
                                        }

                                        // IndexAxisValueFormatter turns each tick value into a
                                        // list index, so tick 1 shows xValues[1].
                                        xAxis.setValueFormatter(new IndexAxisValueFormatter(xValues));

                                        LineData data5 = new LineData(set1);
                                        data5.setDrawValues(true);

                                        chart_db.setData(data5);

                                        chart_db.invalidate();
                                    }


                                    // An empty or missing comment leaves tv_ly with the text from
                                    // the layout.
                                    String comment = jsonRoot.getString("comment");
                                    if (!RxDataTool.isNullString(comment)) {
                                        tv_ly.setText(comment);
                                    }

                                    // 等待页面绘制完成后截图并弹出预览
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Runs 1000 ms after the response. Content that loads
                                            // later, such as the header or background image, is
                                            // captured only if already drawn by then.
                                            Bitmap bitmap = ImageUtil.scrollViewScreenShot(cl_parent);

                                            // The popup shows the captured bitmap and records
                                            // whether the user chose to share. That flag is read
                                            // only after it closes.
                                            final CustomImageViewerPopup viewerPopup = new CustomImageViewerPopup(getContext(), bitmap);
                                            // On dismiss, the share sheet opens with the same
                                            // bitmap only if the viewer reports a share request.
                                            // Closing it any other way just ends the flow.
                                            new XPopup.Builder(_mActivity).setPopupCallback(new SimpleCallback() {
                                                @Override
                                                public void onDismiss() {
                                                    if (viewerPopup.isShare()) {
                                                        new ShareUtils.ShareBuilder()
                                                                .setShareImgAction(_mActivity, bitmap)
                                                                .build().show();
                                                    }

                                                }

                                            }).asCustom(viewerPopup).show();
                                            // Popped right after the popup is shown, so the report
                                            // page leaves as the preview appears. The dismiss
                                            // callback uses only _mActivity, bitmap and
                                            // viewerPopup, not this fragment's views.
                                            pop();
                                        }
                                    }, 1000);


                                } else {
                                    // A non-zero status, or a missing data object, toasts the
                                    // server msg and leaves without a screenshot.
                                    RxToast.error(jsonallRoot.getString("msg"));
                                    pop();
                                }
                            } else {
                                // The body parsed to null: a generic network-failure toast, then
                                // the page closes.
                                RxToast.error("生成失败，请检查网络设置！");
                                pop();
                            }
                        } else {
                            // A null response gets the same generic toast and close.
                            RxToast.error("生成失败，请检查网络设置！");
                            pop();
                        }
                    }
                });
    }

    /**
     * Shows the collapsed list. With more than three rows it shows the first three plus a 查看全部
     * footer: five rows give three rows and a footer. With three or fewer it shows every row and
     * no footer. Each call makes a new layout manager and adapter, and both binders receive this
     * fragment.
     */
    private void initKmData() {
        Items items = new Items();
        // The limit of three is repeated in zdKm, so both must change together to keep collapsing
        // consistent.
        if (datas.size() > 3) {
            for (int i = 0; i < 3; i++) {
                items.add(datas.get(i));
            }
            items.add(new XqKmBottomBean("查看全部", false));
        } else {
            items.addAll(datas);
        }

        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(_mActivity);
        rv_km.setLayoutManager(linearLayoutManager);
        kmAdapter = new CommonAdapter();
        kmAdapter.register(XqKmBean.class, new XqtjKmViewBinder(this));
        kmAdapter.register(XqKmBottomBean.class, new XqtjKmBottomViewBinder(this));
        rv_km.setAdapter(kmAdapter);
        kmAdapter.setItems(items);
        kmAdapter.notifyDataSetChanged();
    }


    /**
     * Expands the list to every entry plus a "收起" footer.
     */
    public void zkKm() {
        Items items = new Items();
        items.addAll(datas);
        // true pairs with the collapse text, and initKmData and zdKm pass false with 查看全部.
        // kmAdapter must already exist, meaning initKmData has run.
        items.add(new XqKmBottomBean("收起", true));
        kmAdapter.setItems(items);
        kmAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the list to the collapsed form by the same three-row rule as initKmData. It reuses
     * the existing adapter instead of building a new one, so it also needs initKmData to have run.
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
}
