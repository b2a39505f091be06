/*
 * Connects XqtjFragment to its inflated layout: toolbar, title, time labels, four period labels,
 * subject labels, two line charts, a pie chart and two lists. The constructor finds each view by
 * id, failing if it is missing or of another type, and stores it in the fragment's field. It also
 * wires the four period labels and the back icon to the fragment's click methods. unbind may run
 * at most once; it nulls every field and detaches every listener before the base class clears its
 * own bindings.
 */
package com.talvitro.readbook.ui.mine.xqtj;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;
import com.github.mikephil.charting.charts.LineChart;
import com.teaanddogdog.mpandroidchartutil.PieChartFixCover;

public class XqtjFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Null once unbind has run, and the check in unbind relies on that.
     */
    private XqtjFragment target;

    /**
     * The clickable views are held here only so unbind can remove their listeners.
     */
    private View tvTjYesView;
    private View tvTjTodView;
    private View tvTjWeekView;
    private View tvTjWeekFourView;
    private View ivBackView;

    public XqtjFragment_ViewBinding(XqtjFragment target, View source) {
        super(target, source);
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_zb_time = Utils.findRequiredViewAsType(source, R.id.tv_zb_time, "field 'tv_zb_time'", TextView.class);
        target.tv_hf_time = Utils.findRequiredViewAsType(source, R.id.tv_hf_time, "field 'tv_hf_time'", TextView.class);

        View view1;
        // This label is both a field and a click target. It is looked up once and then cast, and
        // the message names both uses for the missing-view error.
        view1 = Utils.findRequiredView(source, R.id.tv_tj_yes, "field 'tv_tj_yes' and method 'clickYesToday'");
        target.tv_tj_yes = Utils.castView(view1, R.id.tv_tj_yes, "field 'tv_tj_yes'", TextView.class);
        tvTjYesView = view1;
        // The debouncing listener drops further clicks until the first has been processed, so a
        // rapid double tap usually reaches clickYesToday once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickYesToday();
            }
        });

        View view2;
        view2 = Utils.findRequiredView(source, R.id.tv_tj_tod, "field 'tv_tj_tod' and method 'clickToday'");
        target.tv_tj_tod = Utils.castView(view2, R.id.tv_tj_tod, "field 'tv_tj_tod'", TextView.class);
        tvTjTodView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickToday();
            }
        });

        View view3;
        view3 = Utils.findRequiredView(source, R.id.tv_tj_week, "field 'tv_tj_week' and method 'clickWeek'");
        target.tv_tj_week = Utils.castView(view3, R.id.tv_tj_week, "field 'tv_tj_week'", TextView.class);
        tvTjWeekView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickWeek();
            }
        });

        target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);

        View view4;
        view4 = Utils.findRequiredView(source, R.id.tv_tj_week_four, "field 'tv_tj_week_four' and method 'clickWeekFour'");
        target.tv_tj_week_four = Utils.castView(view4, R.id.tv_tj_week_four, "field 'tv_tj_week_four'", TextView.class);
        tvTjWeekFourView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickWeekFour();
            }
        });

        target.tv_km = Utils.findRequiredViewAsType(source, R.id.tv_km, "field 'tv_km'", TextView.class);
        target.tv_km_count = Utils.findRequiredViewAsType(source, R.id.tv_km_count, "field 'tv_km_count'", TextView.class);
        // Two line charts, then the subject pie chart, whose layout id is chart_km while the field
        // is named chart.
        target.chart_zb = Utils.findRequiredViewAsType(source, R.id.chart_zb, "field 'chart_zb'", LineChart.class);
        target.chart_hf = Utils.findRequiredViewAsType(source, R.id.chart_hf, "field 'chart_hf'", LineChart.class);
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart_km, "field 'chart'", PieChartFixCover.class);
        // The colour legend list and the subject list.
        target.rv_color = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rv_color'", RecyclerView.class);
        target.rv_km = Utils.findRequiredViewAsType(source, R.id.rv_km, "field 'rv_km'", RecyclerView.class);

        View view11;
        // The back icon has no field; only its view is kept, for unbind.
        view11 = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
        ivBackView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
    }

    @Override
    public void unbind() {
        XqtjFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields lets the fragment drop its views once they are destroyed, so any
        // fragment code that runs later sees null.
        target.toolbar = null;
        target.tvTitle = null;
        target.tv_time = null;
        target.tv_zb_time = null;
        target.tv_hf_time = null;


        target.tv_tj_yes = null;
        target.tv_tj_tod = null;
        target.tv_tj_week = null;
        target.tv_time1 = null;
        target.tv_tj_week_four = null;

        target.tv_km = null;
        target.tv_km_count = null;
        target.chart_zb = null;
        target.chart_hf = null;
        target.chart = null;
        target.rv_color = null;
        target.rv_km = null;


        // Each listener holds the fragment, so it is removed before the view reference is dropped.
        tvTjYesView.setOnClickListener(null);
        tvTjYesView = null;
        tvTjTodView.setOnClickListener(null);
        tvTjTodView = null;
        tvTjWeekView.setOnClickListener(null);
        tvTjWeekView = null;
        tvTjWeekFourView.setOnClickListener(null);
        tvTjWeekFourView = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;


        // Base bindings are released last, after this class's own.
        super.unbind();
    }
}
