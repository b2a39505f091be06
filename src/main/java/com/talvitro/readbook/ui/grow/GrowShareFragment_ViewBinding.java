/*
 * Looks up GrowShareFragment's views by id and stores them in its fields, after the base binding
 * has bound its own. Each view is cast to its expected class. No listeners are attached, so unbind
 * only has fields to null. The root is a ScrollView here, where GrowFragment's is a
 * CoordinatorLayout, so the two pages need different root layouts. A missing id or a view of
 * another class makes the constructor throw.
 */
package com.talvitro.readbook.ui.grow;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;
import com.teaanddogdog.mpandroidchartutil.PieChartFixCover;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds GrowShareFragment's views by id. unbind clears them.
 */
public class GrowShareFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared at the start of unbind, which is what its null check detects.
   */
  private GrowShareFragment target;

  public GrowShareFragment_ViewBinding(GrowShareFragment target, View source) {
    super(target, source);

    this.target = target;

    // Lookups run in a fixed order, and the first missing id throws before any later field is set.
    target.cl_parent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'cl_parent'", ScrollView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_wel = Utils.findRequiredViewAsType(source, R.id.tv_wel, "field 'tv_wel'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_today_time = Utils.findRequiredViewAsType(source, R.id.tv_today_time, "field 'tv_today_time'", TextView.class);
    target.tv_week_time = Utils.findRequiredViewAsType(source, R.id.tv_week_time, "field 'tv_week_time'", TextView.class);
    target.tv_all_time = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tv_all_time'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.chart_bar = Utils.findRequiredViewAsType(source, R.id.chart_bar, "field 'chart_bar'", BarChart.class);
    target.rv_color = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rv_color'", RecyclerView.class);
    target.rv_km = Utils.findRequiredViewAsType(source, R.id.rv_km, "field 'rv_km'", RecyclerView.class);
    target.chart_km = Utils.findRequiredViewAsType(source, R.id.chart_km, "field 'chart_km'", PieChartFixCover.class);
    target.chart_db = Utils.findRequiredViewAsType(source, R.id.chart_db, "field 'chart_db'", LineChart.class);
    target.tv_ly = Utils.findRequiredViewAsType(source, R.id.tv_ly, "field 'tv_ly'", TextView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the fields can still be cleared after this.target is set to null.
    GrowShareFragment target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the fragment from holding views after its layout is destroyed.
    target.cl_parent = null;
    target.iv_bg = null;
    target.tv_date = null;
    target.tv_wel = null;
    target.tv_content = null;
    target.tv_today_time = null;
    target.tv_week_time = null;
    target.tv_all_time = null;
    target.magicIndicator = null;
    target.tv_count = null;
    target.chart_bar = null;
    target.rv_color = null;
    target.rv_km = null;
    target.chart_km = null;
    target.chart_db = null;
    target.tv_ly = null;

    // The base class releases its bindings after this class's, the reverse of construction.
    super.unbind();
  }
}
