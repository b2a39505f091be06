/*
 * Renders an XLYBean challenge as a card with its name, end time and participant count, plus a
 * state shown as either an action button or a status icon. onBindViewHolder picks one of three
 * states in a fixed order: finished when the user's topic count reaches the total, running while
 * the parsed end time is still in the future, and ended otherwise. Taps open XLYDetailFragment
 * through the list fragment, passing the bean id with 1 for an ended challenge and 0 for the other
 * states.
 */
package com.talvitro.readbook.ui.xunlianying.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.xly.XLYBean;
import com.talvitro.readbook.model.bean.xqcp.XqDataBean;
import com.talvitro.readbook.ui.xunlianying.XLYDetailFragment;
import com.talvitro.readbook.ui.xunlianying.XLYListFragment;
import com.common.util.DateUtil;

import me.drakeet.multitype.ItemViewBinder;

public class XLYViewBinder extends ItemViewBinder<XLYBean, XLYViewBinder.XlyViewHolder> {
    /**
     * Must be non-null, because every click listener set in onBindViewHolder calls start on it.
     */
    private XLYListFragment fragment;

    public XLYViewBinder(XLYListFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    protected XlyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_xly, parent, false);
        // Each inflated card gets its own XqDataBean as the root view's tag.
        root.setTag(new XqDataBean());
        return new XlyViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull XlyViewHolder holder, @NonNull XLYBean xlyBean) {
        String endTime = xlyBean.getEndTime();
        // Parsed with the same pattern as the displayed text. The result is compared with the
        // current wall-clock time in milliseconds to tell a running challenge from an ended one.
        long endTimeLong = DateUtil.formatTimeString(endTime, "yyyy-MM-dd HH:mm");
        long currentTimeMillis = System.currentTimeMillis();
        holder.tv_name.setText(xlyBean.getName());
        holder.tv_end_time.setText("闯关截止时间：" + endTime);
        holder.tv_people_count.setText(xlyBean.getJoinNum() + "人参与");
        int myTopicNum = xlyBean.getMyTopicNum();
        // Completion is checked before the time, so a finished challenge shows the complete icon
        // even past its end time. For example, topicNum 10 with myTopicNum 10 is finished, while
        // myTopicNum 3 after the end time is ended. A topicNum of 0 counts as finished with no
        // answers.
        if (myTopicNum >= xlyBean.getTopicNum()) {
            //已完成
            holder.btn_start.setVisibility(View.INVISIBLE);
            holder.tv_is_start.setVisibility(View.INVISIBLE);
            // Every branch sets the button, label and icon visibility and the card's click listener.
            // A recycled card therefore carries no state over from an earlier bind.
            holder.iv_type.setVisibility(View.VISIBLE);
            holder.iv_type.setImageResource(R.drawable.xly_ic_complete);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int id = xlyBean.getId();
                    fragment.start(XLYDetailFragment.newInstance(id, 0));
                }
            });
        } else if (endTimeLong > currentTimeMillis) {
            //进行中
            holder.btn_start.setVisibility(View.VISIBLE);
            holder.iv_type.setVisibility(View.INVISIBLE);
            // A count of 0 means nothing is answered yet, so the button gets the first label and
            // tv_is_start stays hidden. Any progress switches the label and shows tv_is_start.
            if (myTopicNum == 0) {
                holder.btn_start.setText("开始");
                holder.tv_is_start.setVisibility(View.INVISIBLE);
            } else {
                holder.btn_start.setText("继续");
                holder.tv_is_start.setVisibility(View.VISIBLE);
            }
            holder.btn_start.setVisibility(View.VISIBLE);
            // Button and card open the same detail screen with mode 0, so tapping either one
            // behaves alike.
            holder.btn_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int id = xlyBean.getId();
                    fragment.start(XLYDetailFragment.newInstance(id, 0));
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int id = xlyBean.getId();
                    fragment.start(XLYDetailFragment.newInstance(id, 0));

                }
            });
        } else {
            //已结束
            holder.btn_start.setVisibility(View.INVISIBLE);
            holder.tv_is_start.setVisibility(View.INVISIBLE);
            holder.iv_type.setVisibility(View.VISIBLE);
            holder.iv_type.setImageResource(R.drawable.xly_ic_end);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int id = xlyBean.getId();
                    // Ended challenges are the only case that passes 1 as the second argument.
                    fragment.start(XLYDetailFragment.newInstance(id, 1));
                }
            });
        }

    }

    static class XlyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_is_start)
        TextView tv_is_start;
        @BindView(R.id.tv_end_time)
        TextView tv_end_time;
        @BindView(R.id.tv_people_count)
        TextView tv_people_count;
        @BindView(R.id.btn_start)
        AppCompatButton btn_start;
        @BindView(R.id.iv_type)
        AppCompatImageView iv_type;

        XlyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
