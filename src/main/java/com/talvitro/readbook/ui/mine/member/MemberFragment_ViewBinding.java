/*
 * Binds MemberFragment's views with ButterKnife. After the base binding, the constructor fills the
 * two course lists, the indicator and the banner by id and routes taps on iv_back to clickBack.
 * unbind nulls those fields, detaches the back listener and then clears the base bindings, so the
 * fragment holds no views after its layout is released.
 */
package com.talvitro.readbook.ui.mine.member;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;
import com.to.aboomy.pager2banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MemberFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MemberFragment target;

  /**
   * Held so unbind can take the listener off the back button.
   */
  private View ivBackView;

  public MemberFragment_ViewBinding(final MemberFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if its id is absent or the view is of another class, so the layout must
    // contain all four.
    target.rv_classes = Utils.findRequiredViewAsType(source, R.id.rv_classes, "field 'rv_classes'", RecyclerView.class);
    target.rv_member = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rv_member'", RecyclerView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    ivBackView = view;
    // Debounced, so a quick double tap on back calls clickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    MemberFragment target = this.target;
    // Calling unbind twice throws, because target is already null the second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_classes = null;
    target.rv_member = null;
    target.magicIndicator = null;
    target.banner = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
