/*
 * Sets the app up once per process in onCreate. It stores itself as the shared instance, starts
 * the utility, toolkit and LitePal database libraries, and builds the ApiComponent that every
 * activity and fragment component is built on. It also sets the default pull-to-refresh header and
 * footer and points OkGo at the server base URL. When the login flag is stored, the saved token
 * goes on OkGo requests as a common header. getInstance() returns null until onCreate has run.
 */
package com.talvitro.readbook;

import android.app.Application;
import android.widget.ProgressBar;

import com.common.app.AppComponent;
import com.common.util.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;
import com.talvitro.readbook.di.component.ActivityComponent;
import com.talvitro.readbook.di.component.ApiComponent;
import com.talvitro.readbook.di.component.DaggerActivityComponent;
import com.talvitro.readbook.di.component.DaggerApiComponent;
import com.talvitro.readbook.di.component.DaggerFragmentComponent;
import com.talvitro.readbook.di.component.FragmentComponent;
import com.talvitro.readbook.util.PreferenceUtils;
import com.tamsiree.rxkit.RxTool;

import org.litepal.LitePal;

public class App extends Application {
    /** Setting: a base URL (e.g. http://127.0.0.1:PORT/) that every request goes to, its path kept. */
    public static final String SERVER_PROPERTY = "readbook.server";
    private static App instance;
    private ApiComponent apiComponent;

    public static App getInstance() {
        return instance;
    }

    /** A component per screen, so each screen gets its own fragment-scoped pages and presenters. */
    public FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder().apiComponent(apiComponent).build();
    }

    public ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder().apiComponent(apiComponent).build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        RxTool.init(this);
        LitePal.initialize(this);
        // getFragmentComponent and getActivityComponent both read this field, so they need
        // onCreate to have run first.
        apiComponent = DaggerApiComponent.builder().appComponent(new AppComponent() {
        }).build();
        // 下拉刷新和上拉加载的默认头、尾
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new RefreshHeaderWrapper(new ProgressBar(context)));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new RefreshFooterWrapper(new ProgressBar(context)) {
            @Override
            public boolean setNoMoreData(boolean noMoreData) {
                // 没有更多数据时不再转圈
                getView().setVisibility(noMoreData ? INVISIBLE : VISIBLE);
                return true;
            }
        });
        // The base URL comes from the readbook.server system property; when it is unset,
        // getProperty returns null and OkGo is given that null.
        OkGo.getInstance().setBaseUrl(System.getProperty(SERVER_PROPERTY));
        // This runs once, at start-up, so the header only carries the token stored when the
        // process began.
        if (PreferenceUtils.getAppFlag()) {
            HttpHeaders headers = new HttpHeaders();
            headers.put("token", PreferenceUtils.getAppProfileJson().getString("token"));
            OkGo.getInstance().addCommonHeaders(headers);
        }
    }
}
