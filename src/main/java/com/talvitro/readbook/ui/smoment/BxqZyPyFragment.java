/*
 * Shows the result of one student's assignment: a score ring with total, correct and wrong counts,
 * an answer card grid, and a content list with the submitted photos and a remark. The type
 * argument picks the data source. Type 0 fetches a submission by issue, class and user and lets a
 * remark be written. Type 1 parses JSON passed in the arguments. Any other value fetches the
 * record by issue and class. Every path ends in initJsonData, which fills both adapters and starts
 * the ring animation through addTimeMill. Requests are tagged with the fragment and, together with
 * the animation timer, are cancelled in onDestroyView.
 */
package com.talvitro.readbook.ui.smoment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.home.bean.TitleMore;
import com.talvitro.readbook.ui.questionbank.QuestCardDecoration;
import com.talvitro.readbook.ui.questionbank.QuestJxFragment;
import com.talvitro.readbook.ui.questionbank.adapter.QuestResultViewBinder;
import com.talvitro.readbook.ui.questionbank.bean.QuestAllBean;
import com.talvitro.readbook.ui.questionbank.bean.QuestXxBean;
import com.talvitro.readbook.ui.smoment.bean.FjBean;
import com.talvitro.readbook.ui.smoment.bean.ZyTpBean;
import com.talvitro.readbook.ui.smoment.zyvb.ZyLsViewBinder;
import com.talvitro.readbook.ui.smoment.zyvb.ZyPyViewBinder;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentGridLayoutManager;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.talvitro.readbook.widget.macgic.CircleProgressBar;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.view.dialog.RxDialogEditSureCancel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;

public class BxqZyPyFragment extends BaseFragment {

    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.rv_card)
    RecyclerView rv_card;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_percent)
    TextView tv_percent;
    @BindView(R.id.rx_progress)
    CircleProgressBar progressBar;
    @BindView(R.id.tv_all_count)
    TextView tv_all_count;
    @BindView(R.id.tv_true_count)
    TextView tv_true_count;
    @BindView(R.id.tv_wrong_count)
    TextView tv_wrong_count;
    @BindView(R.id.gr_py)
    Group gr_py;
    @BindView(R.id.btn_py)
    AppCompatButton btn_py;

    /**
     * The display mode from the arguments, 0 by default. It decides which loader runs, what the
     * button does and the button's label.
     */
    private int type;
    /**
     * The answer card adapter. Its items are also what the non-zero modes pass to QuestJxFragment.
     */
    private CommonAdapter mAdapter;
    /**
     * The content adapter. It holds at most one photo row followed by at most one remark row.
     */
    private CommonAdapter contentAdapter;
    private String userId;

    /**
     * The degrees of arc shown so far, advanced by the timer observer up to the target computed in
     * addTimeMill.
     */
    private int progress = 0;

    /**
     * Holds the running ring timer. onDestroyView sets it to null, after which addTimeMill starts
     * no timer.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private String titleName;

    private String issueId;
    private String classId;

    @OnClick(R.id.iv_back)
    void clickBack(){
        pop();
    }

    @OnClick(R.id.btn_py)
    void clickPy(){
        // In mode 0 the button writes a remark. In the other modes it opens the answer
        // explanation.
        if (type == 0){
            // Repurposes the edit dialog: its sure button and one helper text are hidden, the edit
            // box is prefilled with default text, and the cancel button is relabelled and wired to
            // act as confirm.
            RxDialogEditSureCancel rxDialogEditSureCancel = new RxDialogEditSureCancel(mContext);
            rxDialogEditSureCancel.setTitle("请输入评语");
            rxDialogEditSureCancel.getTitleView().setTextColor(Color.parseColor("#212121"));
            rxDialogEditSureCancel.getTitleView().setTypeface(Typeface.DEFAULT);
            rxDialogEditSureCancel.getSureView().setVisibility(View.GONE);
            rxDialogEditSureCancel.getEditText().setText("已阅");
            rxDialogEditSureCancel.findViewById(R.id.textView10).setVisibility(View.GONE);
            rxDialogEditSureCancel.getCancelView().setText("确定");
            rxDialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String text = rxDialogEditSureCancel.getEditText().getText().toString().trim();
                    // A blank or whitespace-only remark keeps the dialog open with a warning, and
                    // nothing is sent.
                    if (RxDataTool.isNullString(text)){
                        RxToast.warning("请输入评语！");
                        return;
                    }
                    rxDialogEditSureCancel.cancel();


                    // Posts issue, user, class and the remark text. userId is set only in mode 0,
                    // which is the only mode that reaches this branch.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("issueId",issueId);
                    jsonObject.put("userId",userId);
                    jsonObject.put("classId",classId);
                    jsonObject.put("remark",text);

                    OkGo.<String>post("https://server.example/classRing/updateClassRingIssueUser")
                            .tag(BxqZyPyFragment.this)
                            .upJson(jsonObject.toJSONString())
                            .execute(new JsonCallback(){
                                @Override
                                public void onSuccess(Response<String> response) {
                                    JSONObject result = JSON.parseObject(response.body());
                                    if (result.getIntValue("status") == 0) {
                                        RxToast.success("添加成功！");
                                        // Reports RESULT_OK to the fragment that started this one
                                        // for a result, then reloads so that initJsonData shows
                                        // the saved remark and hides gr_py.
                                        setFragmentResult(RESULT_OK,null);
                                        loadData();
                                    } else {
                                        if (result.getString("msg") != null){
                                            RxToast.error(result.getString("msg"));
                                        }else{
                                            RxToast.error("请求失败，请稍后重试");
                                        }
                                    }
                                }
                            });

                }
            });

            rxDialogEditSureCancel.show();
        }else{
            Bundle bundle =new Bundle();
            // Passes empty catalogue and type ids, titleName (null in these modes) and the answer
            // card's current items as DATA, starting at question 0. If no data has loaded yet,
            // that list is empty.
            bundle.putString("catalogueIdOrTitleHolderId", "");
            bundle.putString("titleHolderTypeId", "");
            bundle.putString("titleName", titleName);
            bundle.putSerializable("DATA", (Serializable) mAdapter.getItems());
            bundle.putInt("index", 0);
            start(QuestJxFragment.newInstance(bundle));
        }
    }

    public static BxqZyPyFragment newInstance(Bundle bundle){
        BxqZyPyFragment fragment = new BxqZyPyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bxq_zy_py;
    }

    @Override
    protected void initViewAndEvent() {
        // Switches the status bar to dark text and icons.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        classId = getArguments().getString("classId");
        issueId = getArguments().getString("issueId");
        type = getArguments().getInt("type",0);

        // titleName is read only in type 0 (in the other modes it stays null), before initRvData
        // hands it to the answer card's binder.
        titleName = type == 0 ? getArguments().getString("titleName") : null;
        initRvData();

        if (type == 0){
            // userId is read only in type 0. In the other modes it stays null.
            userId = getArguments().getString("userId");
            tv_title.setText(titleName);
            loadData();
        }else if (type == 1){
            tv_title.setText("答题结果");
            // Mode 1 sends no request. The json_data string is parsed and passed to initJsonData
            // in the same way the loaders pass their data object.
            initJsonData(JSON.parseObject(getArguments().getString("json_data")));
        }else{
            tv_title.setText("答题结果");
            getdata();
        }


    }

    /**
     * Requests the record by issue and class only, without the userId that loadData sends. An
     * empty body is ignored with no message. A non-zero status shows the server's msg, or a fixed
     * fallback text when msg is missing.
     */
    private void getdata(){
        JSONObject jsonObject =new JSONObject();
        jsonObject.put("issueId",issueId);
        jsonObject.put("classId",classId);

        OkGo.<String>post("https://server.example/classRing/getUserClassQuestionRecord")
                .tag(this)
                .upJson(jsonObject.toJSONString())
                .execute(new JsonCallback(){
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!RxDataTool.isNullString(response.body())) {
                            JSONObject result = JSON.parseObject(response.body());
                            if (result.getIntValue("status") == 0) {
                                JSONObject data = result.getJSONObject("data");
                                initJsonData(data);
                            } else {
                                if (result.getString("msg") != null){
                                    RxToast.error(result.getString("msg"));
                                }else{
                                    RxToast.error("请求失败，请稍后重试");
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Reads objectiveItemNum and correctNum, which are 0 when absent. Wrong is their difference:
     * for example, 10 objective items with 7 correct gives 3 wrong.
     */
    private void initJsonData(JSONObject jsonObject) {
        int objectiveItemNum =jsonObject.getIntValue("objectiveItemNum");
        int trueCount =jsonObject.getIntValue("correctNum");
        int wrongCount =objectiveItemNum-trueCount;

        addTimeMill(objectiveItemNum+"",trueCount+"",wrongCount+"");

        // Each question is mapped from its JSON text with Gson. Its options are then rebuilt by
        // hand, so each option starts unselected and records its question's position as
        // parentIndex.
        Items questions = new Items();
        JSONArray questionList = jsonObject.getJSONArray("userQuestionList");
        if (questionList!=null){
            int size =questionList.size();
            for (int i = 0; i < size; i++) {
                JSONObject jo =questionList.getJSONObject(i);
                Gson gson =new Gson();
                QuestAllBean questAllBean =gson.fromJson(jo.toJSONString(),QuestAllBean.class);
                JSONArray optionList = jo.getJSONArray("optionList");
                if (optionList!=null){
                    List<QuestXxBean>  list =new ArrayList<>();
                    int sk =optionList.size();
                    for (int j = 0; j < sk; j++) {
                        JSONObject jb =optionList.getJSONObject(j);
                        String option =jb.getString("option");
                        String value =jb.getString("value");

                        QuestXxBean questXxBean =new QuestXxBean();
                        questXxBean.setOption(option);
                        questXxBean.setValue(value);
                        questXxBean.setSelect(false);
                        questXxBean.setParentIndex(i);
                        list.add(questXxBean);
                    }
                    questAllBean.setOptionList(list);
                }
                questions.add(questAllBean);
            }
        }
        // Replaces the answer card contents, so a reload after saving a remark does not duplicate
        // the questions.
        mAdapter.setItems(questions);
        mAdapter.notifyDataSetChanged();


        Items items = new Items();
        // All photo paths go into a single ZyTpBean row rather than one row per photo. The remark
        // check below sets gr_py's final visibility in either case.
        JSONArray imgList = jsonObject.getJSONArray("imgList");
        //照片
        if (imgList!=null && imgList.size()>0){
            gr_py.setVisibility(View.GONE);
            ZyTpBean zyTpBean = new ZyTpBean();
            List<FjBean> list = new ArrayList<>();
            int size =imgList.size();
            for (int i = 0; i < size; i++) {
                String path = imgList.getString(i);
                FjBean fjBean = new FjBean();
                fjBean.setPath(path);
                list.add(fjBean);
            }
            zyTpBean.setTpList(list);
            items.add(zyTpBean);
        }

        //评语
        String remark = jsonObject.getString("remark");
        // With no remark yet, gr_py is shown and no remark row is added. Otherwise the remark
        // becomes a TitleMore row under a fixed heading, and gr_py is hidden.
        if (RxDataTool.isNullString(remark)){
            gr_py.setVisibility(View.VISIBLE);
        }else{
            gr_py.setVisibility(View.GONE);
            items.add(new TitleMore("老师评语",remark,0,""));
        }
        contentAdapter.setItems(items);
        contentAdapter.notifyDataSetChanged();

        // Sets the label to match clickPy: the button writes a remark in mode 0 and opens the
        // explanation otherwise.
        if (type == 0){
            btn_py.setText("写评语");
        }else{
            btn_py.setText("查看解析");
        }
    }

    /**
     * Takes the counts as strings from initJsonData. If correct or total is "0", it only sets the
     * percent text to 0% and leaves the counters and ring untouched. Otherwise the percent is
     * truncated and converted to degrees: for example, 3 of 4 gives 75% and 270 degrees.
     */
    private void addTimeMill(String all,String t,String w) {
        int percent = 0;
        if ("0".equals(t) || "0".equals(all)) {
            tv_percent.setText("0%");
        } else {
            tv_all_count.setText(all);
            tv_true_count.setText(t);
            tv_wrong_count.setText(w);
            percent =Integer.parseInt(t) * 100 /Integer.parseInt(all);
            final int total = percent * 360 / 100;
            // Clears any earlier timer before adding the new one, so two timers never drive
            // progress at once. The interval ticks every 5 ms off the main thread and is observed
            // on it, so 270 degrees take about 1.35 s.
            if (mCompositeDisposable != null) {
                mCompositeDisposable.clear();
                mCompositeDisposable.add(Observable.interval(0, 5, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(getObserver(total)));
            }
        }
    }

    /**
     * The observer advances progress until it reaches maxPro, then clears the composite, which
     * disposes this observer. When maxPro is 0, the first tick stops the timer without touching
     * the views.
     */
    private DisposableObserver getObserver(final int maxPro) {
        return new DisposableObserver() {
            @Override
            public void onNext(Object value) {
                // Each tick advances the arc by one. The text shows progress*100/360 rounded up, so
                // the last tick shows the percent computed above (118 displays as 33%). Views are
                // null-checked because unbind clears them.
                if (progress < maxPro) {
                    progress++;
                    if (progressBar != null) {
                        progressBar.update(progress);
                    }
                    if (tv_percent != null) {
                        tv_percent.setText((progress * 100 + 359) / 360 + "%");
                    }
                } else {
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

    /**
     * Sets up both lists before any loader runs, because initJsonData writes directly into these
     * adapters.
     */
    private void initRvData() {

        // Five columns, with every cell taking one span, so the answer card shows five cells per
        // row.
        WrapContentGridLayoutManager cardLayoutManager = new WrapContentGridLayoutManager(_mActivity, 5);
        cardLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        rv_card.setLayoutManager(cardLayoutManager);

        mAdapter = new CommonAdapter();
        // The card binder receives this fragment, two empty strings and titleName.
        mAdapter.register(QuestAllBean.class, new QuestResultViewBinder(this,"","",titleName));
        rv_card.addItemDecoration(new QuestCardDecoration());
        rv_card.setAdapter(mAdapter);


        rv_content.setLayoutManager(new WrapContentLinearLayoutManager(_mActivity));

        // Content rows use two binders: ZyPyViewBinder draws the photo group and ZyLsViewBinder
        // draws the remark.
        contentAdapter = new CommonAdapter();
        contentAdapter.register(ZyTpBean.class,new ZyPyViewBinder(this));
        contentAdapter.register(TitleMore.class,new ZyLsViewBinder());
        rv_content.setAdapter(contentAdapter);

    }

    /**
     * The mode 0 loader fetches one submission by issue, class and user. It handles the reply the
     * same way getdata does.
     */
    private void loadData() {
        JSONObject jsonObject =new JSONObject();
        jsonObject.put("issueId",issueId);
        jsonObject.put("classId",classId);
        jsonObject.put("userId",userId);

        OkGo.<String>post("https://server.example/classRing/getClassRingIssueUserSubmit")
                .tag(this)
                .upJson(jsonObject.toJSONString())
                .execute(new JsonCallback(){
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!RxDataTool.isNullString(response.body())) {
                            JSONObject result = JSON.parseObject(response.body());
                            if (result.getIntValue("status") == 0) {
                                JSONObject data = result.getJSONObject("data");
                                initJsonData(data);
                            } else {
                                if (result.getString("msg") != null){
                                    RxToast.error(result.getString("msg"));
                                }else{
                                    RxToast.error("请求失败，请稍后重试");
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Cancels this page's requests, so no late answer reaches the unbound views.
        OkGo.getInstance().cancelTag(this);
        // Setting the composite to null after disposing it makes addTimeMill skip any later timer
        // start.
        if(mCompositeDisposable !=null){
            mCompositeDisposable.clear();
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
        super.onDestroyView();
    }

}
