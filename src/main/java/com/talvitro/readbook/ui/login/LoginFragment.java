/*
 * Handles password login. It prefills the fields from the first saved account, checks that both
 * fields are filled, and posts phone and password as JSON. A zero status stores the profile
 * through LoginHelper, rewrites the saved account row and restarts into MainActivity. Any other
 * status shows the server's msg or a generic error, and a network failure shows its own toast.
 * Both callbacks return early once the fragment is detached, because they touch the loading view
 * and _mActivity.
 */
package com.talvitro.readbook.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.rennedex.storytelling.data.db.DaoLitepal;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.login.bean.UserBean;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.PreferenceUtils;
import com.talvitro.readbook.util.UrlUtils;
import com.tamsiree.rxkit.view.RxToast;

import java.util.List;

/**
 * 密码登录：成功后保存登录信息和账号，进入主界面
 */
public class LoginFragment extends BaseFragment {
    private EditText etPhone;
    private EditText etPass;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_login;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        etPhone = getView().findViewById(R.id.et_login_phone);
        etPass = getView().findViewById(R.id.et_login_pass);

        // 填入最近登录过的账号
        List<UserBean> users = DaoLitepal.INSTANCE.getAllUserInfo(null);
        // With an empty table both fields stay blank; otherwise the first row returned fills them,
        // including its stored password.
        if (!users.isEmpty()) {
            etPhone.setText(users.get(0).getPhone());
            etPass.setText(users.get(0).getPass());
        }

        getView().findViewById(R.id.btn_login).setOnClickListener(v -> login());
    }

    private void login() {
        // Both values are trimmed, so input made only of spaces counts as empty, and outer spaces
        // never reach the server or the saved row.
        final String phone = etPhone.getText().toString().trim();
        final String pass = etPass.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            RxToast.warning("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(pass)) {
            RxToast.warning("请输入密码");
            return;
        }
        JSONObject json = new JSONObject();
        json.put("phone", phone);
        json.put("password", pass);
        // Each callback below hides this loading view with hidLoading(0), but only while the
        // fragment is still added.
        showLoading("登录中...");
        // Tagging the request with this fragment lets OkGo cancel it by that tag; the body goes
        // out as a JSON string.
        OkGo.<String>post(UrlUtils.URL_DENGLU_MM)
                .tag(this)
                .upJson(json.toJSONString())
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The answer can arrive after the user has left this screen, and the code
                        // below needs the fragment attached.
                        if (!isAdded()) {
                            return;
                        }
                        hidLoading(0);
                        JSONObject object = JSON.parseObject(response.body());
                        // Status 0 marks success. Its data object is passed to LoginHelper
                        // together with the entered password and phone.
                        if (object.getIntValue("status") == 0) {
                            // This must run before the UserBean is built, because the bean takes
                            // its user id and avatar from PreferenceUtils, where setAppProfile has
                            // just written the profile.
                            LoginHelper.setAppProfile(object.getJSONObject("data"), pass, phone);
                            UserBean userBean = new UserBean(PreferenceUtils.getUserId(), phone, pass,
                                    PreferenceUtils.getUserAvatar());
                            // A new row, the newest, so the screen offers this account next time.
                            DaoLitepal.INSTANCE.deleteUserInfo(phone);
                            DaoLitepal.INSTANCE.addUserInfo(phone, userBean);

                            RxToast.success("登录成功");
                            Intent intent = new Intent(_mActivity, MainActivity.class);
                            // NEW_TASK with CLEAR_TASK drops LoginActivity and everything under
                            // it, so Back on the main screen does not return to login.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            _mActivity.finish();
                        } else if (object.getString("msg") != null) {
                            RxToast.error(object.getString("msg"));
                        } else {
                            RxToast.error("登录失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // super.onError runs before the detached check, so JsonCallback's own
                        // error handling still happens after the screen is gone.
                        super.onError(response);
                        if (!isAdded()) {
                            return;
                        }
                        hidLoading(0);
                        RxToast.error("网络连接中断，请稍后重试");
                    }
                });
    }
}
