/*
 * Binds PayFragment's annotated views and click handlers to the inflated layout, and releases them
 * again. The constructor finds each required view by id, assigns it to the fragment's field, and
 * attaches a DebouncingOnClickListener that forwards to the matching click method. Every view that
 * gets a listener is also kept in a private field, so unbind can detach it. unbind nulls the
 * fragment's fields, removes every listener, then calls the base class's unbind, and may run only
 * once per binding.
 */
package com.talvitro.readbook.ui.pay;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

public class PayFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind; a null target marks the binding as already cleared.
   */
  private PayFragment target;

  /**
   * Kept only so that unbind can remove the click listeners set in the constructor.
   */
  private View btnPayView;
  private View cbZfbView;
  private View cbWxView;
  private View tvYhjNameView;
  private View tvYhjCountView;
  private View clZfbView;
  private View clWxView;
  private View ivBackView;

  public PayFragment_ViewBinding(final PayFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnWx' and method 'clickPay'");
    target.btnWx = Utils.castView(view, R.id.btn_pay, "field 'btnWx'", AppCompatButton.class);
    btnPayView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // on pay reaches clickPay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_zfb, "field 'cbZfb' and method 'clickCbZfb'");
    target.cbZfb = Utils.castView(view, R.id.cb_zfb, "field 'cbZfb'", AppCompatCheckBox.class);
    cbZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCbZfb();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wx, "field 'cbWx' and method 'clickCbWx'");
    target.cbWx = Utils.castView(view, R.id.cb_wx, "field 'cbWx'", AppCompatCheckBox.class);
    cbWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCbWx();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yhj_name, "field 'tv_yhj_name' and method 'clickYhjName'");
    target.tv_yhj_name = Utils.castView(view, R.id.tv_yhj_name, "field 'tv_yhj_name'", TextView.class);
    tvYhjNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYhjName();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yhj_count, "field 'tv_yhj_count' and method 'clickYhj'");
    target.tv_yhj_count = Utils.castView(view, R.id.tv_yhj_count, "field 'tv_yhj_count'", TextView.class);
    tvYhjCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYhj();
      }
    });
    // These five views have no click method, so they are cast and stored without a listener.
    target.tv_yhj_t = Utils.findRequiredViewAsType(source, R.id.tv_yhj_t, "field 'tv_yhj_t'", TextView.class);
    target.tv_yhj_title = Utils.findRequiredViewAsType(source, R.id.tv_yhj_title, "field 'tv_yhj_title'", TextView.class);
    target.tv_sp_price = Utils.findRequiredViewAsType(source, R.id.tv_sp_price, "field 'tv_sp_price'", TextView.class);
    target.tv_yh_price = Utils.findRequiredViewAsType(source, R.id.tv_yh_price, "field 'tv_yh_price'", TextView.class);
    target.tv_hj_price = Utils.findRequiredViewAsType(source, R.id.tv_hj_price, "field 'tv_hj_price'", TextView.class);
    // The two rows and the back icon have click methods but no field in the fragment, so they are
    // tracked only here.
    view = Utils.findRequiredView(source, R.id.cl_zfb, "method 'clickZfb'");
    clZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZfb();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_wx, "method 'clickWx'");
    clWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWx();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    PayFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields is what lets PayFragment's null checks on btnWx and
    // tv_yhj_count skip work once the view is gone.
    target.btnWx = null;
    target.cbZfb = null;
    target.cbWx = null;
    target.tv_yhj_name = null;
    target.tv_yhj_count = null;
    target.tv_yhj_t = null;
    target.tv_yhj_title = null;
    target.tv_sp_price = null;
    target.tv_yh_price = null;
    target.tv_hj_price = null;

    btnPayView.setOnClickListener(null);
    btnPayView = null;
    cbZfbView.setOnClickListener(null);
    cbZfbView = null;
    cbWxView.setOnClickListener(null);
    cbWxView = null;
    tvYhjNameView.setOnClickListener(null);
    tvYhjNameView = null;
    tvYhjCountView.setOnClickListener(null);
    tvYhjCountView = null;
    clZfbView.setOnClickListener(null);
    clZfbView = null;
    clWxView.setOnClickListener(null);
    clWxView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
