/*
 * Turns each PlayingBean into one list row for a MultiType adapter. onCreateViewHolder inflates
 * the row layout, and PlayingViewHolder binds its views through ButterKnife. onBindViewHolder then
 * copies the bean's count, name and start time into the texts and wires the start button to the
 * CustomPlayingPopup given at construction.
 */
package com.talvitro.readbook.ui.main.binder;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.main.CustomPlayingPopup;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.main.bean.PlayingBean;

import me.drakeet.multitype.ItemViewBinder;

public class PlayingViewBinder extends ItemViewBinder<PlayingBean, PlayingViewBinder.PlayingViewHolder> {
    private MainFragment mFragment;
    private CustomPlayingPopup mPopup;

    public PlayingViewBinder(MainFragment mFragment, CustomPlayingPopup mPopup) {
        this.mFragment = mFragment;
        this.mPopup = mPopup;
    }

    @NonNull
    @Override
    protected PlayingViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView attaches rows itself; passing the parent
        // still lets the row's layout parameters apply.
        View view = layoutInflater.inflate(R.layout.dialog_playing_item, viewGroup, false);
        return new PlayingViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindViewHolder(@NonNull PlayingViewHolder playingViewHolder, @NonNull PlayingBean playingBean) {
        // The count from getAllCount is joined into a fixed sentence by concatenation, which is
        // why the text-concatenation lint warning is suppressed.
        playingViewHolder.tv_class_count.setText("您有" + playingBean.getAllCount() + "节课程正在直播中");
        playingViewHolder.tv_class_name.setText(playingBean.getName());
        playingViewHolder.tv_class_time.setText(playingBean.getStartTime());
        // A new listener is set on every bind, replacing the one left from the holder's previous
        // bean when rows are recycled.
        playingViewHolder.btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopup.delayDismiss(100);
                playingBean.getCurrId();
            }
        });
    }

    static class PlayingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_class_count)
        TextView tv_class_count;
        @BindView(R.id.tv_class_name)
        TextView tv_class_name;
        @BindView(R.id.tv_class_time)
        TextView tv_class_time;
        @BindView(R.id.btn_start)
        AppCompatButton btn_start;

        /**
         * ButterKnife.bind fills the four annotated fields from itemView, so they are ready before
         * any onBindViewHolder call.
         */
        PlayingViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
