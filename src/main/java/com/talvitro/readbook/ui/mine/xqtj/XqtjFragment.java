/*
 * Everything on this page is driven by one period index. Each tab tap goes through select, which
 * stores the index, recolours the tabs, writes the date range and fires three independent GET
 * requests. Each answer checks that it still matches the current index before touching the views,
 * so a slow answer for an old tab is dropped rather than drawn over a newer one. The two
 * line-chart answers each fill one chart and a minutes total; the subject answer fills the pie,
 * its legend and the course list, which zdKm and zkKm fold and unfold.
 */
package com.talvitro.readbook.ui.mine.xqtj;

import android.graphics.Color;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.mine.xqtj.bean.XqColorBean;
import com.talvitro.readbook.ui.mine.xqtj.bean.XqKmBean;
import com.talvitro.readbook.ui.mine.xqtj.bean.XqKmBottomBean;
import com.talvitro.readbook.ui.mine.xqtj.viewbinder.XqtjColorViewBinder;
import com.talvitro.readbook.ui.mine.xqtj.viewbinder.XqtjKmBottomViewBinder;
import com.talvitro.readbook.ui.mine.xqtj.viewbinder.XqtjKmViewBinder;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.UrlUtils;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentGridLayoutManager;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.teaanddogdog.mpandroidchartutil.PieChartFixCover;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import me.drakeet.multitype.Items;


/**
 * 学情统计: for the chosen period (today, yesterday, this week, the last four weeks) the live and
 * replay study time as line charts (queryPlayChart, queryPlaybackChart) and the subjects as a pie
 * chart with a colour legend and the recently studied courses (getPlayAndBackChart). The period
 * number is the last path segment of each request.
 */
public class XqtjFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Both tv_time and tv_time1 receive the same period text from select.
     */
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * Shows the live-study total in whole minutes, e.g. "直播学习 42 分钟".
     */
    @BindView(R.id.tv_zb_time)
    TextView tv_zb_time;
    @BindView(R.id.tv_hf_time)
    TextView tv_hf_time;
    /**
     * The four period tabs; select colours them in index order (today, yesterday, week, four
     * weeks), which differs from the order they are declared in here.
     */
    @BindView(R.id.tv_tj_yes)
    TextView tv_tj_yes;
    @BindView(R.id.tv_tj_tod)
    TextView tv_tj_tod;
    @BindView(R.id.tv_tj_week)
    TextView tv_tj_week;
    @BindView(R.id.tv_time1)
    TextView tv_time1;
    @BindView(R.id.tv_tj_week_four)
    TextView tv_tj_week_four;
    @BindView(R.id.tv_km)
    TextView tv_km;
    /**
     * Shows 共N科, where N counts only subjects that got a colour, so it is at most 12.
     */
    @BindView(R.id.tv_km_count)
    TextView tv_km_count;
    @BindView(R.id.chart_zb)
    LineChart chart_zb;
    @BindView(R.id.chart_hf)
    LineChart chart_hf;
    /**
     * Pie of subject durations; the subject answer uses this field as its view-alive test, while
     * the line answers use chart_zb.
     */
    @BindView(R.id.chart_km)
    PieChartFixCover chart;
    @BindView(R.id.rv_color)
    RecyclerView rv_color;
    @BindView(R.id.rv_km)
    RecyclerView rv_km;

    /**
     * Subject i takes colour i for both its slice and its legend chip (the same palette as the
     * growth screen).
     */
    private final String[] colorKm = new String[]{"#FF6B7C", "#FFE786", "#6BD8FF", "#FFA599", "#9AF3F6", "#8CEAC1", "#CBB5F2", "#F6ABFF", "#FFB27F", "#CEF69A", "#9AB7F0", "#DBD9D9"};

    /**
     * 0 today, 1 yesterday, 2 this week, 3 the last four weeks.
     */
    private int type;

    /**
     * Every recent course from the latest subject answer; zdKm and zkKm both rebuild from it, so
     * folding needs no new request.
     */
    private final List<XqKmBean> datas = new ArrayList<>();
    /**
     * Lists XqKmBean rows plus at most one XqKmBottomBean footer.
     */
    private CommonAdapter kmAdapter;
    /**
     * Legend chips, one per coloured subject, five to a row.
     */
    private CommonAdapter colorAdapter;

    /**
     * Yesterday is index 1 although its field comes first; the indexes follow periodText and the
     * request path.
     */
    @OnClick(R.id.tv_tj_yes)
    void clickYesToday() {
        select(1);
    }

    @OnClick(R.id.tv_tj_tod)
    void clickToday() {
        select(0);
    }

    @OnClick(R.id.tv_tj_week)
    void clickWeek() {
        select(2);
    }

    @OnClick(R.id.tv_tj_week_four)
    void clickWeekFour() {
        select(3);
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        pop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xqtj;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    /**
     * Sets up the charts and registers the row binders before the first select, because every
     * answer writes into these adapters and charts.
     */
    @Override
    protected void initViewAndEvent() {
        tvTitle.setText("学情统计");
        tv_km.setText("学习科目");
        initLineChart(chart_zb);
        initLineChart(chart_hf);
        Description description = new Description();
        description.setEnabled(false);
        chart.setDescription(description);

        rv_color.setLayoutManager(new WrapContentGridLayoutManager(_mActivity, 5));
        colorAdapter = new CommonAdapter();
        colorAdapter.register(XqColorBean.class, new XqtjColorViewBinder());
        rv_color.setAdapter(colorAdapter);

        rv_km.setLayoutManager(new WrapContentLinearLayoutManager(_mActivity));
        kmAdapter = new CommonAdapter();
        kmAdapter.register(XqKmBean.class, new XqtjKmViewBinder(this));
        kmAdapter.register(XqKmBottomBean.class, new XqtjKmBottomViewBinder(this));
        rv_km.setAdapter(kmAdapter);

        // The page opens on today.
        select(0);
    }

    /**
     * No zoom, no right axis, y starting at 0 and x steps of 1, so each integer x lines up with
     * one label from IndexAxisValueFormatter.
     */
    private void initLineChart(LineChart lineChart) {
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);
        lineChart.setScaleEnabled(false);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getAxisLeft().setAxisMinimum(0f);
        lineChart.getAxisLeft().setDrawGridLines(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
    }

    /**
     * Tapping the tab that is already selected still reloads all three requests.
     */
    private void select(int type) {
        this.type = type;
        // The array order must match the index: 0 today, 1 yesterday, 2 week, 3 four weeks.
        TextView[] tabs = {tv_tj_tod, tv_tj_yes, tv_tj_week, tv_tj_week_four};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(ContextCompat.getColor(_mActivity, i == type ? R.color.colorPrimary : R.color.base_222222));
        }
        String period = periodText(type);
        tv_time.setText(period);
        tv_time1.setText(period);
        // The three requests run independently; each captures the index, and that decides whether
        // its answer is still wanted.
        loadLine(UrlUtils.URL_TJ_ZB, true);
        loadLine(UrlUtils.URL_TJ_HF, false);
        loadKm();
    }

    /**
     * The dates the period covers, e.g. "2024-05-06" or "2024-05-06 ~ 2024-05-08".
     */
    private static String periodText(int type) {
        // Worked case on a Wednesday: type 0 is today, type 1 is Tuesday, type 2 runs from that
        // Monday (two days back) to today, and type 3 runs from 27 days back to today.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Uses the device clock and time zone; end is today, moved back one day only for
        // yesterday.
        Calendar end = Calendar.getInstance();
        if (type == 1) {
            end.add(Calendar.DAY_OF_MONTH, -1);
        }
        if (type <= 1) {
            return format.format(end.getTime());
        }
        Calendar start = (Calendar) end.clone();
        if (type == 2) {
            // Fixing Monday as the first day makes setting DAY_OF_WEEK land on this week's Monday
            // whatever the device locale's week start is.
            start.setFirstDayOfWeek(Calendar.MONDAY);
            start.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            // If the result lies after today, it steps back seven days so the range never starts
            // in the future.
            if (start.after(end)) {
                start.add(Calendar.DAY_OF_MONTH, -7);
            }
        } else {
            // 27 days back plus today makes 28 days counted inclusively.
            start.add(Calendar.DAY_OF_MONTH, -27);
        }
        return format.format(start.getTime()) + " ~ " + format.format(end.getTime());
    }

    /**
     * Live (zb) or replay study time of the period: data[]{weekName, duration (minutes)}, one
     * point each, and their sum.
     */
    private void loadLine(String url, final boolean zb) {
        // Captured before sending, so the answer can be compared with the tab that is current when
        // it arrives.
        final int requestType = type;
        OkGo.<String>get(url + "/" + requestType)
                .tag(this)
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Dropped when the view is gone or another period was picked meanwhile.
                        if (chart_zb == null || requestType != type) return;
                        JSONObject resp = JSON.parseObject(response.body());
                        // A body that parses to null is ignored, leaving the previous chart and
                        // total.
                        if (resp == null) return;
                        // A non-zero status shows the refusal and keeps the old chart and total on
                        // screen.
                        if (resp.getIntValue("status") != 0) {
                            showRefusal(resp.getIntValue("status"), resp.getString("msg"));
                            return;
                        }
                        JSONArray data = resp.getJSONArray("data");
                        List<Entry> values = new ArrayList<>();
                        List<String> labels = new ArrayList<>();
                        // Sum of the minutes; e.g. durations 12.5, 30 and 0 give 42.5, shown as 42
                        // after the int cast.
                        float total = 0f;
                        if (data != null) {
                            for (int i = 0; i < data.size(); i++) {
                                JSONObject item = data.getJSONObject(i);
                                float duration = item.getFloatValue("duration");
                                total += duration;
                                // x is the array position, so labels.get(i) names point i on the
                                // axis.
                                values.add(new Entry(i, duration));
                                labels.add(item.getString("weekName"));
                            }
                        }
                        LineChart lineChart = zb ? chart_zb : chart_hf;
                        LineDataSet lineDataSet = new LineDataSet(values, zb ? "直播" : "回放");
                        int color = Color.parseColor(zb ? "#FF6B7C" : "#65D6FF");
                        lineDataSet.setColor(color);
                        lineDataSet.setCircleColor(color);
                        lineDataSet.setCircleRadius(2f);
                        lineDataSet.setDrawCircleHole(false);
                        lineDataSet.setLineWidth(1f);
                        lineDataSet.setDrawValues(false);
                        // Labels are replaced together with the data, so the axis never shows
                        // names from another period.
                        lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
                        lineChart.setData(new LineData(lineDataSet));
                        lineChart.invalidate();
                        lineChart.animateY(1000);
                        (zb ? tv_zb_time : tv_hf_time).setText((zb ? "直播学习 " : "回放学习 ") + (int) total + " 分钟");
                    }
                });
    }

    /**
     * Subjects and recent courses of the period: data{subjects[]{subjectName, duration},
     * currNames[]{id, name, duration}}.
     */
    private void loadKm() {
        // Same stale-answer guard as loadLine, checked against the index at send time.
        final int requestType = type;
        OkGo.<String>get(UrlUtils.URL_KM + "/" + requestType)
                .tag(this)
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The pie reference serves as this answer's view-alive test.
                        if (chart == null || requestType != type) return;
                        JSONObject resp = JSON.parseObject(response.body());
                        if (resp == null) return;
                        if (resp.getIntValue("status") != 0) {
                            showRefusal(resp.getIntValue("status"), resp.getString("msg"));
                            return;
                        }
                        // A missing data object, or missing arrays inside it, leaves the pie,
                        // legend and course list empty instead of failing.
                        JSONObject data = resp.getJSONObject("data");
                        JSONArray subjects = data == null ? null : data.getJSONArray("subjects");
                        JSONArray currNames = data == null ? null : data.getJSONArray("currNames");

                        List<PieEntry> entries = new ArrayList<>();
                        List<Integer> colors = new ArrayList<>();
                        Items colorItems = new Items();
                        // Subjects beyond the twelfth colour are left out of the pie, legend and
                        // count; e.g. 15 subjects give 12 slices and 共12科.
                        int subjectCount = subjects == null ? 0 : Math.min(subjects.size(), colorKm.length);
                        for (int i = 0; i < subjectCount; i++) {
                            JSONObject item = subjects.getJSONObject(i);
                            String subjectName = item.getString("subjectName");
                            entries.add(new PieEntry(item.getFloatValue("duration"), subjectName));
                            // The same colour string feeds slice i and legend chip i, so they
                            // always match.
                            colors.add(Color.parseColor(colorKm[i]));
                            colorItems.add(new XqColorBean(colorKm[i], subjectName));
                        }
                        tv_km_count.setText("共" + subjectCount + "科");
                        colorAdapter.setItems(colorItems);
                        colorAdapter.notifyDataSetChanged();

                        PieDataSet dataSet = new PieDataSet(entries, null);
                        dataSet.setSliceSpace(0f);
                        dataSet.setColors(colors);
                        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
                        PieData pieData = new PieData(dataSet);
                        pieData.setValueFormatter(new Percent2Formatter(chart));
                        pieData.setValueTextSize(12f);
                        pieData.setValueTextColor(Color.parseColor("#555555"));
                        chart.setData(pieData);
                        // With percent values on, each slice's value is drawn as its share of the
                        // total duration.
                        chart.setUsePercentValues(true);
                        chart.setDrawEntryLabels(false);
                        chart.setDrawHoleEnabled(false);
                        // Clears any highlight left over from the previous period's slices.
                        chart.highlightValues(null);
                        chart.invalidate();
                        chart.animateX(1000);

                        // Replaced rather than appended, so switching tabs never mixes courses
                        // from two periods.
                        datas.clear();
                        if (currNames != null) {
                            for (int i = 0; i < currNames.size(); i++) {
                                JSONObject item = currNames.getJSONObject(i);
                                // id and duration are kept as the text received, not converted.
                                datas.add(new XqKmBean(item.getString("id"), item.getString("name"), item.getString("duration")));
                            }
                        }
                        // A new answer always starts folded, even if the list was unfolded before.
                        zdKm();
                    }
                });
    }

    /**
     * Shows every recent course and a "收起" footer.
     */
    public void zkKm() {
        // Rebuilt from datas each time, so calling it twice never duplicates rows.
        Items items = new Items();
        items.addAll(datas);
        items.add(new XqKmBottomBean("收起", true));
        kmAdapter.setItems(items);
        kmAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the first three recent courses and, when there are more, a "查看全部" footer.
     */
    public void zdKm() {
        Items items = new Items();
        // Example: 5 courses show the first 3 plus the footer; exactly 3 show all 3 with no
        // footer, since nothing is hidden.
        if (datas.size() > 3) {
            items.addAll(datas.subList(0, 3));
            items.add(new XqKmBottomBean("查看全部", false));
        } else {
            items.addAll(datas);
        }
        kmAdapter.setItems(items);
        kmAdapter.notifyDataSetChanged();
    }
}
