/*
 * Holds the view references of one class-card row for CardClassBinder.CardViewHolder. The
 * constructor looks up ten views in the inflated row by id and writes each one into the matching
 * holder field. unbind later sets those fields back to null. Construction must come first, and
 * unbind may run only once.
 */
package com.talvitro.readbook.ui.mine.kecheng.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.widget.macgic.AutoFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class CardClassBinder$CardViewHolder_ViewBinding implements Unbinder {
    private CardClassBinder.CardViewHolder target;

    /**
     * Each lookup goes through ButterKnife's Utils.findRequiredViewAsType, which throws if the id
     * is missing from source or the view has another type. The string argument names the field in
     * that error. The layout therefore has to contain every one of these ids, including cv_teacher
     * as a CircleImageView.
     */
    @UiThread
    public CardClassBinder$CardViewHolder_ViewBinding(CardClassBinder.CardViewHolder target, View source) {
        this.target = target;

        target.cvParent = Utils.findRequiredViewAsType(source, R.id.cv_parent, "field 'cvParent'", CardView.class);
        target.tvBanben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tvBanben'", TextView.class);
        target.tvClaName = Utils.findRequiredViewAsType(source, R.id.tv_cla_name, "field 'tvClaName'", TextView.class);
        target.aflLayout = Utils.findRequiredViewAsType(source, R.id.afl, "field 'aflLayout'", AutoFlowLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tv_bm_count = Utils.findRequiredViewAsType(source, R.id.tv_bm_count, "field 'tv_bm_count'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.cv_teacher, "field 'ivAvatar'", CircleImageView.class);
        target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
        target.tv_bm = Utils.findRequiredViewAsType(source, R.id.tv_bm, "field 'tv_bm'", TextView.class);
        target.iv_bm = Utils.findRequiredViewAsType(source, R.id.iv_bm, "field 'iv_bm'", ImageView.class);
    }

    /**
     * Clearing this.target before the fields makes a second call fail at the null check, so
     * bindings are never cleared twice without notice.
     */
    @Override
    @CallSuper
    public void unbind() {
        CardClassBinder.CardViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cvParent = null;
        target.tvBanben = null;
        target.tvClaName = null;
        target.aflLayout = null;
        target.tvTime = null;
        target.tv_bm_count = null;
        target.ivAvatar = null;
        target.tvTeacher = null;
        target.tv_bm = null;
        target.iv_bm = null;
    }
}
