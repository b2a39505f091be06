/*
 * Holds the view references of one "my class" row for MyClassViewBinder.MyClassViewHolder. The
 * constructor looks up seven views in the row by id: a background image, a progress bar and five
 * text labels. It stores each one in the holder. unbind releases them once, clearing target first
 * so a second call throws. Any missing id or mismatched type makes the constructor throw.
 */
package com.talvitro.readbook.ui.mine.kecheng.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

public class MyClassViewBinder$MyClassViewHolder_ViewBinding implements Unbinder {
    private MyClassViewBinder.MyClassViewHolder target;

    @UiThread
    public MyClassViewBinder$MyClassViewHolder_ViewBinding(MyClassViewBinder.MyClassViewHolder target, View source) {
        this.target = target;

        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_cla_count = Utils.findRequiredViewAsType(source, R.id.tv_cla_count, "field 'tv_cla_count'", TextView.class);
        target.tv_kk_time = Utils.findRequiredViewAsType(source, R.id.tv_kk_time, "field 'tv_kk_time'", TextView.class);
        target.tv_kk_jd = Utils.findRequiredViewAsType(source, R.id.tv_kk_jd, "field 'tv_kk_jd'", TextView.class);
    }

    /**
     * Nulling the fields lets the holder drop its views. The earlier target check stops a double
     * unbind.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyClassViewBinder.MyClassViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_bg = null;
        target.tv_end_time = null;
        target.seekBar = null;
        target.tv_name = null;
        target.tv_cla_count = null;
        target.tv_kk_time = null;
        target.tv_kk_jd = null;
    }
}
