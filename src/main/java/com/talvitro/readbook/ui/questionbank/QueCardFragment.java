/*
 * Shows an answer card for a question set as a five-column grid and, when the submit button is
 * tapped, posts the user's answers and opens the result screen. initViewAndEvent reads the
 * question list, both ids and the title from the fragment arguments, and hands that same list to
 * the grid adapter. clickJx builds the request body from the list. The server's graded reply is
 * parsed off the main thread into new question beans and three counts. Then, on the main thread,
 * the current screen is replaced with QueResultFragment, which receives the counts and the parsed
 * list. The three count fields are written only by the parsing step and read only when the result
 * bundle is built.
 */
package com.talvitro.readbook.ui.questionbank;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.questionbank.adapter.QuestCardViewBinder;
import com.talvitro.readbook.ui.questionbank.bean.QuestAllBean;
import com.talvitro.readbook.ui.questionbank.bean.QuestXxBean;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentGridLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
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

public class QueCardFragment extends BaseFragment {

    @BindView(R.id.rv_card)
    RecyclerView rv_card;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Questions passed in under "DATA". The grid adapter shows this same list object, and clickJx
     * turns it into the submitted answers in list order.
     */
    private List<QuestAllBean> questAllBeans;
    /**
     * Comes from the arguments, is sent in the submit body and is forwarded unchanged to the
     * result screen, as is titleHolderTypeId.
     */
    private String catalogueIdOrTitleHolderId;
    private String titleHolderTypeId;
    /**
     * Header text; it is also forwarded to the result screen.
     */
    private String titleName;
    /**
     * Totals taken from the graded reply by the map step of clickJx and copied into the result
     * bundle as the server's strings. They stay null until a submission has been parsed.
     */
    private String objectiveItemNum;
    private String correctNum;
    private String mistakeNum;


    /**
     * The args must carry "DATA" (a serializable List of QuestAllBean), "titleName",
     * "catalogueIdOrTitleHolderId" and "titleHolderTypeId", which initViewAndEvent reads.
     */
    public static QueCardFragment newInstance(Bundle args) {
        QueCardFragment fragment = new QueCardFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @OnClick(R.id.btn_jx)
    void clickJx(){
        // The OkGo callback drives this emitter. Status 0 emits the raw body once, a failed
        // request signals onError, and the source never signals onComplete. Each click subscribes
        // anew and so sends a new request.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {
                //提交
                JSONObject jsonObject = new JSONObject();
                // One entry per question in list order, so two questions give [{questionId,
                // userResult}, {questionId, userResult}], where userResult is the bean's selected
                // ids.
                JSONArray jsonArray = new JSONArray();
                int size = questAllBeans.size();
                for(int a=0;a<size;a++){
                    QuestAllBean questAllBean = questAllBeans.get(a);
                    JSONObject json = new JSONObject();
                    json.put("questionId",questAllBean.getQuestionId());
                    json.put("userResult",questAllBean.getSelectIds());
                    jsonArray.add(json);
                }
                jsonObject.put("catalogueIdOrTitleHolderId",catalogueIdOrTitleHolderId);
                jsonObject.put("titleHolderTypeId",titleHolderTypeId);
                jsonObject.put("userQuestionResults",jsonArray);


                // onSubscribe has already run before this callback, so its showLoading call comes
                // first and this one follows.
                showLoading("正在提交...");
                OkGo.<String>post("https://api.example/questionBank/getUserQuestionDetails")
                        .upJson(jsonObject.toJSONString())
                        .execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // An empty or null body emits nothing and signals no error, so
                                // neither the observer nor hidLoading runs for it.
                                if (!RxDataTool.isNullString(response.body())) {
                                    JSONObject jo = JSON.parseObject(response.body());
                                    // getIntValue yields 0 when status is absent, so a body
                                    // without a status field takes the success branch.
                                    int status = jo.getIntValue("status");
                                    if (status == 0) {
                                        RxToast.success("提交成功！");
                                        // Only the raw body goes downstream; map parses it a
                                        // second time.
                                        e.onNext(response.body());
                                    } else {
                                        // A rejected submission hides the loader here and
                                        // toasts the server's msg, when present; the observer's
                                        // network toast is kept for a failed request.
                                        hidLoading(100);
                                        if (jo.getString("msg") != null) {
                                            RxToast.error(jo.getString("msg"));
                                        } else {
                                            RxToast.error("请求失败，请稍后重试");
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                // Hands the request failure to the observer's onError.
                                e.onError(response.getException());
                            }
                        });
            }
        }).observeOn(Schedulers.io())
                .map(new Function<String, List<MultiItemEntity>>() {
                    @Override
                    public List<MultiItemEntity> apply(String json) throws Exception {
                        // Runs on the io scheduler and builds a fresh bean for each returned
                        // question instead of reusing questAllBeans, so the result screen shows
                        // the server's result, analysis, userResult and isCorrect. A reply without
                        // data or userQuestions gives an empty list.
                        final List<MultiItemEntity> list = new ArrayList<>();
                        JSONObject jsonObject = JSON.parseObject(json);
                        if (jsonObject != null) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            if (data != null) {
                                // Side effect: the counts are stored in fields that onNext later
                                // reads on the main thread when it fills the bundle.
                                objectiveItemNum = data.getString("objectiveItemNum");
                                correctNum = data.getString("correctNum");
                                mistakeNum = data.getString("mistakeNum");
                                JSONArray userQuestions = data.getJSONArray("userQuestions");
                                if (userQuestions != null) {
                                    int zz = userQuestions.size();
                                    for (int z = 0; z < zz; z++) {
                                        JSONObject user = userQuestions.getJSONObject(z);
                                        String questionId = user.getString("questionId");
                                        String topic = user.getString("topic");
                                        String questionTypeId = user.getString("questionTypeId");
                                        String questionTypeName = user.getString("questionTypeName");
                                        String collect = user.getString("collect");
                                        String result = user.getString("result");
                                        String analysis = user.getString("analysis");
                                        String userResult = user.getString("userResult");
                                        String isCorrect = user.getString("isCorrect");
                                        QuestAllBean questAllBean = new QuestAllBean();
                                        questAllBean.setQuestionId(questionId);
                                        questAllBean.setTopic(topic);
                                        questAllBean.setQuestionTypeId(questionTypeId);
                                        questAllBean.setQuestionTypeName(questionTypeName);
                                        questAllBean.setCollect(collect);
                                        questAllBean.setResult(result);
                                        questAllBean.setAnalysis(analysis);
                                        questAllBean.setUserResult(userResult);
                                        questAllBean.setIsCorrect(isCorrect);
                                        // setCurrs is called only when the reply has a currs
                                        // object for this question.
                                        JSONObject currs = user.getJSONObject("currs");
                                        if (currs != null) {
                                            questAllBean.setCurrs(currs);
                                        }
                                        JSONArray optionList = user.getJSONArray("optionList");
                                        if (optionList != null) {
                                            List<QuestXxBean> questXxBeans = new ArrayList<>();
                                            int nn = optionList.size();
                                            for (int n = 0; n < nn; n++) {
                                                JSONObject jsonXx = optionList.getJSONObject(n);
                                                String option = jsonXx.getString("option");
                                                String value = jsonXx.getString("value");
                                                QuestXxBean questXxBean = new QuestXxBean();
                                                questXxBean.setOption(option);
                                                questXxBean.setValue(value);
                                                // Options start unselected, and parentIndex records
                                                // the question's position z in userQuestions; for
                                                // example, every option of the third question gets
                                                // 2.
                                                questXxBean.setSelect(false);
                                                questXxBean.setParentIndex(z);
                                                questXxBeans.add(questXxBean);
                                            }
                                            questAllBean.setOptionList(questXxBeans);
                                        }
                                        list.add(questAllBean);
                                    }
                                }
                            }
                        }
                        return list;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MultiItemEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription goes to BaseFragment's addDisposable, and the loader is
                        // shown before the request is sent.
                        addDisposable(d);
                        showLoading("正在加载中...");
                    }

                    @Override
                    public void onNext(final List<MultiItemEntity> list) {
                        // The source never completes, so onComplete is called here by hand to show
                        // the success text and hide the loader after 200 ms.
                        onComplete();
                        // If QuestDetailFragment is on the stack, this card is popped first and the
                        // question page then gives way to the result screen, so neither stays
                        // beneath it.
                        QuestDetailFragment qdf = _mActivity.findFragment(QuestDetailFragment.class);
                        if(qdf!=null){
                            pop();
                        }
                        // The result screen starts 100 ms after that pop.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The keys match the ones QueResultFragment.initViewAndEvent
                                // reads, and "DATA" carries the parsed list, not the submitted
                                // one. startWithPop then runs on the question page if one was
                                // found, or on this card otherwise, so the result screen replaces
                                // that fragment.
                                Bundle bundle = new Bundle();
                                bundle.putString("catalogueIdOrTitleHolderId",catalogueIdOrTitleHolderId);
                                bundle.putString("titleHolderTypeId",titleHolderTypeId);
                                bundle.putString("objectiveItemNum",objectiveItemNum);
                                bundle.putString("correctNum",correctNum);
                                bundle.putString("mistakeNum",mistakeNum);
                                bundle.putString("titleName",titleName);
                                // The cast holds because map always returns an ArrayList.
                                bundle.putSerializable("DATA", (Serializable) list);

                                (qdf != null ? qdf : QueCardFragment.this).startWithPop(QueResultFragment.newInstance(bundle));
                            }
                        },100);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request ends here. The loader hides after 100 ms and the
                        // network toast is shown.
                        hidLoading(100);
                        RxToast.error("网络连接中断，请检查网络设置！");
                    }

                    @Override
                    public void onComplete() {
                        // Reached only from onNext. It shows the success text and hides the loader
                        // 200 ms later.
                        showLoading("加载成功！");
                        hidLoading(200);
                    }
                });
    }

    @OnClick(R.id.iv_back)
    void clickBack(){
        // Leaves the card without submitting.
        pop();
    }
    @Override
    protected void initInject() {
        // Injects this fragment through the app-wide fragment component.
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quest_card;
    }

    @Override
    protected void initViewAndEvent() {
        // Switches the status bar text and icons to dark.
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        // Unchecked cast. The caller must put a List of QuestAllBean under "DATA", because
        // initRvData and clickJx both read it.
        questAllBeans = (List<QuestAllBean>) getArguments().getSerializable("DATA");
        titleName = getArguments().getString("titleName");
        catalogueIdOrTitleHolderId = getArguments().getString("catalogueIdOrTitleHolderId");
        titleHolderTypeId = getArguments().getString("titleHolderTypeId");

        tv_title.setText(titleName);

        initRvData();
    }

    private void initRvData() {
        // Five columns, and getSpanSize returns 1 for every position, so each card takes one cell;
        // 12 questions fill rows of 5, 5 and 2.
        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(_mActivity, 5);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return 1;
            }
        });
        rv_card.setLayoutManager(layoutManager);
        CommonAdapter adapter = new CommonAdapter();
        // Each QuestAllBean is drawn by QuestCardViewBinder, which receives this fragment.
        adapter.register(QuestAllBean.class, new QuestCardViewBinder(this));
        rv_card.addItemDecoration(new QuestCardDecoration());
        rv_card.setAdapter(adapter);
        // The adapter holds the same list object that clickJx later serialises.
        adapter.setItems(questAllBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
