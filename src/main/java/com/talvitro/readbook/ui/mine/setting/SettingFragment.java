/*
 * Settings menu. Most rows push another fragment onto the stack: push settings, password change,
 * help or contact. One row opens this app's store page, one opens a web page, and one runs an
 * update check. initViewAndEvent shows the version name and a label for the mobile-data playback
 * preference. onFragmentResult refreshes that label when a result arrives with RESULT_OK and
 * request code 2. checkUpdate gives the version query to UpdateAppManager, whose parseJson
 * callback decides whether to offer an update and also closes the loading popup.
 */
package com.talvitro.readbook.ui.mine.setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.util.FileUtils;
import com.talvitro.readbook.util.PreferenceUtils;
import com.talvitro.readbook.util.UpdateAppHttpUtil;
import com.talvitro.readbook.util.UrlUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.tamsiree.rxui.activity.ActivityWebView;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_banben)
    TextView tv_banben;
    @BindView(R.id.tv_bf)
    TextView tv_bf;


    @OnClick(R.id.rl9)
    void clickTs() {
        start(new TuiSongFragment());
    }
    @OnClick(R.id.rl11)
    void clickPass() {
        start(new PassChangeFragment());
    }
    @OnClick(R.id.rl12)
    void clickHelp() {
        start(new HelpFragment());
    }
    @OnClick(R.id.rl10)
    void clickGx() {
        // The loading popup is shown before the check starts and passed on, so parseJson can close
        // it once the server's reply is parsed.
        final LoadingPopupView loadingPopup = (LoadingPopupView) new XPopup.Builder(getContext()).hasShadowBg(false).asLoading("正在检查更新...").show();
        checkUpdate(loadingPopup);
    }
    @OnClick(R.id.rl1)
    void clickPf() {
        // The market: scheme opens this app's own package page in whatever store app handles that
        // scheme.
        Uri uri = Uri.parse("market://details?id=" + _mActivity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Without an app store on the device nothing opens.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException activityNotFoundException) {
            activityNotFoundException.getMessage();
        }
    }
    @OnClick(R.id.rl2)
    void clickLx() {
        start(new LianXiFragment());
    }
    @OnClick(R.id.rl13)
    void clickAbout() {
        Intent intent = new Intent(_mActivity,ActivityWebView.class);
        intent.putExtra("URL", "https://m.app-site.example/#/tian_privacy");
        intent.putExtra("title", "示例学堂");
        startActivity(intent);
    }
    @OnClick(R.id.iv_back)
    void clickBack(){
        pop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // The version name is shown with a leading "V", so "1.2.0" is displayed as "V1.2.0".
        String versionName = UrlUtils.getVersionName();
        tv_banben.setText("V" + versionName);
        int playWithNoWifi = PreferenceUtils.getPlayWithNoWifi();
        // Stored value to label: 0 gives "关闭", 2 gives "4G和WiFi", and any other value, including
        // 1, gives "仅WiFi".
        if(playWithNoWifi==0){
            tv_bf.setText("关闭");
        }else if(playWithNoWifi==2){
            tv_bf.setText("4G和WiFi");
        }else{
            tv_bf.setText("仅WiFi");
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK&&requestCode==2){
            // tv_bf is null when no view is bound, so a result that arrives then is dropped
            // without updating anything.
            if(tv_bf!=null){
                // Reads the preference again instead of using the returned bundle, so data may be
                // null. The label mapping is the same as in initViewAndEvent.
                int playWithNoWifi = PreferenceUtils.getPlayWithNoWifi();
                if(playWithNoWifi==0){
                    tv_bf.setText("关闭");
                }else if(playWithNoWifi==2){
                    tv_bf.setText("4G和WiFi");
                }else{
                    tv_bf.setText("仅WiFi");
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Builds a manager that sends a GET to the version endpoint through UpdateAppHttpUtil and
     * downloads into the app's download folder. Then parseJson turns the reply into an
     * UpdateAppBean. It is "Yes" with the version, APK address and change log when
     * data.versionCode is higher than the installed code, and "No" otherwise. Example: server code
     * 12 against installed 11 gives "Yes", and 11 against 11 gives "No".
     */
    private void checkUpdate(LoadingPopupView loadingPopup) {
        String path = FileUtils.getDownloadFileDir(getContext());
        UpdateAppManager updateManager = new UpdateAppManager.Builder()
                .setActivity(_mActivity)
                .setHttpManager(new UpdateAppHttpUtil())
                .setUpdateUrl("https://api.app-site.example/User-Server/queryAppVersion/0")
                .setPost(false)
                .setTargetPath(path)
                .build();

        updateManager.checkNewApp(new UpdateCallback() {
            @Override
            protected UpdateAppBean parseJson(String json) {
                UpdateAppBean updateAppBean = null;
                if (!TextUtils.isEmpty(json)) {
                    JSONObject data = JSON.parseObject(json).getJSONObject("data");
                    // Strictly greater, so equal codes count as up to date. A reply without data,
                    // or whose data has no versionCode, falls through to "No".
                    if (data != null && data.getIntValue("versionCode") > UrlUtils.getVersionCode()) {
                        // Closed at once because the library then shows its own update dialog
                        // through hasNewApp.
                        loadingPopup.dismiss();
                        return new UpdateAppBean().setUpdate("Yes").setNewVersion(data.getString("version"))
                                .setApkFileUrl(data.getString("appUrl")).setUpdateLog(data.getString("describe"));
                    }
                    // After one second the title changes to the up-to-date message, and the popup
                    // closes one second later, so the message stays on screen for about a second.
                    loadingPopup.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadingPopup.setTitle("已是最新版本！");
                            loadingPopup.delayDismiss(1000);
                        }
                    }, 1000);
                    updateAppBean = new UpdateAppBean().setUpdate("No");
                    return updateAppBean;
                }
                // An empty reply takes the same up-to-date path as a reply with no newer version.
                loadingPopup.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingPopup.setTitle("已是最新版本！");
                        loadingPopup.delayDismiss(1000);
                    }
                }, 1000);
                updateAppBean = new UpdateAppBean().setUpdate("No");
                return updateAppBean;
            }
            @Override
            protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                // The library calls this only for a bean marked "Yes". It shows the library's
                // built-in update dialog.
                updateAppManager.showDialogFragment();
            }
        });
    }

}
