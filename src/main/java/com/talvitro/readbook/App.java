package com.talvitro.readbook;

import android.app.Application;

import com.common.util.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.talvitro.readbook.util.PreferenceUtils;
import com.tamsiree.rxkit.RxTool;

import org.litepal.LitePal;

public class App extends Application {
    /** Setting: a base URL (e.g. http://127.0.0.1:PORT/) that every request goes to, its path kept. */
    public static final String SERVER_PROPERTY = "readbook.server";
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        RxTool.init(this);
        LitePal.initialize(this);
        OkGo.getInstance().setBaseUrl(System.getProperty(SERVER_PROPERTY));
        if (PreferenceUtils.getAppFlag()) {
            HttpHeaders headers = new HttpHeaders();
            headers.put("token", PreferenceUtils.getAppProfileJson().getString("token"));
            OkGo.getInstance().addCommonHeaders(headers);
        }
    }
}
