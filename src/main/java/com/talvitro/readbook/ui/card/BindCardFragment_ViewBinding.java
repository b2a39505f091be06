/*
 * Connects BindCardFragment to its layout. The constructor looks up each required view by id,
 * stores it in the fragment's fields and attaches click handlers that call the fragment's methods.
 * It also keeps every clicked view in its own field so that unbind can later detach the handlers.
 * unbind then clears the fragment's fields and these views, and finally hands over to the base
 * binding.
 */
package com.talvitro.readbook.ui.card;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

/**
 * Binds BindCardFragment's form views by id and wires its click handlers. unbind undoes both.
 */
public class BindCardFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * This field holds the fragment until unbind. It is set to null there, and that null is how a
   * second unbind call is detected.
   */
  private BindCardFragment target;

  /**
   * Each clicked view is stored only so that unbind can remove its listener and drop the
   * reference.
   */
  private View ivBackView;

  private View btnMsgView;

  private View llAreaView;

  private View llNjView;

  private View frameBjView;

  private View btnLoginView;

  public BindCardFragment_ViewBinding(final BindCardFragment target, View source) {
    // The base class binds its own views first, before this class binds the fragment's form views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    // btn_msg is both a field and a click target. It is therefore found once, cast for the field
    // and kept in btnMsgView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_msg, "field 'btn_msg' and method 'clickMsg'");
    target.btn_msg = Utils.castView(view, R.id.btn_msg, "field 'btn_msg'", AppCompatButton.class);
    btnMsgView = view;
    // The Butterknife debouncing listener ignores a second click that arrives before the first one
    // is handled, so a fast double tap calls clickMsg only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMsg();
      }
    });
    target.tv_nj = Utils.findRequiredViewAsType(source, R.id.tv_nj, "field 'tv_nj'", TextView.class);
    target.tv_bj = Utils.findRequiredViewAsType(source, R.id.tv_bj, "field 'tv_bj'", TextView.class);
    // iv_back has a handler but no field in the fragment, so only the view is stored, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_area, "method 'clickArea'");
    llAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nj, "method 'clickNj'");
    llNjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNj();
      }
    });
    // frame_bj is a different view from tv_bj. Tapping the frame calls clickBj, while tv_bj is
    // only a text field.
    view = Utils.findRequiredView(source, R.id.frame_bj, "method 'clickBj'");
    frameBjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBj();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'clickLogin'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
  }

  @Override
  public void unbind() {
    BindCardFragment target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the fragment's fields, so the check above fails at once on any
    // second call.
    this.target = null;

    target.et_name = null;
    target.et_code = null;
    target.et_phone = null;
    target.tv_area = null;
    target.btn_msg = null;
    target.tv_nj = null;
    target.tv_bj = null;

    // Removing each listener matters because the anonymous listeners hold the fragment. Without
    // this, the views would keep it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnMsgView.setOnClickListener(null);
    btnMsgView = null;
    llAreaView.setOnClickListener(null);
    llAreaView = null;
    llNjView.setOnClickListener(null);
    llNjView = null;
    frameBjView.setOnClickListener(null);
    frameBjView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;

    // The base binding is cleared last, after this class has released everything it bound.
    super.unbind();
  }
}
