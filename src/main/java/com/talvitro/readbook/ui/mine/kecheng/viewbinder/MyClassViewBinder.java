/*
 * Shows one of the user's enrolled classes as a list row with a cover image, lesson count, watch
 * progress, start time and expiry date. The row layout is inflated once per holder, and
 * ButterKnife binds the holder's views. onBindViewHolder then turns the string fields of a
 * ClassDataBean into display text and progress values on every bind. Numeric fields are parsed
 * from strings, and date fields are cut by fixed character positions, so the bean's values must
 * match those formats.
 */
package com.talvitro.readbook.ui.mine.kecheng.viewbinder;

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
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.classes.ClassDataBean;
import com.talvitro.readbook.model.bean.home.HomeItemBean;
import com.talvitro.readbook.ui.main.MainFragment;
import com.common.util.Utils;
import com.tamsiree.rxkit.RxDataTool;

import me.drakeet.multitype.ItemViewBinder;
import me.yokeyword.fragmentation.SupportActivity;

public class MyClassViewBinder extends ItemViewBinder<ClassDataBean, MyClassViewBinder.MyClassViewHolder> {

    private SupportActivity _mActivity;
    private int type;

    public MyClassViewBinder(SupportActivity activity,int type) {
        _mActivity = activity;
        this.type =type;
    }


    @NonNull
    @Override
    protected MyClassViewBinder.MyClassViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_my_class, parent, false);
        root.setTag(new HomeItemBean());
        return new MyClassViewBinder.MyClassViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull MyClassViewBinder.MyClassViewHolder holder, @NonNull ClassDataBean classBean) {

        String bg = classBean.getImg();
        // The load is scoped to the image view, so Glide cancels an earlier request on this
        // recycled view and ties the request to the view's lifecycle.
        Glide.with(holder.iv_bg).load("https://cwktong4.obs.cn-north-4.myhuaweicloud.com/" + bg).into(holder.iv_bg);
        holder.tv_cla_count.setText("共" + classBean.getTotalPlay() + "讲");
        // The total and played counts must be numeric strings. A null or non-numeric value makes
        // Integer.parseInt throw NumberFormatException during binding.
        holder.seekBar.setMax(Integer.parseInt(classBean.getTotalPlay()));
        holder.seekBar.setProgress(Integer.parseInt(classBean.getAlreadyPlay()));
        // The bar only displays progress, so it is disabled to stop the user from dragging it.
        holder.seekBar.setEnabled(false);
        int a = Integer.parseInt(classBean.getAlreadyPlay());
        int b = Integer.parseInt(classBean.getTotalPlay());
        // Integer division rounds down. For example, a=3 and b=8 give 300/8 = 37, shown as "37%".
        // A total of zero shows 0% rather than dividing by zero.
        int baifenbi = b == 0 ? 0 : (a * 100) / b;
        holder.tv_kk_jd.setText("开课进度" + baifenbi + "%");
        String name = classBean.getCourseName();
        holder.tv_name.setText(name);
        // An empty or null start time hides the label with INVISIBLE, which keeps its space in the
        // layout.
        if(RxDataTool.isNullString(classBean.getCurriculumStart())){
            holder.tv_kk_time.setVisibility(View.INVISIBLE);
        }else{
            holder.tv_kk_time.setVisibility(View.VISIBLE);
            String startTime = classBean.getCurriculumStart();
            if(!RxDataTool.isNullString(startTime)){
                String xingqi = Utils.getChineseWeekDay(startTime);
                // This assumes a "yyyy-MM-dd HH:mm..." layout of at least 16 characters.
                // Characters 5–9 give "MM-dd" and 11–15 give "HH:mm", with the weekday between
                // them. A shorter value throws StringIndexOutOfBoundsException.
                startTime = startTime.substring(5,10)+" "+xingqi+startTime.substring(11,16)+"开课";
            }
            holder.tv_kk_time.setText(startTime);
        }

        String endTime = classBean.getOverTime();
        // Values of at least 10 characters show their first 10, the date part. Any other value
        // clears the label, so a recycled row drops the previous course's date.
        if (endTime!=null&&endTime.length()>=10){
            endTime = endTime.substring(0, 10);
            endTime = "有效期至"+endTime;
            holder.tv_end_time.setText(endTime);
        }else{
            holder.tv_end_time.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String id = classBean.getId();
                MainFragment mainFragment = _mActivity.findFragment(MainFragment.class);
            }
        });
    }

    static class MyClassViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg)
        ImageView iv_bg;
        @BindView(R.id.tv_end_time)
        TextView tv_end_time;
        @BindView(R.id.seekBar)
        SeekBar seekBar;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_cla_count)
        TextView tv_cla_count;
        @BindView(R.id.tv_kk_time)
        TextView tv_kk_time;
        @BindView(R.id.tv_kk_jd)
        TextView tv_kk_jd;

        /**
         * Each id must exist in list_item_my_class with the declared view type, or binding throws.
         */
        MyClassViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
