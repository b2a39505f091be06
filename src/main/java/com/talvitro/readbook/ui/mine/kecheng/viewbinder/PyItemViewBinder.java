/*
 * Draws one course row in a multitype list from a PyItemBean and opens the course detail page when
 * the row is tapped. onCreateViewHolder inflates list_item_py_class, and the holder's constructor
 * binds the row's views. onBindViewHolder loads two images from a fixed host plus relative paths,
 * fills the labels and a read-only progress bar, shows the last-played marker, and installs the
 * click handler. The click path uses the fragment passed to the one-argument constructor, and that
 * fragment's parent must be a MainFragment.
 */
package com.talvitro.readbook.ui.mine.kecheng.viewbinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.pyclass.PyDetailFragment;
import com.talvitro.readbook.ui.pyclass.bean.PyItemBean;

import de.hdodenhof.circleimageview.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;

public class PyItemViewBinder extends ItemViewBinder<PyItemBean, PyItemViewBinder.PyItemViewHolder> {

    /**
     * Host fragment that the click handler uses to find or build the detail page and to reach its
     * parent. With the no-argument constructor it stays null.
     */
    private BaseFragment mFragment;

    public PyItemViewBinder() {
    }

    public PyItemViewBinder(BaseFragment mFragment) {
        this.mFragment = mFragment;
    }

    @NonNull
    @Override
    protected PyItemViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView attaches the row itself. Passing the
        // parent still gives the row correct layout params.
        View view = layoutInflater.inflate(R.layout.list_item_py_class, viewGroup, false);
        return new PyItemViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull PyItemViewHolder holder, @NonNull PyItemBean pyItemBean) {
        // Both image loads center-crop and show R.drawable.bacg if the load fails. Each image URL
        // is the fixed host followed by the bean's relative path.
        Glide.with(holder.iv_bg).load("https://oss.app.example/" + pyItemBean.getImgUrlPC()).apply(RequestOptions.centerCropTransform().error(R.drawable.bacg)).into(holder.iv_bg);
        Glide.with(holder.iv_teacher).load("https://oss.app.example/" + pyItemBean.getImgUrl()).apply(RequestOptions.centerCropTransform().error(R.drawable.bacg)).into(holder.iv_teacher);
        holder.tv_name.setText(pyItemBean.getName());
        String overTime = pyItemBean.getOverTime();
        // Keeps only the first 10 characters of overTime. A 19-character value shows characters
        // 0–9. A null or shorter value clears the label, so a recycled row drops the old date.
        if (overTime != null && overTime.length() >= 10) {
            String expiryText = "有效期至" + overTime.substring(0, 10);
            holder.tv_end_time.setText(expiryText);
        } else {
            holder.tv_end_time.setText("");
        }

        holder.tv_teacher.setText(pyItemBean.getTeacherName());
        holder.tv_kk_jd.setText("学习进度： " + pyItemBean.getSchedule() + "%");
        holder.seekBar.setMax(100);
        // Schedule is shown as text and also parsed as an int. For example, "45" shows "学习进度： 45%"
        // and fills 45 of 100. A non-numeric value throws NumberFormatException here.
        holder.seekBar.setProgress(Integer.parseInt(pyItemBean.getSchedule()));
        // Disabling the bar stops the user from dragging it, so it only shows progress.
        holder.seekBar.setEnabled(false);
        // A lastPlay of "1" shows tv_title. INVISIBLE, rather than GONE, keeps the label's space,
        // so rows keep the same height.
        if ("1".equals(pyItemBean.getLastPlay())) {
            holder.tv_title.setVisibility(View.VISIBLE);
        } else {
            holder.tv_title.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("pyId", pyItemBean.getId());
                // If findFragment returns an existing detail page, its arguments are replaced with
                // the new pyId. Otherwise a new page is built from the same bundle.
                PyDetailFragment pyDetailFragment = mFragment.findFragment(PyDetailFragment.class);
                if (pyDetailFragment == null) {
                    pyDetailFragment = PyDetailFragment.newInstance(bundle);
                } else {
                    pyDetailFragment.setArguments(bundle);
                }
                // The cast requires mFragment's parent to be a MainFragment. The detail page is
                // started from that parent, not from mFragment itself.
                MainFragment parentFragment = (MainFragment) mFragment.getParentFragment();
                parentFragment.start(pyDetailFragment, 2);
            }
        });
    }

    static class PyItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_bg)
        ImageView iv_bg;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_end_time)
        TextView tv_end_time;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.seekBar)
        SeekBar seekBar;
        @BindView(R.id.iv_teacher)
        CircleImageView iv_teacher;
        @BindView(R.id.tv_teacher)
        TextView tv_teacher;
        @BindView(R.id.tv_kk_jd)
        TextView tv_kk_jd;

        PyItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
