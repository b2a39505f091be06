/*
 * Loads a camp's topics by its id, turns each into a chip in a horizontal list, and keeps one chip
 * selected through mSelected. Selecting a chip, either by a tap that arrives as an XLYItemEvent on
 * the EventBus or after each load, shows that topic's content, decides whether the answer button
 * appears, and loads its answers into two sections, the user's own first. The answer button opens
 * XLYItemFragment for the selected topic, and a successful return reloads the topics, which
 * reselects the same index. Pull-to-refresh also reloads, and the EventBus registration and
 * requests tagged with this fragment are dropped when the view goes.
 */
package com.talvitro.readbook.ui.xunlianying;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.bean.home.ItemMore;
import com.talvitro.readbook.model.bean.xly.XLYDetailBean;
import com.talvitro.readbook.model.bean.xly.XLYTitleBean;
import com.talvitro.readbook.model.event.XLYItemEvent;
import com.talvitro.readbook.ui.xunlianying.viewbinder.XLYDeItemViewBinder;
import com.talvitro.readbook.ui.xunlianying.viewbinder.XLYDeTitleViewBinder;
import com.talvitro.readbook.ui.xunlianying.viewbinder.XLYItemViewBinder;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.UrlUtils;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.tamsiree.rxkit.view.RxToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import me.drakeet.multitype.Items;

/**
 * Detail page of one training camp, opened from the camp list with the camp id and a type: 0 for
 * a complete or running camp, 1 for an ended one. Its topics are chips (XLYItemViewBinder); the
 * chosen topic shows its task and the answers given, the user's own first. In a running camp an
 * unanswered topic can be answered (XLYItemFragment).
 */
public class XLYDetailFragment extends BaseFragment {

    /**
     * Request code for answering; onFragmentResult reloads only for this code together with
     * RESULT_OK.
     */
    private static final int REQUEST_ANSWER = 1;

    private CommonAdapter mTopicAdapter;
    private CommonAdapter mAnswerAdapter;
    /** The camp's topics as the server sent them: id, name, content, isAnswer. */
    private JSONArray mTopics = new JSONArray();
    /**
     * Chip beans built from mTopics in the same order, so an index into mChips is also an index
     * into mTopics, which select and the answer button rely on.
     */
    private final Items mChips = new Items();
    /**
     * Index of the selected chip; it starts at 0 and is kept across reloads, so a refresh stays on
     * the same topic while that index still exists.
     */
    private int mSelected;

    /**
     * The type is read in select, where only 0 lets an unanswered topic show the answer button.
     */
    public static XLYDetailFragment newInstance(int id, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("type", type);
        XLYDetailFragment fragment = new XLYDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xly_detail;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        titled("训练营详情");
        mTopicAdapter = new CommonAdapter();
        mTopicAdapter.register(XLYTitleBean.class, new XLYItemViewBinder());
        RecyclerView topics = getView().findViewById(R.id.rv_topic);
        topics.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        topics.setAdapter(mTopicAdapter);
        mAnswerAdapter = new CommonAdapter();
        mAnswerAdapter.register(ItemMore.class, new XLYDeTitleViewBinder());
        mAnswerAdapter.register(XLYDetailBean.class, new XLYDeItemViewBinder());
        RecyclerView answers = getView().findViewById(R.id.rv);
        answers.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        answers.setAdapter(mAnswerAdapter);
        // Reads the topic at mSelected, so it relies on select having run after a non-empty load;
        // select only makes the button visible when that topic can be answered.
        getView().findViewById(R.id.btn_answer).setOnClickListener(v -> {
            JSONObject topic = mTopics.getJSONObject(mSelected);
            Bundle bundle = new Bundle();
            bundle.putString("topicId", topic.getString("id"));
            bundle.putString("name", topic.getString("name"));
            bundle.putString("content", topic.getString("content"));
            XLYItemFragment fragment = new XLYItemFragment();
            fragment.setArguments(bundle);
            startForResult(fragment, REQUEST_ANSWER);
        });
        // Topics arrive in one request, so only refresh is enabled.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadTopics();
            }
        });
        // Registered before the first load so that chip taps reach onEvent; onDestroyView
        // unregisters it.
        EventBus.getDefault().register(this);
        loadTopics();
    }

    private void loadTopics() {
        JSONObject params = new JSONObject();
        params.put("campId", getArguments().getInt("id"));
        OkGo.<String>post(UrlUtils.URL_XLY_DE_TM).tag(this).upJson(params.toJSONString()).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The refresh indicator stops first, whether the status is then accepted or
                // refused.
                mRefreshLayout.finishRefresh();
                JSONObject json = JSON.parseObject(response.body());
                // A non-zero status is handed to showRefusal and leaves the previous topics and
                // chips in place.
                if (json.getIntValue("status") != 0) {
                    showRefusal(json.getIntValue("status"), json.getString("msg"));
                    return;
                }
                mTopics = json.getJSONArray("data");
                mChips.clear();
                for (int i = 0; i < mTopics.size(); i++) {
                    // Each topic object is converted with Gson into a chip bean, keeping the index
                    // order of mTopics.
                    mChips.add(new Gson().fromJson(mTopics.getJSONObject(i).toJSONString(), XLYTitleBean.class));
                }
                mTopicAdapter.setItems(mChips);
                if (!mChips.isEmpty()) {
                    // Clamps the kept index to the new size: with mSelected 4, a reload returning
                    // 3 topics selects index 2. An empty list selects nothing, so the content and
                    // answers shown before stay.
                    select(Math.min(mSelected, mChips.size() - 1));
                }
            }

            @Override
            public void onError(Response<String> response) {
                // finishRefresh(false) ends the refresh as failed; the topics shown stay as they
                // were.
                mRefreshLayout.finishRefresh(false);
            }
        });
    }

    /** A topic chip was tapped. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XLYItemEvent event) {
        // Positions outside the current chips are ignored, such as a tap event that arrives after
        // a reload shrank the list.
        if (event.getPosition() >= 0 && event.getPosition() < mChips.size()) {
            select(event.getPosition());
        }
    }

    private void select(int position) {
        mSelected = position;
        // Exactly one chip is marked selected, then the whole chip list is redrawn.
        for (int i = 0; i < mChips.size(); i++) {
            ((XLYTitleBean) mChips.get(i)).setSelect(i == position);
        }
        mTopicAdapter.notifyDataSetChanged();
        JSONObject topic = mTopics.getJSONObject(position);
        ((TextView) getView().findViewById(R.id.tv_content)).setText(topic.getString("content"));
        // Answering needs a running camp (type 0) and a topic whose isAnswer is "0"; with type 1
        // the button stays hidden even for an unanswered topic.
        boolean canAnswer = getArguments().getInt("type") == 0 && "0".equals(topic.getString("isAnswer"));
        getView().findViewById(R.id.btn_answer).setVisibility(canAnswer ? View.VISIBLE : View.GONE);
        // Answers are fetched again on every selection, including a second tap on the chip already
        // selected.
        loadAnswers(topic.getString("id"));
    }

    private void loadAnswers(String topicId) {
        JSONObject params = new JSONObject();
        params.put("topicId", topicId);
        post(UrlUtils.URL_XLY_DE_ANS, params, json -> {
            Items mine = new Items();
            Items others = new Items();
            JSONArray data = json.getJSONArray("data");
            for (int i = 0; i < data.size(); i++) {
                JSONObject answer = data.getJSONObject(i);
                XLYDetailBean bean = new Gson().fromJson(answer.toJSONString(), XLYDetailBean.class);
                // Only isMine "1" goes to the user's section; any other or missing value counts as
                // someone else's answer.
                if ("1".equals(answer.getString("isMine"))) {
                    mine.add(bean);
                } else {
                    others.add(bean);
                }
            }
            // The user's answers go first under 我的回答, then the rest under 大家的回答, both through
            // XLYListFragment.twoSections.
            mAnswerAdapter.setItems(XLYListFragment.twoSections("我的回答", mine, "大家的回答", others));
            mAnswerAdapter.notifyDataSetChanged();
        });
    }

    /** Back from answering: the topics and answers are loaded again. */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        if (requestCode == REQUEST_ANSWER && resultCode == RESULT_OK) {
            loadTopics();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the base teardown so no chip event reaches select once the view is
        // gone, then cancels requests tagged with this fragment, including the topic request.
        EventBus.getDefault().unregister(this);
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }
}
