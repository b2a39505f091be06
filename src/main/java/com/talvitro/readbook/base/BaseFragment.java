package com.talvitro.readbook.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talvitro.readbook.model.bean.DataListResponse;
import com.tamsiree.rxkit.view.RxToast;

import java.util.List;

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

    /**
     * Ends the pull-to-refresh and gives the list a refresh answer carries; null when there is
     * none, after showing the server's msg for a failed status.
     */
    protected <T> List<T> refreshedList(DataListResponse<T> body) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        if (body == null) {
            return null;
        }
        if (body.getStatus() != 0) {
            RxToast.error(body.getMsg() != null ? body.getMsg() : "网络连接中断，请稍后重试");
            return null;
        }
        return body.getData();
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
