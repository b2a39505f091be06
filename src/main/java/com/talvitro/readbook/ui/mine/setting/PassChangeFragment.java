/*
 * Resets the account password using an SMS code. clickMsg asks the server to send a code and, if
 * that succeeds, starts a 60-second countdown that locks the send button. clickLogin first
 * validates the two password fields with check, then posts phone, code and new password as JSON.
 * On status 0 it saves the new password to preferences and to the local user record, then pops.
 * The base-class progress dialog is shown before each request and dismissed in both callbacks. The
 * timer is created once, reused for later sends, and cancelled in onDestroyView.
 */
package com.talvitro.readbook.ui.mine.setting;

import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.login.bean.UserBean;
import com.talvitro.readbook.util.PreferenceUtils;
import com.talvitro.readbook.util.RxJavaUtil;
import com.rennedex.storytelling.data.db.DaoLitepal;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;

import java.lang.ref.WeakReference;

public class PassChangeFragment extends BaseFragment {
    @BindView(R.id.edit_yz)
    AppCompatEditText etCode;
    @BindView(R.id.edit_sign_up_pass)
    AppCompatEditText etPass;
    @BindView(R.id.edit_sign_up_pass_con)
    AppCompatEditText etPassCon;
    @BindView(R.id.btn_msg)
    AppCompatTextView btn_msg;
    /**
     * Set in initViewAndEvent. It is the path segment of the send-code request and the phone value
     * in both the reset body and the local user record.
     */
    private String phone;
    /**
     * Created on the first successful send and reused after that. Set to null in onDestroyView, so
     * a recreated view builds a new one.
     */
    private TimeCount mTimeCount;

    @OnClick(R.id.btn_msg)
    void clickMsg() {
        if (dialog != null) {
            dialog.setTitle("正在处理...");
            dialog.show();
        }
        // tag(this) tags the request with this fragment, so OkGo can look up or cancel the
        // fragment's requests by that tag.
        OkGo.<String>get("https://api.app-site.example/User-Server/sendSms/" + phone).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSON.parseObject(response.body());
                // Status 0 means the code was sent. Any other value shows the failure toast and
                // leaves the countdown unstarted, so the button stays clickable.
                if (jsonObject.getIntValue("status") == 0) {
                    RxToast.success("验证码发送成功！");
                    if (mTimeCount == null) {
                        // The timer holds the fragment only through a weak reference, so the
                        // running countdown does not by itself keep the fragment alive.
                        WeakReference<PassChangeFragment> reference = new WeakReference<>(PassChangeFragment.this);
                        mTimeCount = new TimeCount(reference, 60000, 1000);
                        mTimeCount.start();
                    } else {
                        // Calling start again on an existing CountDownTimer begins a new full run
                        // of 60000 ms, ticking every 1000 ms.
                        mTimeCount.start();
                    }
                } else {
                    RxToast.error("验证码发送失败");
                }
                // Dismissed after the toast in both branches, so the dialog closes whatever the
                // status.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The reason is shown only when the response has a message. The dialog below is
                // dismissed either way.
                if (response.message() != null) {
                    RxToast.error("验证码发送失败，原因：" + response.message());
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    @OnClick(R.id.btn_login)
    void clickLogin() {
        if (check()) {
            hideSoftInput();
            RxJavaUtil.getSerialNumber();
            if (dialog != null) {
                dialog.setTitle("正在处理...");
                dialog.show();
            }

            // Read only after check() has passed. At this point pass is 6 to 24 characters after
            // trimming and equals the confirmation.
            String pass = etPass.getText().toString().trim();
            String code = etCode.getText().toString().trim();

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phone", phone);
            jsonObject.put("msgCode", code);
            jsonObject.put("newPassword", pass);
            // A single JSON object with the keys phone, msgCode and newPassword. upJson sends it
            // as the request body.
            String json = jsonObject.toJSONString();

            // The "source: android" header goes with every reset request. The same fragment tag as
            // the send-code request is used.
            OkGo.<String>post("https://api.app-site.example/User-Server/forgetPassword").tag(this).headers("source", "android").upJson(json).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (jsonObject.getIntValue("status") == 0) {
                        RxToast.success("密码修改成功！");
                        // Runs only after the server returns status 0, so the stored password is
                        // always one the server accepted. The user id and avatar are copied
                        // unchanged from preferences into the new UserBean, which is saved under
                        // the phone key.
                        PreferenceUtils.setAppPass(pass);
                        String userAvatar = PreferenceUtils.getUserAvatar();
                        long userId = PreferenceUtils.getUserId();
                        UserBean userBean = new UserBean(userId,phone,pass,userAvatar);
                        DaoLitepal.INSTANCE.addUserInfo(phone,userBean);
                        // Pops back after saving. The dialog is still dismissed below, because
                        // this callback continues after pop.
                        pop();
                    } else {
                        RxToast.error("密码修改失败！" + jsonObject.getString("msg"));
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Transport-level failure. The server message is not shown here, unlike the
                    // non-zero status branch above.
                    RxToast.error("密码设置失败！");
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Checks the rules in this order: password not empty, length 6 to 24 inclusive, confirmation
     * not empty, and both equal. The first rule that fails puts an error on its field and returns
     * false, and each rule that passes clears that field's error. Both values are trimmed first.
     * For example, "  abcdef " counts as six characters and passes the length rule, while "abcdef"
     * with the confirmation "abcdeg" fails only the match rule.
     */
    private boolean check() {
        String pass = etPass.getText().toString().trim();
        String passCon = etPassCon.getText().toString().trim();
        if (TextUtils.isEmpty(pass)) {
            etPass.setError("请输入密码");
            return false;
        } else {
            etPass.setError(null);
        }
        // Both bounds are inclusive. Lengths 6 and 24 pass, and 5 and 25 fail.
        if (pass.length() < 6 || pass.length() > 24) {
            etPass.setError("密码必须大于6位,小于24位");
            return false;
        } else {
            etPass.setError(null);
        }
        if (TextUtils.isEmpty(passCon)) {
            etPassCon.setError("请确认密码");
            return false;
        } else {
            etPassCon.setError(null);
        }
        if (!pass.equals(passCon)) {
            etPassCon.setError("两次密码不一致");
            return false;
        } else {
            etPassCon.setError(null);
        }
        return true;
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pass_change;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // String concatenation turns the numeric id into its decimal text, for example 42 becomes
        // "42".
        phone = "" + PreferenceUtils.getUserId();
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops further onTick and onFinish calls. Those calls write to btn_msg through
        // the fragment after its view is gone.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
        super.onDestroyView();
    }



    /**
     * Drives the send-code button during the countdown. Each tick makes it unclickable, greys the
     * text and shows the whole seconds left. onFinish makes it clickable again and restores the
     * primary color and the original label.
     */
    private static class TimeCount extends CountDownTimer {
        WeakReference<PassChangeFragment> reference;
        TimeCount(WeakReference<PassChangeFragment> reference,long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
            this.reference = reference;
        }
        @Override
        public void onTick(long millisUntilFinished) {
            reference.get().btn_msg.setClickable(false);//设置不能点击
            reference.get().btn_msg.setTextColor(reference.get().getResources().getColor(R.color.index_card_text_light));//设置按钮文字颜色
            // Integer division rounds down, so 59999 ms remaining shows as 59 and 999 ms as 0.
            reference.get().btn_msg.setText(millisUntilFinished / 1000 + "秒重新获取");//设置倒计时时间
        }

        @Override
        public void onFinish() {
            reference.get().btn_msg.setClickable(true);//重新获得点击
            reference.get().btn_msg.setTextColor(reference.get().getResources().getColor(R.color.colorPrimary));
            reference.get().btn_msg.setText("获取验证码");
        }
    }

}
