/*
 * Looks up each of GrowFragment's views in the inflated layout by id, casts it to the expected
 * class and stores it in the fragment's field. It then attaches a debounced click listener to the
 * header picture that forwards to clickBg. The base binding is constructed first and released
 * last, so its own views stay bound around this class's. A view that is missing or of another
 * class makes the constructor throw, which surfaces a layout change at bind time instead of as a
 * null field later.
 */
package com.talvitro.readbook.ui.grow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;
import com.teaanddogdog.mpandroidchartutil.PieChartFixCover;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds GrowFragment's views by id and wires the header picture's click. unbind undoes both.
 */
public class GrowFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared at the start of unbind. The null check there relies on it.
   */
  private GrowFragment target;

  /**
   * Held apart from target.iv_bg so unbind can still detach the listener after the fragment's
   * field has been nulled.
   */
  private View ivBgView;

  public GrowFragment_ViewBinding(final GrowFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.cl_parent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'cl_parent'", CoordinatorLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.grow_appbar, "field 'appbarLayout'", AppBarLayout.class);
    target.cl_wel = Utils.findRequiredViewAsType(source, R.id.cl_wel, "field 'cl_wel'", ConstraintLayout.class);
    target.grow_dur = Utils.findRequiredViewAsType(source, R.id.grow_dur, "field 'grow_dur'", CardView.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // Fetched as a plain View first so the same object serves both the typed field and the
    // listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_bg, "field 'iv_bg' and method 'clickBg'");
    target.iv_bg = Utils.castView(view, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    ivBgView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a quick double tap calls clickBg only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBg();
      }
    });
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_wel = Utils.findRequiredViewAsType(source, R.id.tv_wel, "field 'tv_wel'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_today_time = Utils.findRequiredViewAsType(source, R.id.tv_today_time, "field 'tv_today_time'", TextView.class);
    target.tv_week_time = Utils.findRequiredViewAsType(source, R.id.tv_week_time, "field 'tv_week_time'", TextView.class);
    target.tv_all_time = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tv_all_time'", TextView.class);
    // The three chart fields use MPAndroidChart classes and a pie chart variant. The layout must
    // declare exactly these classes or the cast fails here.
    target.chart_bar = Utils.findRequiredViewAsType(source, R.id.chart_bar, "field 'chart_bar'", BarChart.class);
    target.chart_km = Utils.findRequiredViewAsType(source, R.id.chart_km, "field 'chart_km'", PieChartFixCover.class);
    target.tv_ly = Utils.findRequiredViewAsType(source, R.id.tv_ly, "field 'tv_ly'", TextView.class);
    target.rv_km = Utils.findRequiredViewAsType(source, R.id.rv_km, "field 'rv_km'", RecyclerView.class);
    target.rv_color = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rv_color'", RecyclerView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.chart_db = Utils.findRequiredViewAsType(source, R.id.chart_db, "field 'chart_db'", LineChart.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared so the rest of the method still reaches the
    // fragment.
    GrowFragment target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field is nulled so the fragment keeps no views once its view tree is gone.
    target.cl_parent = null;
    target.appbarLayout = null;
    target.cl_wel = null;
    target.grow_dur = null;
    target.ll_tab = null;
    target.magicIndicator = null;
    target.iv_bg = null;
    target.tv_date = null;
    target.tv_wel = null;
    target.tv_content = null;
    target.tv_today_time = null;
    target.tv_week_time = null;
    target.tv_all_time = null;
    target.chart_bar = null;
    target.chart_km = null;
    target.tv_ly = null;
    target.rv_km = null;
    target.rv_color = null;
    target.tv_count = null;
    target.chart_db = null;

    // Detached through the kept reference because target.iv_bg is already null at this point.
    ivBgView.setOnClickListener(null);
    ivBgView = null;

    // The parent's bindings are released last, the reverse of construction.
    super.unbind();
  }
}
