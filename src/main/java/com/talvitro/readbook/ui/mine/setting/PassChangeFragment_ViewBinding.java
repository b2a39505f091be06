/*
 * Binds PassChangeFragment's code, password and confirmation fields and its send-code button into
 * the fragment's fields. Clicks on the send-code, submit and back views go to clickMsg, clickLogin
 * and clickBckImg through debounced listeners. unbind clears those fields and listeners once, and
 * a second call throws.
 */
package com.talvitro.readbook.ui.mine.setting;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

public class PassChangeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PassChangeFragment target;

  private View btnMsgView;

  private View btnLoginView;

  private View ivBackView;

  public PassChangeFragment_ViewBinding(final PassChangeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etCode = Utils.findRequiredViewAsType(source, R.id.edit_yz, "field 'etCode'", AppCompatEditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.edit_sign_up_pass, "field 'etPass'", AppCompatEditText.class);
    target.etPassCon = Utils.findRequiredViewAsType(source, R.id.edit_sign_up_pass_con, "field 'etPassCon'", AppCompatEditText.class);
    // btn_msg is both a field and a click target. The view is looked up once, cast for the
    // fragment field, and also kept in btnMsgView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_msg, "field 'btn_msg' and method 'clickMsg'");
    target.btn_msg = Utils.castView(view, R.id.btn_msg, "field 'btn_msg'", AppCompatTextView.class);
    btnMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMsg();
      }
    });
    // btn_login and iv_back need only click handlers, so they are found without a cast and stored
    // just for unbind.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'clickLogin'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is set to null, so the fragment's fields can still be
    // cleared below.
    PassChangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these are set to null, any fragment code that still touches etCode, etPass, etPassCon
    // or btn_msg gets a NullPointerException.
    target.etCode = null;
    target.etPass = null;
    target.etPassCon = null;
    target.btn_msg = null;

    btnMsgView.setOnClickListener(null);
    btnMsgView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // The base binding cleans up after this class's own references are released.
    super.unbind();
  }
}
