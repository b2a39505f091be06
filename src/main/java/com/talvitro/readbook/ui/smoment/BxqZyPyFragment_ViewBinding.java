/*
 * Binds BxqZyPyFragment's views and clicks from the inflated source view. The constructor looks up
 * each view, casts it, stores it on the target's fields, and attaches debounced listeners that
 * call clickPy and clickBack. unbind undoes all of that and may run only once, since it clears
 * target first.
 */
package com.talvitro.readbook.ui.smoment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;
import com.talvitro.readbook.widget.macgic.CircleProgressBar;

/**
 * View binding for BxqZyPyFragment: its ten views, the back button (clickBack) and the remark or
 * analysis button (clickPy). Every lookup is required, so a missing id fails as soon as the
 * binding is created.
 */
public class BxqZyPyFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and refused.
   */
  private BxqZyPyFragment target;

  /**
   * Kept only so unbind can detach btn_py's listener.
   */
  private View btnPyView;

  /**
   * Kept only so unbind can detach the back button's listener, since iv_back has no field on the
   * target.
   */
  private View ivBackView;

  public BxqZyPyFragment_ViewBinding(final BxqZyPyFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has another type, and the
    // quoted description is used in that error.
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.rv_card = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rv_card'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
    // The field and id names differ here: progressBar is bound to rx_progress.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.rx_progress, "field 'progressBar'", CircleProgressBar.class);
    target.tv_all_count = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tv_all_count'", TextView.class);
    target.tv_true_count = Utils.findRequiredViewAsType(source, R.id.tv_true_count, "field 'tv_true_count'", TextView.class);
    target.tv_wrong_count = Utils.findRequiredViewAsType(source, R.id.tv_wrong_count, "field 'tv_wrong_count'", TextView.class);
    target.gr_py = Utils.findRequiredViewAsType(source, R.id.gr_py, "field 'gr_py'", Group.class);
    // btn_py is found once as a plain View, so the same instance is cast for the field and also
    // gets the click listener.
    view = Utils.findRequiredView(source, R.id.btn_py, "field 'btn_py' and method 'clickPy'");
    target.btn_py = Utils.castView(view, R.id.btn_py, "field 'btn_py'", AppCompatButton.class);
    btnPyView = view;
    // A debounced listener, so rapid repeated taps do not each run clickPy.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPy();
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
    BxqZyPyFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The progress observer checks progressBar and tv_percent for null after this.
    target.rv_content = null;
    target.rv_card = null;
    target.tv_title = null;
    target.tv_percent = null;
    target.progressBar = null;
    target.tv_all_count = null;
    target.tv_true_count = null;
    target.tv_wrong_count = null;
    target.gr_py = null;
    target.btn_py = null;

    // Detaching the listeners drops the anonymous classes' hold on the target.
    btnPyView.setOnClickListener(null);
    btnPyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // The base class unbinds only after this class's own fields are cleared.
    super.unbind();
  }
}
