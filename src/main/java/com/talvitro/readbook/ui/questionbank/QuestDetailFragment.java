/*
 * Shows a set of quiz questions fetched by a filter, one per page in a horizontally snapping
 * pager, with a strip of numbered chips above it. initViewAndEvent reads the filter from the
 * arguments and builds both lists in initRv. initData then posts the filter and parses the reply
 * into one chip and one question bean per entry, so index i names the same question in both lists.
 * The field prePos holds the shown index. Swiping, the continue button and XLYItemEvent each move
 * it, then update the chip highlight, the collect star, the floating button and the button label.
 * On the last question the button submits every answer and replaces this screen with the result
 * screen.
 */
package com.talvitro.readbook.ui.questionbank;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.event.XLYItemEvent;
import com.talvitro.readbook.ui.questionbank.adapter.QuestAdapter;
import com.talvitro.readbook.ui.questionbank.adapter.QuestAllAdapter;
import com.talvitro.readbook.ui.questionbank.adapter.QuestItemViewBinder;
import com.talvitro.readbook.ui.questionbank.bean.QuestAllBean;
import com.talvitro.readbook.ui.questionbank.bean.QuestTitleBean;
import com.talvitro.readbook.ui.questionbank.bean.QuestXxBean;
import com.talvitro.readbook.ui.questionbank.pop.QuestAiPopup;
import com.talvitro.readbook.ui.questionbank.pop.QuestJcPopup;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.widget.adapter.CenterLayoutManager;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.DeTitleDecoration;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Owns two lists that must stay index-aligned: the chip strip in rvTm and the question pages in
 * rv_detail.
 */
public class QuestDetailFragment extends BaseFragment {
    /**
     * Horizontal strip of numbered chips, one per question, centred by layoutManager.
     */
    @BindView(R.id.rv_tm)
    RecyclerView rvTm;
    /**
     * Chip adapter whose items are QuestTitleBean entries; the selected chip marks the shown
     * question and isAnswer marks answered ones.
     */
    private CommonAdapter mAdapter;
    /**
     * Page adapter whose data are QuestAllBean entries in server order; its size decides when the
     * continue button turns into submit.
     */
    private QuestAllAdapter questAdapter;
    @BindView(R.id.rv_detail)
    RecyclerView rv_detail;
    /**
     * Index of the question on screen, shared by the chip strip, the pager, the header star and
     * every click handler that reads the current question.
     */
    private int prePos;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.btn_continue)
    AppCompatButton btn_continue;
    @BindView(R.id.iv_star)
    ImageView iv_star;

    @BindView(R.id.fb_jk)
    FloatingActionButton fb_jk;

    /**
     * The four filter values below come from the arguments and are sent with the fetch; the first
     * two also go with submit, collect and the card screen.
     */
    private String titleHolderTypeId;
    private String catalogueIdOrTitleHolderId;
    private String questionTypeIds;
    private String numId;

    private String titleName;
    /**
     * Expects string arguments titleHolderTypeId, catalogueIdOrTitleHolderId, questionTypeIds,
     * numId and titleName; only the first two are always put into the fetch request.
     */
    public static QuestDetailFragment newInstance(Bundle bundle) {
        QuestDetailFragment fragment = new QuestDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quest_detail;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    /**
     * Kept as a field because the scroll listener, onEvent and clickContinue all scroll the strip
     * through it.
     */
    private CenterLayoutManager layoutManager;

    @Override
    protected void initViewAndEvent() {

        // Switches the status bar to dark icons for this screen's light header.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Registered here and unregistered in onDestroyView, so XLYItemEvent jumps only reach a
        // live view.
        EventBus.getDefault().register(this);

        // getArguments() is used without a null check, so this screen must be created through
        // newInstance with a bundle.
        titleHolderTypeId = getArguments().getString("titleHolderTypeId");
        catalogueIdOrTitleHolderId = getArguments().getString("catalogueIdOrTitleHolderId");
        questionTypeIds = getArguments().getString("questionTypeIds");
        numId = getArguments().getString("numId");
        // Starts on the first question, which matches the chip that initData marks selected at
        // index 0.
        prePos = 0;
        titleName = getArguments().getString("titleName");
        tv_title.setText(titleName);
        // The adapters must exist before initData, whose callbacks write into both of them.
        initRv();
        initData();
    }


    private void initRv() {
        layoutManager = new CenterLayoutManager(getContext(), CenterLayoutManager.HORIZONTAL, false);
        rvTm.setLayoutManager(layoutManager);
        rvTm.addItemDecoration(new DeTitleDecoration());
        mAdapter = new CommonAdapter();
        mAdapter.register(QuestTitleBean.class, new QuestItemViewBinder());

        // The strip's item animator then has change animations turned off, so the full refresh
        // done on each selection change redraws the chips without a cross-fade.
        rvTm.setAdapter(mAdapter);

        ((SimpleItemAnimator) rvTm.getItemAnimator()).setSupportsChangeAnimations(false);

        // 设置线性布局
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, false);
        // The pager gets its own linear manager; layoutManager stays with the strip.
        rv_detail.setLayoutManager(manager);
        questAdapter = new QuestAllAdapter();
        rv_detail.setAdapter(questAdapter);

        // Snapping makes each question fill one page, so the snapped view gives the shown index
        // when scrolling stops.
        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rv_detail);
        // Resyncs the header only after a swipe settles, not on every scrolled pixel.
        rv_detail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the idle state is handled, when the snap has finished and the page under
                // the helper is final.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取当前snapView
                    View snapView = snapHelper.findSnapView(manager);
                    //更新标题位置
                    if (layoutManager == null || snapView == null)
                        return;
                    // getPosition reads the index from the snapped view's layout params, so the
                    // strip's manager can return a pager index here; that index is reused for the
                    // chip list because both lists are aligned.
                    int position = layoutManager.getPosition(snapView);
                    // A swipe that settles back on the same page changes nothing.
                    if (prePos != position) {

                        // Scrolls the strip to the new chip, clears the old chip's selection,
                        // stores the new index and selects its chip before one full refresh.
                        layoutManager.smoothScrollToPosition(rvTm, new RecyclerView.State(), position);
                        ((QuestTitleBean) mAdapter.getItems().get(prePos)).setSelect(false);
                        prePos = position;
                        ((QuestTitleBean) mAdapter.getItems().get(prePos)).setSelect(true);
                        mAdapter.notifyDataSetChanged();


                        // The star shows the empty icon when collect is "0" and the filled one
                        // otherwise, for example "1" or null.
                        QuestAllBean bean = (QuestAllBean) questAdapter.getData().get(position);
                        if ("0".equals(bean.getCollect())) {
                            iv_star.setImageResource(R.drawable.img_star);
                        } else {
                            iv_star.setImageResource(R.drawable.ha_star_fu);
                        }

                        // The floating button is kept in the layout but hidden when the question
                        // has no currs object, so the header does not shift.
                        if (bean.getCurrs() == null) {
                            fb_jk.setVisibility(View.INVISIBLE);
                        } else {
                            fb_jk.setVisibility(View.VISIBLE);
                        }

                        // Example: with 10 questions, settling on index 9 shows the submit label
                        // and any lower index shows the next-question label.
                        if (prePos == questAdapter.getData().size() - 1) {
                            btn_continue.setText("提交");
                        } else {
                            btn_continue.setText("下一题");
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        // Handles taps on option rows inside a page; the adapter passed in is the page's option
        // adapter, whose data are QuestXxBean entries.
        questAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                QuestAdapter qAdapter = (QuestAdapter) adapter;
                QuestXxBean bean = qAdapter.getData().get(position);
                // parentIndex was set to the question's index during parsing, which finds the
                // question bean and its chip without looking at prePos.
                int parentIndex = bean.getParentIndex();

                QuestAllBean aBean = (QuestAllBean) questAdapter.getData().get(parentIndex);
                // selectIndex is the option last chosen for a single-choice question; it is 0 both
                // when option 0 is chosen and when nothing is.
                int selectIndex = aBean.getSelectIndex();

                QuestTitleBean titleBean = (QuestTitleBean) mAdapter.getItems().get(parentIndex);
                // Question type "1" allows one option at a time; type "2" allows several; other
                // types only get the refresh at the end.
                if ("1".equals(aBean.getQuestionTypeId())) {
                    // Tapping a chosen option unchooses it, so a second tap on the same row clears
                    // the answer.
                    bean.setSelect(!bean.isSelect());

                    // Clears the earlier choice when another row is tapped; the size check keeps a
                    // stale index from running past a shorter option list. Example: option 2 is
                    // chosen and option 0 is tapped, so option 2 is cleared and selectIndex
                    // becomes 0.
                    if (selectIndex != position && selectIndex < qAdapter.getData().size()) {
                        qAdapter.getData().get(selectIndex).setSelect(false);
                    }


                    // A chosen option marks the chip answered and stores its option letter as the
                    // answer; unchoosing resets the chip, the index and the stored answer.
                    if (bean.isSelect()) {
                        titleBean.setIsAnswer("1");
                        aBean.setSelectIndex(position);
                        aBean.setSelectIds(bean.getOption());
                        qAdapter.refreshSelectId(bean.getOption());
                    } else {
                        titleBean.setIsAnswer("0");
                        aBean.setSelectIndex(0);
                        aBean.setSelectIds(null);
                        qAdapter.refreshSelectId("");
                    }
                } else if ("2".equals(aBean.getQuestionTypeId())) {
                    // Multi-choice toggles only the tapped row, then rebuilds the answer from
                    // every selected option in list order.
                    bean.setSelect(!bean.isSelect());

                    StringBuilder sbuild = new StringBuilder();
                    List<QuestXxBean> list = aBean.getOptionList();
                    // The loop walks aBean's own option list, which is assumed to hold the same
                    // objects that the option adapter shows.
                    for (QuestXxBean xxBean : list) {
                        if (xxBean.isSelect()) {
                            sbuild.append(xxBean.getOption());
                            sbuild.append(",");
                        }

                    }

                    // The trailing comma is cut off. Example: A and C are selected, the builder
                    // holds "A,C," and "A,C" is stored and passed to the adapter.
                    if (sbuild.length() > 0) {
                        titleBean.setIsAnswer("1");
                        aBean.setSelectIds(sbuild.substring(0, sbuild.length() - 1));
                        qAdapter.refreshSelectId(sbuild.substring(0, sbuild.length() - 1));
                    } else {
                        // With nothing selected, the chip goes back to unanswered and the stored
                        // answer becomes null, which submit sends as the missing userResult.
                        titleBean.setIsAnswer("0");
                        aBean.setSelectIds(null);
                        qAdapter.refreshSelectId("-1");
                    }

                }
                // Rebinds every option row with a payload, so rows can update their selection
                // state without a full rebind.
                qAdapter.notifyItemRangeChanged(0, qAdapter.getData().size(), 120);
            }
        });

    }

    private void initData() {

        // No subscribeOn is set, so this block runs on the subscribing thread and only starts the
        // async request; the callback pushes the body in with onNext or the failure in with
        // onError.
        Observable.create((ObservableOnSubscribe<String>) e -> {

            JSONObject params = new JSONObject();
            params.put("titleHolderTypeId", titleHolderTypeId);
            params.put("catalogueIdOrTitleHolderId", catalogueIdOrTitleHolderId);
            // The optional filters are sent only when they are non-blank.
            if (!RxDataTool.isNullString(questionTypeIds)) {
                params.put("questionTypeIds", questionTypeIds);
            }
            if (!RxDataTool.isNullString(numId)) {
                params.put("numId", numId);
            }

            PostRequest postRequest = OkGo.<String>post("https://api.example/questionBank/getQuestionBankQuestionByFilter").upJson(params.toJSONString());
            postRequest.execute(new JsonCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    e.onNext(response.body());
                }

                @Override
                public void onError(Response<String> response) {
                    e.onError(response.getException());
                }
            });


        }).observeOn(Schedulers.io()).map(new Function<String, List<MultiItemEntity>>() {
            // Runs on the io scheduler after observeOn. A blank body or a non-zero status yields
            // an empty list, and a status of 0 turns each entry of data into a chip plus a
            // question bean.
            @Override
            public List<MultiItemEntity> apply(String s) throws Exception {
                List<MultiItemEntity> list = new ArrayList<>();
                if (!RxDataTool.isNullString(s)) {
                    JSONObject obj = JSON.parseObject(s);
                    if (obj.getIntValue("status") == 0) {

                        if (obj != null) {
                            JSONArray questions = obj.getJSONArray("data");
                            if (questions != null) {
                                Items items = new Items();
                                // The chip and the question for entry i are built in the same
                                // pass, which keeps the two lists aligned by index.
                                for (int i = 0; i < questions.size(); i++) {

                                    /**
                                     * 题号
                                     */
                                    QuestTitleBean qBean = new QuestTitleBean();
                                    // Chips are numbered from 1, so the third question (i = 2)
                                    // gets id and name "3".
                                    qBean.setId(String.valueOf(i + 1));
                                    qBean.setName(String.valueOf(i + 1));
                                    // Only the first chip starts selected, in line with prePos
                                    // being 0.
                                    if (i == 0) {
                                        qBean.setSelect(true);
                                    } else {
                                        qBean.setSelect(false);
                                    }
                                    // Every chip starts unanswered; option taps set it to "1".
                                    qBean.setIsAnswer("0");
                                    items.add(qBean);

                                    /**
                                     * 题型
                                     */
                                    JSONObject questionJson = questions.getJSONObject(i);
                                    String questionId = questionJson.getString("questionId");
                                    String topic = questionJson.getString("topic");
                                    String questionTypeId = questionJson.getString("questionTypeId");
                                    String questionTypeName = questionJson.getString("questionTypeName");
                                    String collect = questionJson.getString("collect");

                                    QuestAllBean bean = new QuestAllBean();
                                    bean.setQuestionId(questionId);
                                    bean.setTopic(topic);
                                    bean.setQuestionTypeId(questionTypeId);
                                    bean.setQuestionTypeName(questionTypeName);
                                    bean.setCollect(collect);

                                    // currs is kept only when present, and its absence later hides
                                    // the floating button and blocks clickFbJk.
                                    JSONObject curs = questionJson.getJSONObject("currs");
                                    if (curs != null) {
                                        bean.setCurrs(curs);
                                    }

                                    JSONArray optionList = questionJson.getJSONArray("optionList");
                                    if (optionList != null) {
                                        List<QuestXxBean> options = new ArrayList<>();
                                        for (int j = 0; j < optionList.size(); j++) {
                                            JSONObject optionJson = optionList.getJSONObject(j);
                                            String option = optionJson.getString("option");
                                            String value = optionJson.getString("value");

                                            QuestXxBean xbean = new QuestXxBean();
                                            xbean.setOption(option);
                                            xbean.setValue(value);
                                            xbean.setSelect(false);
                                            // Each option records its question's index, which the
                                            // option tap handler uses to find the question and its
                                            // chip.
                                            xbean.setParentIndex(i);
                                            options.add(xbean);
                                        }

                                        bean.setOptionList(options);
                                    }

                                    // Only question beans go into the returned list; the chips go
                                    // into items.
                                    list.add(bean);

                                }

                                // The chips are replaced and redrawn on the main thread, where
                                // the strip is laid out; this runs on the io scheduler.
                                AndroidSchedulers.mainThread().scheduleDirect(() -> {
                                    mAdapter.setItems(items);
                                    mAdapter.notifyDataSetChanged();
                                });


                            }


                        }
                    } else {
                        // A toast needs the main thread; this runs on the io scheduler.
                        String msg = obj.getString("msg") != null ? obj.getString("msg") : "请求失败，请稍后重试";
                        AndroidSchedulers.mainThread().scheduleDirect(() -> RxToast.error(msg));
                    }

                }

                // The chips are already posted to the main thread before this list is returned; an
                // empty list is returned on a blank body or an error status.
                return list;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<MultiItemEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registered with the base class's disposables, so the request can be cancelled
                // with the screen.
                addDisposable(d);
                showLoading("正在加载中...");
            }

            @Override
            public void onNext(List<MultiItemEntity> list) {

                // Sets the header star and floating button from the first question, since the
                // pager opens on it.
                if (list.size() > 0) {
                    QuestAllBean bean = (QuestAllBean) list.get(0);
                    if ("0".equals(bean.getCollect())) {
                        iv_star.setImageResource(R.drawable.img_star);
                    } else {
                        iv_star.setImageResource(R.drawable.ha_star_fu);
                    }

                    if (bean.getCurrs() == null) {
                        fb_jk.setVisibility(View.INVISIBLE);
                    } else {
                        fb_jk.setVisibility(View.VISIBLE);
                    }

                }

                // Uses prePos (0 here), so a single question shows the submit label at once; an
                // empty list gives -1 and the next-question label.
                if (prePos == list.size() - 1) {
                    btn_continue.setText("提交");
                } else {
                    btn_continue.setText("下一题");
                }
                mAdapter.notifyDataSetChanged();
                // setList fills the pager; the chip refresh above picks up the items posted
                // earlier.
                questAdapter.setList(list);
                // The create block never signals completion, so onComplete is called directly to
                // show the success hint and hide it after 200.
                onComplete();
            }

            @Override
            public void onError(Throwable e) {
                // Any fetch or parse failure hides the loading hint after 100 and shows a generic
                // network error.
                hidLoading(100);
                RxToast.error("网络连接中断，请检查网络设置！");
            }

            @Override
            public void onComplete() {
                showLoading("加载成功！");
                hidLoading(200);
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XLYItemEvent event) {
        layoutManager.smoothScrollToPosition(rvTm, new RecyclerView.State(), event.getPosition());
        ((QuestTitleBean) mAdapter.getItems().get(prePos)).setSelect(false);
        prePos = event.getPosition();
        ((QuestTitleBean) mAdapter.getItems().get(prePos)).setSelect(true);
        mAdapter.notifyDataSetChanged();

        rv_detail.scrollToPosition(prePos);

        QuestAllBean bean = (QuestAllBean) questAdapter.getData().get(prePos);
        if ("0".equals(bean.getCollect())) {
            iv_star.setImageResource(R.drawable.img_star);
        } else {
            iv_star.setImageResource(R.drawable.ha_star_fu);
        }

        if (bean.getCurrs() == null) {
            fb_jk.setVisibility(View.INVISIBLE);
        } else {
            fb_jk.setVisibility(View.VISIBLE);
        }

        if (prePos == questAdapter.getData().size() - 1) {
            btn_continue.setText("提交");
        } else {
            btn_continue.setText("下一题");
        }
    }

    /**
     * 收藏按钮
     */
    @OnClick({R.id.iv_star})
    void clickStar() {
        toggleCollect();
    }


    /**
     * 督评卡
     */
    @OnClick({R.id.iv_dpq})
    void clickCard() {

        // Copies the page data into a typed list so the card screen gets every question with its
        // current answer state under "DATA".
        Bundle bundle = new Bundle();
        List<MultiItemEntity> list = questAdapter.getData();
        List<QuestAllBean> xlist = new ArrayList<>();
        for (MultiItemEntity item : list) {
            QuestAllBean bean = (QuestAllBean) item;
            xlist.add(bean);
        }

        bundle.putString("catalogueIdOrTitleHolderId", catalogueIdOrTitleHolderId);
        bundle.putString("titleHolderTypeId", titleHolderTypeId);
        bundle.putString("titleName", titleName);

        // ArrayList is Serializable, so the list itself can go into the bundle; the beans inside
        // must be serializable as well.
        bundle.putSerializable("DATA", (Serializable) xlist);
        start(QueCardFragment.newInstance(bundle));

    }


    /**
     * 继续
     */
    @OnClick({R.id.btn_continue})
    void clickContinue() {

        // Advances while a next question exists; on the last one the same button submits.
        if (prePos < questAdapter.getData().size() - 1) {
            ((QuestTitleBean) mAdapter.getItems().get(prePos)).setSelect(false);
            // Same resync as the swipe handler, in the order clear old chip, move index, select
            // new chip, refresh.
            prePos = prePos + 1;
            layoutManager.smoothScrollToPosition(rvTm, new RecyclerView.State(), prePos);
            ((QuestTitleBean) mAdapter.getItems().get(prePos)).setSelect(true);
            mAdapter.notifyDataSetChanged();

            // Jumps the pager without animation, so the idle handler sees a page that equals
            // prePos and does no second resync.
            rv_detail.scrollToPosition(prePos);


            QuestAllBean bean = (QuestAllBean) questAdapter.getData().get(prePos);
            if ("0".equals(bean.getCollect())) {
                iv_star.setImageResource(R.drawable.img_star);
            } else {
                iv_star.setImageResource(R.drawable.ha_star_fu);
            }
            // Hidden, not gone, when the question has no currs object.
            fb_jk.setVisibility(bean.getCurrs() == null ? View.INVISIBLE : View.VISIBLE);

            if (prePos == questAdapter.getData().size() - 1) {
                btn_continue.setText("提交");
            } else {
                btn_continue.setText("下一题");
            }

        } else {

            //提交

            Observable.create((ObservableOnSubscribe<String>) e -> {
                // Reads the page data when the stream is subscribed, so it holds every answer
                // chosen so far.
                List<MultiItemEntity> list = questAdapter.getData();

                JSONObject params = new JSONObject();
                JSONArray array = new JSONArray();
                // Sends one entry per question in order. Example: three questions where only the
                // second has answer "B" give userResult null, "B", null.
                for (int i = 0, k = list.size(); i < k; i++) {

                    QuestAllBean bean = (QuestAllBean) list.get(i);

                    JSONObject json = new JSONObject();
                    json.put("questionId", bean.getQuestionId());
                    json.put("userResult", bean.getSelectIds());
                    array.add(json);
                }
                params.put("catalogueIdOrTitleHolderId", catalogueIdOrTitleHolderId);
                params.put("titleHolderTypeId", titleHolderTypeId);
                params.put("userQuestionResults", array);

                // Shown before the request starts; the onSubscribe below replaces it with the
                // generic loading text.
                showLoading("正在提交...");

                PostRequest postRequest = OkGo.<String>post("https://api.example/questionBank/getUserQuestionDetails").upJson(params.toJSONString());
                postRequest.execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        if (!RxDataTool.isNullString(response.body())) {
                            JSONObject obj = JSON.parseObject(response.body());

                            // Status 0 means success. Any other status hides the loading hint and
                            // shows the server msg if present, or a generic error.
                            if (obj.getIntValue("status") == 0) {
                                RxToast.success("提交成功！");

                                // Only a success status passes the body on, so an error status
                                // stops here and no result screen opens.
                                e.onNext(response.body());
                            } else {
                                hidLoading(100);
                                if (obj.getString("msg") != null) {
                                    RxToast.error(obj.getString("msg"));
                                } else {
                                    RxToast.error("请求失败，请稍后重试");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network failures reach the observer's onError, which hides the hint and
                        // shows a network error.
                        e.onError(response.getException());
                    }
                });

            }).observeOn(Schedulers.io()).map(new Function<String, List<MultiItemEntity>>() {
                @Override
                public List<MultiItemEntity> apply(String s) throws Exception {
                    // Runs on the io scheduler and rebuilds the questions from the graded reply,
                    // with the correct result, analysis, the user's answer and the isCorrect value
                    // for each.
                    List<MultiItemEntity> list = new ArrayList<>();
                    JSONObject obj = JSON.parseObject(s);
                    if (obj != null) {
                        JSONObject data = obj.getJSONObject("data");
                        if (data != null) {

                            // The three counts are stored in fields because onNext, on the main
                            // thread, puts them into the result bundle.
                            objectiveItemNum = data.getString("objectiveItemNum");
                            correctNum = data.getString("correctNum");
                            mistakeNum = data.getString("mistakeNum");

                            JSONArray userQuestions = data.getJSONArray("userQuestions");
                            if (userQuestions != null) {
                                // A missing data or userQuestions object yields an empty list, and
                                // the result screen still opens.
                                for (int i = 0, k = userQuestions.size(); i < k; i++) {
                                    JSONObject questionJson = userQuestions.getJSONObject(i);
                                    String questionId = questionJson.getString("questionId");
                                    String topic = questionJson.getString("topic");
                                    String questionTypeId = questionJson.getString("questionTypeId");
                                    String questionTypeName = questionJson.getString("questionTypeName");
                                    String collect = questionJson.getString("collect");
                                    String result = questionJson.getString("result");
                                    String analysis = questionJson.getString("analysis");
                                    String userResult = questionJson.getString("userResult");
                                    String isCorrect = questionJson.getString("isCorrect");

                                    QuestAllBean bean = new QuestAllBean();
                                    bean.setQuestionId(questionId);
                                    bean.setTopic(topic);
                                    bean.setQuestionTypeId(questionTypeId);
                                    bean.setQuestionTypeName(questionTypeName);
                                    bean.setCollect(collect);
                                    bean.setResult(result);
                                    bean.setAnalysis(analysis);
                                    bean.setUserResult(userResult);
                                    bean.setIsCorrect(isCorrect);


                                    JSONObject curs = questionJson.getJSONObject("currs");
                                    if (curs != null) {
                                        bean.setCurrs(curs);
                                    }

                                    JSONArray optionList = questionJson.getJSONArray("optionList");
                                    if (optionList != null) {
                                        List<QuestXxBean> options = new ArrayList<>();
                                        for (int j = 0; j < optionList.size(); j++) {
                                            JSONObject optionJson = optionList.getJSONObject(j);
                                            String option = optionJson.getString("option");
                                            String value = optionJson.getString("value");

                                            QuestXxBean xbean = new QuestXxBean();
                                            xbean.setOption(option);
                                            xbean.setValue(value);
                                            xbean.setSelect(false);
                                            // Options keep their question index, as in the fetch
                                            // parsing, and all start unselected.
                                            xbean.setParentIndex(i);
                                            options.add(xbean);
                                        }

                                        bean.setOptionList(options);
                                    }
                                    list.add(bean);
                                }
                            }
                        }
                    }

                    return list;
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<MultiItemEntity>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Tied to the screen's lifetime like the fetch subscription.
                    addDisposable(d);
                    showLoading("正在加载中...");
                }

                @Override
                public void onNext(List<MultiItemEntity> list) {

                    // Shows the success hint and hides it after 200 before moving on, since the
                    // stream itself never completes.
                    onComplete();
                    Bundle bundle = new Bundle();
                    bundle.putString("catalogueIdOrTitleHolderId", catalogueIdOrTitleHolderId);
                    bundle.putString("titleHolderTypeId", titleHolderTypeId);
                    bundle.putString("objectiveItemNum", objectiveItemNum);
                    bundle.putString("correctNum", correctNum);
                    bundle.putString("mistakeNum", mistakeNum);
                    bundle.putString("titleName", titleName);
                    // The graded list goes under "DATA" with the counts and filter ids.
                    bundle.putSerializable("DATA", (Serializable) list);
                    // startWithPop removes this screen as it opens the result screen, so going
                    // back from the results skips the answered quiz.
                    startWithPop(QueResultFragment.newInstance(bundle));


                }

                @Override
                public void onError(Throwable e) {
                    // Same failure handling as the fetch: hide after 100, then a network error
                    // toast.
                    hidLoading(100);
                    RxToast.error("网络连接中断，请检查网络设置！");
                }

                @Override
                public void onComplete() {
                    showLoading("加载成功！");
                    hidLoading(200);
                }
            });


        }
    }

    /**
     * Set only by the submit map step and read only by its onNext.
     */
    private String objectiveItemNum;
    private String correctNum;
    private String mistakeNum;


    /**
     * 疑问解答
     */
    @OnClick({R.id.tv_jc})
    void clickJc() {
        // Opens the question popup for the question on screen, keyed by its question id, without
        // raising the keyboard.
        QuestAllBean bean = (QuestAllBean) questAdapter.getData().get(prePos);

        new XPopup.Builder(_mActivity)
                .autoOpenSoftInput(false).moveUpToKeyboard(false)
                .asCustom(new QuestJcPopup(_mActivity, bean.getQuestionId())).show();
    }

    /**
     * FloatingActionButton
     */
    @OnClick({R.id.fb_jk})
    void clickFbJk() {

        // The tap does nothing for a question without currs; the button is hidden in that case
        // too.
        QuestAllBean bean = (QuestAllBean) questAdapter.getData().get(prePos);
        if (bean.getCurrs() != null) {

            // Shows a popup that cannot be dismissed by touching outside or pressing back, closes
            // it after 3000 ms, then opens the content screen with the title and the currs object
            // as a JSON string.
            new XPopup.Builder(_mActivity)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .asCustom(new QuestAiPopup(_mActivity))
                    .show()
                    .delayDismissWith(3000, new Runnable() {
                        @Override
                        public void run() {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", titleName);
                            bundle.putString("jsonObj", bean.getCurrs().toJSONString());
                            start(QuestCurrFragment.newInstance(bundle));
                        }
                    });
        }

    }

    private void toggleCollect() {
        // The bean is taken when the tap happens, so the reply updates that question even if the
        // user has moved on.
        QuestAllBean bean = (QuestAllBean) questAdapter.getData().get(prePos);

        JSONObject params = new JSONObject();
        // The server toggles the state for this question id within the current filter; no target
        // state is sent.
        params.put("questionId", bean.getQuestionId());
        params.put("catalogueIdOrTitleHolderId", catalogueIdOrTitleHolderId);
        params.put("titleHolderTypeId", titleHolderTypeId);

        PostRequest postRequest = OkGo.<String>post("https://api.example/questionBank/addOrDelQuestionCollect").upJson(params.toJSONString());
        postRequest.execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // A null body shows nothing, and a failed request has no onError here, so no
                // message is shown.
                if (response.body() != null) {
                    JSONObject obj = JSON.parseObject(response.body());

                    if (obj.getIntValue("status") == 0) {
                        // The server call toggles the state. A collect of "0" becomes "1" with the
                        // filled star, and anything else becomes "0" with the empty star. The
                        // header star changes only while that question is still the one shown.
                        boolean shown = bean == questAdapter.getData().get(prePos);
                        if ("0".equals(bean.getCollect())) {
                            RxToast.success("收藏成功！");
                            bean.setCollect("1");
                            if (shown) iv_star.setImageResource(R.drawable.ha_star_fu);
                        } else {
                            RxToast.success("取消收藏成功！");
                            bean.setCollect("0");
                            if (shown) iv_star.setImageResource(R.drawable.img_star);
                        }
                    } else {
                        // Shows the server msg when present and a generic failure toast when it is
                        // not.
                        if (obj.getString("msg") != null) {
                            RxToast.error(obj.getString("msg"));
                        } else {
                            RxToast.error("操作失败！");
                        }
                    }

                }
            }
        });
    }

    /**
     * 返回按钮
     */
    @OnClick({R.id.iv_back})
    void clickBack() {
        // Returns to the previous screen with no prompt, and chosen answers are not kept.
        pop();

    }


    @Override
    public void onDestroyView() {
        // Pairs with the register call in initViewAndEvent.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
