/*
 * ButterKnife binding for MineFragment. The constructor looks up the toolbar, avatar, name, sign
 * and eye-care type views and stores them in the fragment's fields. It also attaches debounced
 * click listeners, which call the fragment's click methods, to eight views. Each clickable view is
 * kept in its own field so unbind can remove its listener later. unbind clears the fragment's
 * fields and listeners, then hands off to BaseFragment_ViewBinding, and can run only once per
 * binding.
 */
package com.talvitro.readbook.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind; the check at the start of unbind relies on that to reject a second
   * call.
   */
  private MineFragment target;

  private View ivSettingView;

  private View cvAvatarView;

  private View tvNameView;

  private View tvSignView;

  private View rlHyView;

  private View rlExitView;

  private View rlServerView;

  private View rlShareView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The findRequired helpers throw with the given description when an id is missing from the
    // layout, so a layout without any of these views fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The avatar is both a field and a click target, so it is looked up once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.cv_avatar, "field 'cvAvatar' and method 'clickAvatar'");
    target.cvAvatar = Utils.castView(view, R.id.cv_avatar, "field 'cvAvatar'", CircleImageView.class);
    cvAvatarView = view;
    // ButterKnife's debouncing listener ignores further clicks until its reset has been posted
    // back to the main thread, so a quick double tap runs clickAvatar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'clickName'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickName();
      }
    });
    // A click on the sign text calls clickEnter.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'clickEnter'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEnter();
      }
    });
    // tv_hy_type is bound as a field only and gets no listener, so unbind just nulls it.
    target.tv_hy_type = Utils.findRequiredViewAsType(source, R.id.tv_hy_type, "field 'tv_hy_type'", TextView.class);
    // The settings icon and the four rows below it have no fragment field. The binding keeps these
    // views only so unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'clickSetting'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hy, "method 'clickMyHy'");
    rlHyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyHy();
      }
    });
    // The exit row goes to clickMyLogout.
    view = Utils.findRequiredView(source, R.id.rl_exit, "method 'clickMyLogout'");
    rlExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_server, "method 'clickMyServer'");
    rlServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyServer();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'clickMyShare'");
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyShare();
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields keeps it from holding views that belong to a destroyed
    // layout.
    target.toolbar = null;
    target.cvAvatar = null;
    target.tvName = null;
    target.tvSign = null;
    target.tv_hy_type = null;

    // The anonymous listeners reference the fragment, so they are removed from the views before
    // the view references are dropped.
    cvAvatarView.setOnClickListener(null);
    cvAvatarView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    rlHyView.setOnClickListener(null);
    rlHyView = null;
    rlExitView.setOnClickListener(null);
    rlExitView = null;
    rlServerView.setOnClickListener(null);
    rlServerView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;

    // The base binding is unbound last, after this subclass has cleared its own state.
    super.unbind();
  }
}
