/*
 * Shows the outcome of a submitted question set: the total, correct and wrong counts, a ring that
 * fills in steps toward the correct share of 360 degrees with a matching percent label, and a
 * five-column grid of the graded questions. initViewAndEvent reads everything from the arguments,
 * starts the ring through addTimeMill and fills the grid. A 5 ms interval moves the ring one
 * degree per tick until it reaches the target, then clears itself, and onDestroyView disposes the
 * container. The analysis button replaces this screen with QuestJxFragment at the first question.
 */
package com.talvitro.readbook.ui.questionbank;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.questionbank.adapter.QuestResultViewBinder;
import com.talvitro.readbook.ui.questionbank.bean.QuestAllBean;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentGridLayoutManager;
import com.talvitro.readbook.widget.macgic.CircleProgressBar;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class QueResultFragment extends BaseFragment {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_card)
    RecyclerView rv_card;
    @BindView(R.id.tv_all_count)
    TextView tv_all_count;
    @BindView(R.id.tv_true_count)
    TextView tv_true_count;
    @BindView(R.id.tv_wrong_count)
    TextView tv_wrong_count;

    @BindView(R.id.rx_progress)
    CircleProgressBar progressBar;//圆环
    @BindView(R.id.tv_percent)
    TextView tv_percent;//百分比

    private String titleName;
    private String catalogueIdOrTitleHolderId;
    private String titleHolderTypeId;
    private String objectiveItemNum;
    private String correctNum;
    private String mistakeNum;

    private List<QuestAllBean> questAllBeans;
    /**
     * Current ring angle in degrees, from 0 up to the target. Only the interval observer advances
     * it.
     */
    private int progress = 0;
    /**
     * Holds the single ring timer. It is cleared to stop the ticks and set to null in
     * onDestroyView.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();


    /**
     * The args are the ones QueCardFragment builds: "DATA", the three count strings, both ids and
     * "titleName".
     */
    public static QueResultFragment newInstance(Bundle args) {
        QueResultFragment fragment = new QueResultFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @OnClick(R.id.btn_back)
    void clickback(){
        pop();
    }
    @OnClick(R.id.btn_jx)
    void clickJx(){
        // Index 0 opens the analysis at the first question. The same list, ids and title are
        // passed along, and this screen is popped.
        Bundle bundle = new Bundle();
        bundle.putString("catalogueIdOrTitleHolderId", catalogueIdOrTitleHolderId);
        bundle.putString("titleHolderTypeId", titleHolderTypeId);
        bundle.putString("titleName",titleName);
        bundle.putInt("index", 0);
        bundle.putSerializable("DATA",(Serializable) questAllBeans);
        startWithPop(QuestJxFragment.newInstance(bundle));
    }

    @OnClick(R.id.iv_back)
    void clickBack(){
        pop();
    }
    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quest_result;
    }

    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        questAllBeans = (List<QuestAllBean>) getArguments().getSerializable("DATA");
        catalogueIdOrTitleHolderId = getArguments().getString("catalogueIdOrTitleHolderId");
        titleHolderTypeId = getArguments().getString("titleHolderTypeId");
        objectiveItemNum = getArguments().getString("objectiveItemNum");
        correctNum = getArguments().getString("correctNum");
        mistakeNum = getArguments().getString("mistakeNum");
        titleName = getArguments().getString("titleName");
        tv_title.setText(titleName);

        addTimeMill();

        initRvData();
    }

    private void addTimeMill() {
        // The counts are shown as the server's strings. They must be integer text, since parseInt
        // below reads them.
        tv_all_count.setText(objectiveItemNum);
        tv_true_count.setText(correctNum);
        tv_wrong_count.setText(mistakeNum);
        // The ticks count up from here; a score of 0 has none.
        tv_percent.setText("0%");

        // Target angle. With 7 correct of 10, percent is 70 and maxProgress is 70*360/100 = 252;
        // with 2 of 3, integer division gives 66 and then 237. A total of "0" skips the division
        // and leaves the target at 0.
        int maxProgress = 0;
        if(!"0".equals(objectiveItemNum)){
            int percent = Integer.parseInt(correctNum)*100/Integer.parseInt(objectiveItemNum);
            maxProgress = percent * 360/100;
        }

        // clear drops any earlier timer before the new one is added.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable.add(
            //间隔
            Observable.interval(0, 5L,TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(getObserver(maxProgress))
            );
        }
    }


    private DisposableObserver getObserver(final int maxPro) {
        return new DisposableObserver<Object>() {
            @Override
            public void onNext(Object aLong) {
                // One degree per tick, so 252 degrees takes 252 ticks, about 1.26 s at the 5 ms
                // period.
                if (progress < maxPro) {
                    ++progress;
                    // The bound views are null after unbind, so each one is checked before use.
                    if (progressBar != null) {
                        progressBar.update(progress);
                    }
                    if (tv_percent != null) {
                        // The text is recomputed from degrees, rounded up, so the last tick shows
                        // the percent computed above (277 degrees: 77%).
                        int percent = (progress * 100 + 359) / 360;
                        tv_percent.setText(percent+"%");
                    }
                } else {
                    // Reaching the target stops the interval; with a target of 0 this happens on
                    // the first tick.
                    mCompositeDisposable.clear();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
    }

    private void initRvData() {
        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(_mActivity, 5);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return 1;
            }
        });
        rv_card.setLayoutManager(layoutManager);
        CommonAdapter adapter = new CommonAdapter();
        // Besides this fragment, the result binder gets both ids and the title.
        adapter.register(QuestAllBean.class, new QuestResultViewBinder(this,catalogueIdOrTitleHolderId,titleHolderTypeId,titleName));
        rv_card.addItemDecoration(new QuestCardDecoration());
        rv_card.setAdapter(adapter);
        adapter.setItems(questAllBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Disposing before super stops the ticks before the views go away. Once the field is null,
        // addTimeMill's check skips creating a timer.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
        super.onDestroyView();
    }
}
