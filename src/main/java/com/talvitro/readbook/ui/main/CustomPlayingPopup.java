/*
 * Centered popup that lists courses in a horizontal RecyclerView. The items passed in go to a
 * MultiTypeAdapter, where each PlayingBean is drawn by PlayingViewBinder. The binder receives both
 * the hosting MainFragment and this popup, so a row can act on the fragment and close the popup.
 */
package com.talvitro.readbook.ui.main;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.main.bean.PlayingBean;
import com.talvitro.readbook.ui.main.binder.PlayingViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 正在直播的课程：一行一节课，左右滑动切换；点"进入"关闭弹窗
 */
public class CustomPlayingPopup extends CenterPopupView {
    /**
     * Held only to pass to PlayingViewBinder; the popup never calls it itself.
     */
    private MainFragment mFragment;
    private Items mDatas;

    public CustomPlayingPopup(@NonNull Context context, MainFragment fragment, Items datas) {
        super(context);
        this.mFragment = fragment;
        this.mDatas = datas;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_playing;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.rv_playing);
        // The horizontal orientation makes rows sit side by side, which is what lets the user
        // swipe between courses.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new PlayingDecoration());
        MultiTypeAdapter adapter = new MultiTypeAdapter(mDatas);
        // Only PlayingBean is registered, so an item of any other class in mDatas would have no
        // binder.
        adapter.register(PlayingBean.class, new PlayingViewBinder(mFragment, this));
        recyclerView.setAdapter(adapter);
    }
}
