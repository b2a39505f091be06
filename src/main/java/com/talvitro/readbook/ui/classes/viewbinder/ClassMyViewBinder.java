/*
 * Binds each ClassesDataBean to a course row in a multi-type RecyclerView list. onCreateViewHolder
 * inflates list_item_classes_my and lets ButterKnife fill HomeAllViewHolder. onBindViewHolder then
 * loads the cover and teacher images with Glide, picks the edition badge, the start-date text and
 * the status button from the bean, and wires the row click. A click hands the bean's id to the
 * ClassDetailActivity kept since construction. Because holders are recycled across rows, each
 * branch sets both text and background instead of relying on what an earlier row left.
 */
package com.talvitro.readbook.ui.classes.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.classes.ClassesDataBean;
import com.talvitro.readbook.model.bean.home.JingPinIndex;
import com.talvitro.readbook.ui.classes.ClassDetailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;

public class ClassMyViewBinder extends ItemViewBinder<ClassesDataBean, ClassMyViewBinder.HomeAllViewHolder> {

    private ClassDetailActivity mActivity;
    public ClassMyViewBinder(ClassDetailActivity activity) {
        this.mActivity = activity;
    }

    @NonNull
    @Override
    protected HomeAllViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated with attachToRoot false so the RecyclerView, not the inflater, adds the row,
        // while the parent's layout params still apply.
        View view = inflater.inflate(R.layout.list_item_classes_my, parent, false);
        view.setTag(new JingPinIndex());
        return new HomeAllViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull HomeAllViewHolder holder, @NonNull ClassesDataBean index) {
        holder.getAdapterPosition();
        // Image paths from the bean are appended to a fixed asset host. The placeholder shows
        // while loading and stays if the request fails.
        Glide.with(holder.iv1.getContext()).load("https://assets.example/"+index.getCourseImg()).placeholder(R.drawable.bg000).into(holder.iv1);
        Glide.with(holder.cv1_teacher.getContext()).load("https://assets.example/"+index.getImg()).placeholder(R.drawable.default_avatar).into(holder.cv1_teacher);
        String jcversion = index.getJcversion();
        // A null jcversion hides the version badge, so a recycled view drops the last row's badge.
        holder.tvBanben.setVisibility(jcversion!=null ? View.VISIBLE : View.GONE);
        if (jcversion!=null){
            // A comma-separated value means several editions: "人教版,北师大版" splits into 2 parts and
            // shows the 多版本 badge. A single part is matched against the known names. Any other
            // single value falls through to the 定制版 text on the h_rjb background, including "" and
            // "人教版," (split drops the trailing empty part).
            String[] split = jcversion.split(",");
            if (split.length==1){
                if (jcversion.equals("人教版")){
                    holder.tvBanben.setBackgroundResource(R.drawable.h_rjb);
                    holder.tvBanben.setText("人教版");
                }else if (jcversion.equals("通用版")){
                    holder.tvBanben.setBackgroundResource(R.drawable.h_tyb);
                    holder.tvBanben.setText("通用版");
                }else if (jcversion.equals("北师大版")){
                    holder.tvBanben.setBackgroundResource(R.drawable.h_bsd);
                    holder.tvBanben.setText("北师大版");
                }else if (jcversion.equals("人教部编版")){
                    holder.tvBanben.setBackgroundResource(R.drawable.h_rjbbb);
                    holder.tvBanben.setText("人教部编版");
                }else if (jcversion.equals("鲁教版")){
                    holder.tvBanben.setBackgroundResource(R.drawable.h_lujb);
                    holder.tvBanben.setText("鲁教版");
                }else if (jcversion.equals("仁爱版")){
                    holder.tvBanben.setBackgroundResource(R.drawable.h_rab);
                    holder.tvBanben.setText("仁爱版");
                }else if (jcversion.equals("泸科版")){
                    holder.tvBanben.setBackgroundResource(R.drawable.h_ljb);
                    holder.tvBanben.setText("泸科版");
                }else {
                    holder.tvBanben.setBackgroundResource(R.drawable.h_rjb);
                    holder.tvBanben.setText("定制版");
                }
            }else {
                holder.tvBanben.setBackgroundResource(R.drawable.h_dbb);
                holder.tvBanben.setText("多版本");
            }
        }
        holder.tv1_name.setText(index.getCourseName());
        // INVISIBLE rather than GONE keeps the date's space, so the row layout does not shift.
        // Both null and "" count as empty.
        if (TextUtils.isEmpty(index.getCurriculumStart())){
            holder.tv1_type.setVisibility(View.INVISIBLE);
        }else {
            holder.tv1_type.setVisibility(View.VISIBLE);
            holder.tv1_type.setText(index.getCurriculumStart()+"开课");
        }

        // Putting the constant first keeps a null type from throwing. A null type, "1" or any
        // unlisted code lands in the last branch and shows 去上课.
        if ("0".equals(index.getType())){
            holder.tv1_start.setBackgroundResource(R.drawable.bg_btn_gray_dark);
            holder.tv1_start.setText("未开始");
        }else if ("2".equals(index.getType())){
            holder.tv1_start.setBackgroundResource(R.drawable.bg_btn_normal);
            holder.tv1_start.setText("回放生成中");
        }else if ("3".equals(index.getType())){
            holder.tv1_start.setBackgroundResource(R.drawable.bg_btn_normal);
            holder.tv1_start.setText("看回放");
        }else if ("4".equals(index.getType())){
            holder.tv1_start.setBackgroundResource(R.drawable.bg_btn_normal);
            holder.tv1_start.setText("即将开始");
        }else {
            holder.tv1_start.setBackgroundResource(R.drawable.bg_btn_normal);
            holder.tv1_start.setText("去上课");
        }
        holder.tv1_teacher.setText(index.getName());
        // A new listener is set on every bind and replaces the previous one, so a recycled row
        // opens the item it currently shows. The listener captures index, not the adapter
        // position.
        holder.cvParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = index.getId();
                mActivity.loaRoot(id);
            }
        });
    }

    /**
     * The fields stay package-private and non-final because the generated
     * ClassMyViewBinder$HomeAllViewHolder_ViewBinding assigns them directly.
     */
    static class HomeAllViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cv_parent)
        ConstraintLayout cvParent;
        @BindView(R.id.tv1_banben)
        TextView tvBanben;
        @BindView(R.id.iv1)
        ImageView iv1;
        @BindView(R.id.tv1_name)
        TextView tv1_name;
        @BindView(R.id.tv1_type)
        TextView tv1_type;
        @BindView(R.id.cv1_teacher)
        CircleImageView cv1_teacher;
        @BindView(R.id.tv1_teacher)
        TextView tv1_teacher;
        @BindView(R.id.tv1_start)
        TextView tv1_start;
        HomeAllViewHolder(@NonNull View itemView) {
            super(itemView);
            // This must run before onBindViewHolder touches any field, since until then every view
            // field is null.
            ButterKnife.bind(this, itemView);
        }
    }
}
