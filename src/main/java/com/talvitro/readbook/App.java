package com.talvitro.readbook;

import android.app.Application;

import com.common.app.AppComponent;
import com.common.util.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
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
    private FragmentComponent fragmentComponent;

    public static App getInstance() {
        return instance;
    }

    public FragmentComponent getFragmentComponent() {
        return fragmentComponent;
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
        apiComponent = DaggerApiComponent.builder().appComponent(new AppComponent() {
        }).build();
        fragmentComponent = DaggerFragmentComponent.builder().apiComponent(apiComponent).build();
        OkGo.getInstance().setBaseUrl(System.getProperty(SERVER_PROPERTY));
        if (PreferenceUtils.getAppFlag()) {
            HttpHeaders headers = new HttpHeaders();
            headers.put("token", PreferenceUtils.getAppProfileJson().getString("token"));
            OkGo.getInstance().addCommonHeaders(headers);
        }
    }
}
