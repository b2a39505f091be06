/*
 * Wires the views of LearnFragment's inflated layout to the fragment's fields and routes their
 * taps to its handlers, then undoes both. The constructor finds each view in source by resource
 * id, casts it to the field's type and assigns it on the target. Clickable views also get a
 * debouncing listener that forwards the tapped View to either click or clickCL on the fragment.
 * Each clickable view is also kept in a bound* field, because unbind needs it to remove the
 * listener after the target fields have been nulled. unbind may run only once, and afterwards the
 * fragment's view fields are null.
 */
package com.talvitro.readbook.ui.learn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * super(target, source) runs before any lookup here, and super.unbind() runs after all cleanup
 * here, so the base binding's work wraps this class's.
 */
public class LearnFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind. A null value marks a binding that has already
   * been released, and unbind relies on that to reject a second call.
   */
  private LearnFragment target;

  /**
   * Each bound* field keeps the exact View that received a listener, separate from the fragment's
   * field, so unbind can still reach it after target.tv_data1 and the others have been set to
   * null.
   */
  private View boundTvData1;

  private View boundTvData2;

  private View boundTvData3;

  private View boundTvData4;

  private View boundTvData5;

  private View boundTvData6;

  private View boundTvData7;

  private View boundCl1;

  private View boundCl2;

  private View boundCl3;

  private View boundCl4;

  private View boundTvZb;

  private View boundTvLb;

  private View boundTvCard;

  private View boundClRl;

  /**
   * source is the root of the fragment's layout. Every id looked up below must exist in it and
   * have the expected type, or Utils throws an exception whose message names the field.
   */
  public LearnFragment_ViewBinding(LearnFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The quoted text is only the description Utils puts in its error message when the id is
    // missing. The handler actually wired is whatever doClick below calls, here click.
    view = Utils.findRequiredView(source, R.id.tv_data1, "field 'tv_data1' and method 'clickData1'");
    // castView checks the found view against TextView before the assignment, so a layout that uses
    // another widget type for this id fails here rather than at a later cast inside the fragment.
    target.tv_data1 = Utils.castView(view, R.id.tv_data1, "field 'tv_data1'", TextView.class);
    boundTvData1 = view;
    // DebouncingOnClickListener delivers the tap through doClick and drops a repeated tap that
    // arrives before it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven tv_data views, plus tv_zb, tv_lb, tv_card and tv_more, share this one entry
        // point, so the fragment has only p0 to tell them apart. For example, it can compare
        // p0.getId() with R.id.tv_data1.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data2, "field 'tv_data2' and method 'clickData2'");
    target.tv_data2 = Utils.castView(view, R.id.tv_data2, "field 'tv_data2'", TextView.class);
    boundTvData2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data3, "field 'tv_data3' and method 'clickData3'");
    target.tv_data3 = Utils.castView(view, R.id.tv_data3, "field 'tv_data3'", TextView.class);
    boundTvData3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data4, "field 'tv_data4' and method 'clickData4'");
    target.tv_data4 = Utils.castView(view, R.id.tv_data4, "field 'tv_data4'", TextView.class);
    boundTvData4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data5, "field 'tv_data5' and method 'clickData5'");
    target.tv_data5 = Utils.castView(view, R.id.tv_data5, "field 'tv_data5'", TextView.class);
    boundTvData5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data6, "field 'tv_data6' and method 'clickData6'");
    target.tv_data6 = Utils.castView(view, R.id.tv_data6, "field 'tv_data6'", TextView.class);
    boundTvData6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data7, "field 'tv_data7' and method 'clickData7'");
    target.tv_data7 = Utils.castView(view, R.id.tv_data7, "field 'tv_data7'", TextView.class);
    boundTvData7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views from here on that have no listener are found and cast in one call. They need no bound*
    // field because unbind only has to null the fragment's reference to them.
    target.iv_index = Utils.findRequiredViewAsType(source, R.id.iv_index, "field 'iv_index'", ImageView.class);
    target.cl_title = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'cl_title'", ConstraintLayout.class);
    // cl1 to cl4 are clickable containers whose taps go to clickCL rather than click, which keeps
    // them in a separate handler from the text views.
    view = Utils.findRequiredView(source, R.id.cl1, "field 'cl1' and method 'clickCL1'");
    target.cl1 = Utils.castView(view, R.id.cl1, "field 'cl1'", ConstraintLayout.class);
    boundCl1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCL(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl2, "field 'cl2' and method 'clickCL2'");
    target.cl2 = Utils.castView(view, R.id.cl2, "field 'cl2'", ConstraintLayout.class);
    boundCl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCL(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl3, "field 'cl3' and method 'clickCL3'");
    target.cl3 = Utils.castView(view, R.id.cl3, "field 'cl3'", ConstraintLayout.class);
    boundCl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCL(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl4, "field 'cl4' and method 'clickCL4'");
    target.cl4 = Utils.castView(view, R.id.cl4, "field 'cl4'", ConstraintLayout.class);
    boundCl4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCL(p0);
      }
    });
    // The fields below form four parallel sets of seven views each, with suffix 1 to 4. Adding or
    // renumbering a set means changing both the lookup here and the matching null in unbind.
    target.cl_none = Utils.findRequiredViewAsType(source, R.id.cl_none, "field 'cl_none'", ConstraintLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tv1_banben = Utils.findRequiredViewAsType(source, R.id.tv1_banben, "field 'tv1_banben'", TextView.class);
    target.tv1_name = Utils.findRequiredViewAsType(source, R.id.tv1_name, "field 'tv1_name'", TextView.class);
    target.tv1_type = Utils.findRequiredViewAsType(source, R.id.tv1_type, "field 'tv1_type'", TextView.class);
    // The field name and the layout id differ here: cvAvatar1 is filled from R.id.cv1_teacher, and
    // the description string names the field, not the id.
    target.cvAvatar1 = Utils.findRequiredViewAsType(source, R.id.cv1_teacher, "field 'cvAvatar1'", CircleImageView.class);
    target.tv1_teacher = Utils.findRequiredViewAsType(source, R.id.tv1_teacher, "field 'tv1_teacher'", TextView.class);
    target.tv1_start = Utils.findRequiredViewAsType(source, R.id.tv1_start, "field 'tv1_start'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.tv2_banben = Utils.findRequiredViewAsType(source, R.id.tv2_banben, "field 'tv2_banben'", TextView.class);
    target.tv2_name = Utils.findRequiredViewAsType(source, R.id.tv2_name, "field 'tv2_name'", TextView.class);
    target.tv2_type = Utils.findRequiredViewAsType(source, R.id.tv2_type, "field 'tv2_type'", TextView.class);
    target.cvAvatar2 = Utils.findRequiredViewAsType(source, R.id.cv2_teacher, "field 'cvAvatar2'", CircleImageView.class);
    target.tv2_teacher = Utils.findRequiredViewAsType(source, R.id.tv2_teacher, "field 'tv2_teacher'", TextView.class);
    target.tv2_start = Utils.findRequiredViewAsType(source, R.id.tv2_start, "field 'tv2_start'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.tv3_banben = Utils.findRequiredViewAsType(source, R.id.tv3_banben, "field 'tv3_banben'", TextView.class);
    target.tv3_name = Utils.findRequiredViewAsType(source, R.id.tv3_name, "field 'tv3_name'", TextView.class);
    target.tv3_type = Utils.findRequiredViewAsType(source, R.id.tv3_type, "field 'tv3_type'", TextView.class);
    target.cvAvatar3 = Utils.findRequiredViewAsType(source, R.id.cv3_teacher, "field 'cvAvatar3'", CircleImageView.class);
    target.tv3_teacher = Utils.findRequiredViewAsType(source, R.id.tv3_teacher, "field 'tv3_teacher'", TextView.class);
    target.tv3_start = Utils.findRequiredViewAsType(source, R.id.tv3_start, "field 'tv3_start'", TextView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.tv4_banben = Utils.findRequiredViewAsType(source, R.id.tv4_banben, "field 'tv4_banben'", TextView.class);
    target.tv4_name = Utils.findRequiredViewAsType(source, R.id.tv4_name, "field 'tv4_name'", TextView.class);
    target.tv4_type = Utils.findRequiredViewAsType(source, R.id.tv4_type, "field 'tv4_type'", TextView.class);
    target.cvAvatar4 = Utils.findRequiredViewAsType(source, R.id.cv4_teacher, "field 'cvAvatar4'", CircleImageView.class);
    target.tv4_teacher = Utils.findRequiredViewAsType(source, R.id.tv4_teacher, "field 'tv4_teacher'", TextView.class);
    target.tv4_start = Utils.findRequiredViewAsType(source, R.id.tv4_start, "field 'tv4_start'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zb, "field 'tv_zb' and method 'clickZb'");
    target.tv_zb = Utils.castView(view, R.id.tv_zb, "field 'tv_zb'", TextView.class);
    boundTvZb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lb, "field 'tv_lb' and method 'clickLb'");
    target.tv_lb = Utils.castView(view, R.id.tv_lb, "field 'tv_lb'", TextView.class);
    boundTvLb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card, "field 'tv_card' and method 'clickCard'");
    target.tv_card = Utils.castView(view, R.id.tv_card, "field 'tv_card'", TextView.class);
    boundTvCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The list is bound by the id rv to the field mRecyclerView. Like the other views without a
    // listener, it is nulled in unbind but has no listener to remove.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    // tv_more has a click handler but no field in LearnFragment. This binding's boundClRl is the
    // only reference held.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'click'");
    boundClRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Releases the binding in a fixed order. It marks the binding cleared, nulls every fragment
   * field, detaches listeners from the held views, and only then lets the base class release its
   * part.
   */
  @Override
  public void unbind() {
    LearnFragment target = this.target;
    // A second call finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before any other work means that an exception later in this method still
    // leaves the binding marked as released.
    this.target = null;

    // Nulling these stops the fragment from holding views of a layout that is being torn down. Any
    // fragment code that reads them after unbind sees null.
    target.tv_data1 = null;
    target.tv_data2 = null;
    target.tv_data3 = null;
    target.tv_data4 = null;
    target.tv_data5 = null;
    target.tv_data6 = null;
    target.tv_data7 = null;
    target.iv_index = null;
    target.cl_title = null;
    target.cl1 = null;
    target.cl2 = null;
    target.cl3 = null;
    target.cl4 = null;
    target.cl_none = null;
    target.iv1 = null;
    target.tv1_banben = null;
    target.tv1_name = null;
    target.tv1_type = null;
    target.cvAvatar1 = null;
    target.tv1_teacher = null;
    target.tv1_start = null;
    target.iv2 = null;
    target.tv2_banben = null;
    target.tv2_name = null;
    target.tv2_type = null;
    target.cvAvatar2 = null;
    target.tv2_teacher = null;
    target.tv2_start = null;
    target.iv3 = null;
    target.tv3_banben = null;
    target.tv3_name = null;
    target.tv3_type = null;
    target.cvAvatar3 = null;
    target.tv3_teacher = null;
    target.tv3_start = null;
    target.iv4 = null;
    target.tv4_banben = null;
    target.tv4_name = null;
    target.tv4_type = null;
    target.cvAvatar4 = null;
    target.tv4_teacher = null;
    target.tv4_start = null;
    target.tv_zb = null;
    target.tv_lb = null;
    target.tv_card = null;
    target.mRecyclerView = null;

    // Each listener is an anonymous class that captured target, so the view keeps the fragment
    // reachable until its listener is set back to null. The view is then dropped from this binding
    // as well.
    boundTvData1.setOnClickListener(null);
    boundTvData1 = null;
    boundTvData2.setOnClickListener(null);
    boundTvData2 = null;
    boundTvData3.setOnClickListener(null);
    boundTvData3 = null;
    boundTvData4.setOnClickListener(null);
    boundTvData4 = null;
    boundTvData5.setOnClickListener(null);
    boundTvData5 = null;
    boundTvData6.setOnClickListener(null);
    boundTvData6 = null;
    boundTvData7.setOnClickListener(null);
    boundTvData7 = null;
    boundCl1.setOnClickListener(null);
    boundCl1 = null;
    boundCl2.setOnClickListener(null);
    boundCl2 = null;
    boundCl3.setOnClickListener(null);
    boundCl3 = null;
    boundCl4.setOnClickListener(null);
    boundCl4 = null;
    boundTvZb.setOnClickListener(null);
    boundTvZb = null;
    boundTvLb.setOnClickListener(null);
    boundTvLb = null;
    boundTvCard.setOnClickListener(null);
    boundTvCard = null;
    boundClRl.setOnClickListener(null);
    boundClRl = null;

    // Runs last so the base binding is released only after every field and listener set up in this
    // class is gone.
    super.unbind();
  }
}
