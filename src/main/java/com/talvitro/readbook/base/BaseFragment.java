package com.talvitro.readbook.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.DataListResponse;
import com.talvitro.readbook.model.event.LogoutEvent;
import com.talvitro.readbook.ui.login.LoginActivity;
import com.talvitro.readbook.util.GsonCallback;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.PreferenceUtils;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.tamsiree.rxkit.view.RxToast;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of every screen: inflates getLayoutId(), binds the views through the class's
 * ButterKnife _ViewBinding, then runs initInject() and initViewAndEvent(). When the view is
 * destroyed the bindings are cleared, the subscriptions added with addDisposable are disposed and
 * the loading dialog is closed.
 */
public abstract class BaseFragment extends SupportFragment {
    protected Context mContext;
    /** Loading dialog of this screen, created with the view. */
    protected ProgressDialog dialog;
    /** Bound by BaseFragment_ViewBinding when the layout has a R.id.layout_refresh view. */
    protected SmartRefreshLayout mRefreshLayout;

    private Unbinder mUnbinder;
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    protected abstract int getLayoutId();

    protected abstract void initInject();

    protected abstract void initViewAndEvent();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        dialog = new ProgressDialog(mContext);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initInject();
        onInjected();
        initViewAndEvent();
    }

    /** Runs between initInject() and initViewAndEvent(); BaseMvpFragment attaches its presenter here. */
    void onInjected() {
    }

    protected void showLoading(String message) {
        dialog.setMessage(message);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /** Closes the loading dialog after delay ms. */
    protected void hidLoading(long delay) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, delay);
    }

    /** Shows the page's title in its top bar, whose back closes the page. */
    protected void titled(CharSequence title) {
        ((TextView) getView().findViewById(R.id.tv_title)).setText(title);
        getView().findViewById(R.id.iv_back).setOnClickListener(v -> pop());
    }

    /** A one-column list in the page's pull-to-refresh layout (no load-more): load runs now and on each pull. */
    protected void pullToReload(RecyclerView list, CommonAdapter adapter, Runnable load) {
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(layout -> load.run());
        list.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        list.setAdapter(adapter);
        load.run();
    }

    /**
     * Posts an empty body to url and shows the items of its list answer in the adapter, as rows
     * makes them; ends the pull-to-refresh; a failed status is a refusal (showRefusal).
     */
    protected <T> void loadList(String url, Class<T> item, CommonAdapter adapter, Function<List<T>, List<?>> rows) {
        Type type = TypeToken.getParameterized(DataListResponse.class, item).getType();
        OkGo.<DataListResponse<T>>post(url)
                .tag(this)
                .upJson(new JSONObject().toJSONString())
                .execute(new GsonCallback<DataListResponse<T>>(type) {
                    @Override
                    public void onSuccess(Response<DataListResponse<T>> response) {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                        }
                        DataListResponse<T> body = response.body();
                        if (body == null) {
                            return;
                        }
                        if (body.getStatus() != 0) {
                            showRefusal(body.getStatus(), body.getMsg() != null ? body.getMsg() : "网络连接中断，请稍后重试");
                            return;
                        }
                        adapter.setItems(rows.apply(body.getData()));
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<DataListResponse<T>> response) {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh(false);
                        }
                    }
                });
    }

    /**
     * Fills the group with one choice per record of url's answer to params: its text and, as
     * tag, its id; the one whose id is checkedId is checked.
     */
    protected void loadChoices(String url, JSONObject params, RadioGroup group, String textKey, String idKey, String checkedId) {
        post(url, params, result -> {
            for (Object o : result.getJSONArray("data")) {
                RadioButton button = new RadioButton(mContext);
                button.setId(View.generateViewId());
                button.setText(((JSONObject) o).getString(textKey));
                button.setTag(((JSONObject) o).getString(idKey));
                group.addView(button);
                if (checkedId != null && checkedId.equals(button.getTag())) {
                    group.check(button.getId());
                }
            }
        });
    }

    /** Posts params to url; on success shows done, hands RESULT_OK back and closes the page. */
    protected void postThenClose(String url, JSONObject params, String done) {
        post(url, params, result -> {
            RxToast.success(done);
            setFragmentResult(RESULT_OK, null);
            pop();
        });
    }

    /** Posts params to url, as send does. */
    protected void post(String url, JSONObject params, Consumer<JSONObject> done) {
        send(OkGo.<String>post(url).upJson(params.toJSONString()), done);
    }

    /**
     * Sends the request and ends the pull-to-refresh when it answers: an answer of status 0
     * goes to done, another is a refusal (showRefusal).
     */
    protected void send(PostRequest<String> request, Consumer<JSONObject> done) {
        request.tag(this)
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                        }
                        JSONObject result = JSON.parseObject(response.body());
                        if (result.getIntValue("status") == 0) {
                            done.accept(result);
                        } else {
                            showRefusal(result.getIntValue("status"), result.getString("msg") != null ? result.getString("msg") : "请求失败，请稍后重试");
                        }
                    }
                });
    }

    /** A refused answer: status 2 (session expired) leads to the login screen; any msg is shown. */
    protected void showRefusal(int status, String msg) {
        showRefusal(_mActivity, status, msg);
    }

    /** The same for the code outside a screen: context opens the login screen. */
    public static void showRefusal(Context context, int status, String msg) {
        if (2 == status) {
            PreferenceUtils.setAppFlag(false);
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            EventBus.getDefault().post(new LogoutEvent());
        }
        if (msg != null) {
            RxToast.error(msg);
        }
    }

    /** The subscription is disposed when the view is destroyed. */
    protected void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    @Override
    public void onDestroyView() {
        mHandler.removeCallbacksAndMessages(null);
        mDisposables.clear();
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        mUnbinder.unbind();
        super.onDestroyView();
    }
}
