/*
 * Shows one recorded course. The presenter loads it by the id in the "pyId" argument and calls
 * back with the detail, the outline nodes and the top-level index to scroll to. The outline is
 * drawn by a BaseNodeAdapter with one text-row provider per depth: tapping a lesson posts for its
 * play address and starts the VideoView, and tapping any other row expands or collapses it.
 * Collecting and playback post directly from the fragment with OkGo, tagged with the fragment so
 * onDestroyView cancels them. onNewBundle merges new arguments and reloads, so one instance can
 * move to another course.
 */
package com.talvitro.readbook.ui.pyclass;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseMvpFragment;
import com.talvitro.readbook.ui.pyclass.bean.NodeOneBean;
import com.talvitro.readbook.ui.pyclass.bean.NodeTwoBean;
import com.talvitro.readbook.ui.pyclass.bean.OutlineNode;
import com.talvitro.readbook.ui.pyclass.bean.PyDeOneBean;
import com.talvitro.readbook.ui.pyclass.bean.PyDetailBean;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.UrlUtils;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

/**
 * 课程详情 of one recorded course, opened with the course id under "pyId": the course, its
 * outline tree opened along the path PyDetailPresenter picks, collecting, and a lesson's video.
 * The teacher's name opens the teacher page.
 */
public class PyDetailFragment extends BaseMvpFragment<PyDetailPresenter> implements PyDetailContract.View {

    private OutlineAdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Last detail delivered; it is null until a load succeeds, and until then a tap on the teacher
     * does nothing.
     */
    private PyDetailBean mBean;

    public static PyDetailFragment newInstance(Bundle bundle) {
        PyDetailFragment fragment = new PyDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_py_detail;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        titled("课程详情");
        getView().findViewById(R.id.btn_collect).setOnClickListener(v -> collect());
        getView().findViewById(R.id.tv_teacher).setOnClickListener(v -> {
            if (mBean != null) {
                Bundle bundle = new Bundle();
                // The teacher page reads the teacher id under "id".
                bundle.putString("id", mBean.getTeacherId());
                PyTeacherFragment teacher = new PyTeacherFragment();
                teacher.setArguments(bundle);
                start(teacher);
            }
        });
        mAdapter = new OutlineAdapter();
        mRecyclerView = getView().findViewById(R.id.rv);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // Only pull-to-refresh is offered; the whole outline comes in one load.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.pullToRefresh(pyId());
            }
        });
        mPresenter.pullToRefresh(pyId());
    }

    /** Started again from a course row: the course of the new pyId is shown. */
    @Override
    public void onNewBundle(Bundle args) {
        // putAll overwrites "pyId", so pyId() returns the new course for this reload and for later
        // pulls.
        getArguments().putAll(args);
        mPresenter.pullToRefresh(pyId());
    }

    private String pyId() {
        return getArguments().getString("pyId");
    }

    @Override
    public void onDataUpdated(Items items, PyDetailBean bean, int expandIndex) {
        mBean = bean;
        ((TextView) getView().findViewById(R.id.tv_name)).setText(bean.getName());
        ((TextView) getView().findViewById(R.id.tv_teacher)).setText("主讲：" + bean.getTeacherName());
        ((TextView) getView().findViewById(R.id.tv_count)).setText("共" + mPresenter.getVideoList().size() + "节课");
        showCollect(bean.getIsCollect());
        // The adapter takes BaseNode, so each item is cast, and an item of any other kind throws
        // ClassCastException.
        List<BaseNode> nodes = new ArrayList<>();
        for (Object item : items) {
            nodes.add((BaseNode) item);
        }
        mAdapter.setList(nodes);
        if (expandIndex >= 0 && expandIndex < nodes.size()) {
            // expandIndex counts top-level nodes, but the adapter's flat data also holds the
            // children of opened nodes, so the position is looked up again; if node 0 has three
            // children open, top-level item 1 sits at position 4.
            mRecyclerView.scrollToPosition(mAdapter.getData().indexOf(nodes.get(expandIndex)));
        }
    }

    @Override
    public void onRefreshingStateChanged(boolean success) {
        // Called when a load has finished: true when it succeeded.
        mRefreshLayout.finishRefresh(success);
    }

    @Override
    public void showLoadFailed() {
        ((TextView) getView().findViewById(R.id.tv_count)).setText("课程加载失败，下拉重试");
    }

    /**
     * Any value other than "1", null included, shows the button as not collected.
     */
    private void showCollect(String isCollect) {
        ((Button) getView().findViewById(R.id.btn_collect)).setText("1".equals(isCollect) ? "已收藏" : "收藏");
    }

    private void collect() {
        JSONObject params = new JSONObject();
        params.put("lbCurrId", pyId());
        // The button takes the isCollect that the server returns, so it follows the server's state
        // instead of flipping locally.
        OkGo.<String>post(UrlUtils.URL_PY_COLLECT).tag(this).upJson(params.toJSONString()).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject json = JSON.parseObject(response.body());
                if (json.getIntValue("status") == 0) {
                    showCollect(json.getJSONObject("data").getString("isCollect"));
                    RxToast.success(json.getString("msg"));
                } else {
                    showRefusal(json.getIntValue("status"), json.getString("msg"));
                }
            }
        });
    }

    /** Fetches the lesson's play address and plays it. */
    private void play(String outlineId, String name) {
        JSONObject params = new JSONObject();
        params.put("lbCurrId", pyId());
        params.put("outlineId", outlineId);
        OkGo.<String>post(UrlUtils.URL_PY_VIDEO).tag(this).upJson(params.toJSONString()).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject json = JSON.parseObject(response.body());
                if (json.getIntValue("status") != 0) {
                    showRefusal(json.getIntValue("status"), json.getString("msg"));
                    return;
                }
                ((TextView) getView().findViewById(R.id.tv_playing)).setText("正在播放：" + name);
                VideoView videoView = getView().findViewById(R.id.video_view);
                // The returned url is appended to VIDEO_URL_CQ to form the full address that is
                // played.
                videoView.setVideoURI(Uri.parse(UrlUtils.VIDEO_URL_CQ + json.getJSONObject("data").getString("url")));
                videoView.start();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancelling the tag before super stops pending collect and play callbacks from reaching
        // this view after it is destroyed.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }

    /** The outline tree: one row type per depth; a lesson plays, a chapter opens or closes. */
    private class OutlineAdapter extends BaseNodeAdapter {

        OutlineAdapter() {
            // Four providers with view types 0 to 3, one for each kind that getItemType tells
            // apart.
            for (int depth = 0; depth < 4; depth++) {
                addNodeProvider(new DepthProvider(depth));
            }
        }

        @Override
        protected int getItemType(@NonNull List<? extends BaseNode> data, int position) {
            BaseNode node = data.get(position);
            // PyDeOneBean is type 0, NodeOneBean 1, NodeTwoBean 2, and any other node 3.
            return node instanceof PyDeOneBean ? 0 : node instanceof NodeOneBean ? 1 : node instanceof NodeTwoBean ? 2 : 3;
        }
    }

    private class DepthProvider extends BaseNodeProvider {
        private final int depth;

        DepthProvider(int depth) {
            this.depth = depth;
        }

        @Override
        public int getItemViewType() {
            return depth;
        }

        @Override
        public int getLayoutId() {
            // onCreateViewHolder is overridden to build the row in code, so this layout id is
            // never inflated.
            return 0;
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The left indent grows by 40 px per depth; for example, a depth-2 row starts at 120
            // px.
            row.setPadding(40 + depth * 40, 24, 40, 24);
            return new BaseViewHolder(row);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, BaseNode node) {
            ((TextView) helper.itemView).setText((isLesson(node) ? "▶ " : "") + name(node));
        }

        @Override
        public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode node, int position) {
            if (isLesson(node)) {
                // The node's id goes to the server as the outlineId of the lesson to play.
                play(((OutlineNode) node).getId(), name(node));
            } else {
                getAdapter().expandOrCollapse(position);
            }
        }

        private boolean isLesson(BaseNode node) {
            // A playUrl of "1" marks a lesson. Every node is cast to OutlineNode, so all four node
            // kinds must implement it.
            return "1".equals(((OutlineNode) node).getPlayUrl());
        }

        private String name(BaseNode node) {
            return ((OutlineNode) node).getName();
        }
    }
}
