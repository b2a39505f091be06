/*
 * Shows the user's profile header (name, avatar, motto), a toggle label, and rows for settings,
 * sharing, dialing a phone number and logging out. The header comes from a POST to userSettingHx.
 * initData sends it once the views are set up, while onHiddenChanged and taps on the name, avatar
 * or motto send it again only while the object cache is empty; those taps then open
 * UserInfoFragment with the cache as JSON text. In every reply handler, status 0 fills the header,
 * status 2 clears the app flag, opens LoginActivity and posts a LogoutEvent, and other statuses
 * show the reply's msg if any. EventBus registration lasts from initViewAndEvent to onDestroyView,
 * and InFoChanfeEvent updates refresh the header and the cache in between.
 */
package com.talvitro.readbook.ui.mine;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.event.InFoChanfeEvent;
import com.talvitro.readbook.model.event.LogoutEvent;
import com.talvitro.readbook.ui.login.LoginActivity;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.mine.setting.SettingFragment;
import com.talvitro.readbook.ui.mine.userinfo.UserInfoFragment;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.PreferenceUtils;
import com.talvitro.readbook.util.ShareUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class MineFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cv_avatar)
    CircleImageView cvAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_hy_type)
    TextView tv_hy_type;
    /**
     * Holds the data member of the last status 0 profile reply, not the whole reply, and is null
     * until one arrives. While it is null, showing the tab and the three profile taps fetch again.
     * onEvent writes edited fields into it.
     */
    private JSONObject object;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_mine;
    }

    /**
     * Opens SettingFragment through the parent's start, so the parent fragment must be a
     * MainFragment or the cast throws.
     */
    @SuppressLint("CheckResult")
    @OnClick(R.id.iv_setting)
    void clickSetting() {
        ((MainFragment) getParentFragment()).start(new SettingFragment());
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice, so each register needs that unregister before the next one.
        EventBus.getDefault().register(this);
        // Requests dark status-bar icons for this screen through ImmersionBar.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        // Starts the first profile fetch once the views exist.
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // While the fragment is not added, the call is ignored entirely, super included.
        if (isAdded()) {
            super.onHiddenChanged(hidden);
            if (!hidden) {
                // The label is recomputed on every show from the stored value: 0 gives the label
                // that clickMyHy sets when it stores 0, and any other value gives the other one.
                if (PreferenceUtils.getTurnHy() == 0) {
                    tv_hy_type.setText("已开启");
                } else {
                    tv_hy_type.setText("未开启");
                }
                // Fetches only while nothing is cached, for example when the initData request
                // failed or has not answered yet; once object is set, showing the tab makes no
                // request.
                if (object == null) {
                    // tag(this) files the request under this fragment, so OkGo can cancel it by
                    // that tag.
                    OkGo.<String>post("https://api.readapp.example/User-Server/userSettingHx").tag(this).execute(new JsonCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // This local object is the whole reply and shadows the field; only its
                            // data member is stored in the field.
                            JSONObject object = JSON.parseObject(response.body());
                            // Status 0 is success and fills the header, 2 logs the user out, and
                            // any other status only shows the reply's msg.
                            if (object.getIntValue("status") == 0) {
                                MineFragment.this.object = object.getJSONObject("data");
                                if (MineFragment.this.object != null) {
                                    String nickName = MineFragment.this.object.getString("nickName");
                                    String photoUrl = MineFragment.this.object.getString("photoUrl");
                                    String motto = MineFragment.this.object.getString("motto");
                                    // Each view and the context are checked separately, since the
                                    // reply arrives later and the screen may be gone by then.
                                    if (tvName != null) {
                                        tvName.setText(nickName);
                                    }
                                    if (getContext() != null && cvAvatar != null) {
                                        Glide.with(getContext())
                                                .load("https://cdn.readapp.example/" + photoUrl)
                                                .into(cvAvatar);
                                    }
                                    // A motto that RxDataTool.isNullString rejects leaves tvSign's
                                    // current text unchanged.
                                    if (!RxDataTool.isNullString(motto) && tvSign != null) {
                                        tvSign.setText(motto);
                                    }
                                }
                            } else if (2 == object.getIntValue("status")) {
                                // The order matches clickMyLogout: the flag is cleared before
                                // LoginActivity starts and before LogoutEvent subscribers run; msg
                                // is shown afterwards when present.
                                PreferenceUtils.setAppFlag(false);
                                Intent intent = new Intent(_mActivity, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                EventBus.getDefault().post(new LogoutEvent());
                                if (object.getString("msg") != null) {
                                    RxToast.error(object.getString("msg"));
                                }
                            } else {
                                // Other statuses leave object null, so the next show or tap asks
                                // again.
                                if (object.getString("msg") != null) {
                                    RxToast.error(object.getString("msg"));
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Same request and reply handling as in onHiddenChanged, but sent without checking the cache,
     * plus an onError that toasts the failure reason.
     */
    private void initData() {
        OkGo.<String>post("https://api.readapp.example/User-Server/userSettingHx")
                .tag(this)
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject object = JSON.parseObject(response.body());
                        if (object.getIntValue("status") == 0) {
                            MineFragment.this.object = object.getJSONObject("data");
                            if (MineFragment.this.object != null) {
                                String nickName = MineFragment.this.object.getString("nickName");
                                String photoUrl = MineFragment.this.object.getString("photoUrl");
                                String motto = MineFragment.this.object.getString("motto");
                                if (tvName != null) {
                                    tvName.setText(nickName);
                                }
                                if (getContext() != null && cvAvatar != null) {
                                    Glide.with(getContext())
                                            .load("https://cdn.readapp.example/" + photoUrl)
                                            .into(cvAvatar);
                                }
                                if (!RxDataTool.isNullString(motto)) {
                                    if (tvSign != null) {
                                        tvSign.setText(motto);
                                    }
                                }
                            }
                        } else if (2 == object.getIntValue("status")) {
                            PreferenceUtils.setAppFlag(false);
                            Intent intent = new Intent(_mActivity, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            EventBus.getDefault().post(new LogoutEvent());
                            if (object.getString("msg") != null) {
                                RxToast.error(object.getString("msg"));
                            }
                        } else {
                            if (object.getString("msg") != null) {
                                RxToast.error(object.getString("msg"));
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // JsonCallback's own error handling runs first; the toast then adds the
                        // response message when there is one.
                        super.onError(response);
                        if (response.message() != null) {
                            RxToast.error("加载信息失败，原因：" + response.message());
                        }
                    }
                });
    }

    /**
     * With a cached profile, opens UserInfoFragment at once with it as JSON text. Otherwise it
     * fetches first, fills the header, caches the data and opens the page from the reply. A status
     * 2 reply logs out instead, and other failures only show a message.
     */
    @SuppressLint("CheckResult")
    @OnClick(R.id.tv_name)
    void clickName() {
        if (object == null) {
            OkGo.<String>post("https://api.readapp.example/User-Server/userSettingHx").tag(this).execute(new JsonCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The answer may land after the screen is gone; nothing is shown or opened then.
                    if (getView() == null) {
                        return;
                    }
                    JSONObject object = JSON.parseObject(response.body());
                    if (object.getIntValue("status") == 0) {
                        MineFragment.this.object = object.getJSONObject("data");
                        if (MineFragment.this.object != null) {
                            String nickName = MineFragment.this.object.getString("nickName");
                            String photoUrl = MineFragment.this.object.getString("photoUrl");
                            String motto = MineFragment.this.object.getString("motto");
                            tvName.setText(nickName);
                            Glide.with(getContext())
                                    .load("https://cdn.readapp.example/" + photoUrl)
                                    .into(cvAvatar);
                            if (!RxDataTool.isNullString(motto)) {
                                tvSign.setText(motto);
                            }
                        } else {
                            // A success reply without data still opens the page: object becomes an
                            // empty JSONObject, so UserInfoFragment gets {} and later taps skip
                            // the fetch.
                            MineFragment.this.object = new JSONObject();
                        }
                        ((MainFragment) getParentFragment()).start(UserInfoFragment.newInstance(MineFragment.this.object.toJSONString()));
                    } else if (2 == object.getIntValue("status")) {
                        PreferenceUtils.setAppFlag(false);
                        Intent intent = new Intent(_mActivity, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        EventBus.getDefault().post(new LogoutEvent());
                        if (object.getString("msg") != null) {
                            RxToast.error(object.getString("msg"));
                        }
                    } else {
                        if (object.getString("msg") != null) {
                            RxToast.error(object.getString("msg"));
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    if (response.message() != null) {
                        RxToast.error("打开失败，原因：" + response.message());
                    }
                }
            });
        } else {
            ((MainFragment) getParentFragment()).start(UserInfoFragment.newInstance(MineFragment.this.object.toJSONString()));
        }
    }

    /**
     * Same flow as clickName, started by a tap on the avatar.
     */
    @SuppressLint("CheckResult")
    @OnClick(R.id.cv_avatar)
    void clickAvatar() {
        if (object == null) {
            OkGo.<String>post("https://api.readapp.example/User-Server/userSettingHx").tag(this).execute(new JsonCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The answer may land after the screen is gone; nothing is shown or opened then.
                    if (getView() == null) {
                        return;
                    }
                    JSONObject object = JSON.parseObject(response.body());
                    if (object.getIntValue("status") == 0) {
                        MineFragment.this.object = object.getJSONObject("data");
                        if (MineFragment.this.object != null) {
                            String nickName = MineFragment.this.object.getString("nickName");
                            String photoUrl = MineFragment.this.object.getString("photoUrl");
                            String motto = MineFragment.this.object.getString("motto");
                            tvName.setText(nickName);
                            Glide.with(getContext())
                                    .load("https://cdn.readapp.example/" + photoUrl)
                                    .into(cvAvatar);
                            if (!RxDataTool.isNullString(motto)) {
                                tvSign.setText(motto);
                            }
                        } else {
                            MineFragment.this.object = new JSONObject();
                        }
                        ((MainFragment) getParentFragment()).start(UserInfoFragment.newInstance(MineFragment.this.object.toJSONString()));
                    } else if (2 == object.getIntValue("status")) {
                        PreferenceUtils.setAppFlag(false);
                        Intent intent = new Intent(_mActivity, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        EventBus.getDefault().post(new LogoutEvent());
                        if (object.getString("msg") != null) {
                            RxToast.error(object.getString("msg"));
                        }
                    } else {
                        if (object.getString("msg") != null) {
                            RxToast.error(object.getString("msg"));
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    if (response.message() != null) {
                        RxToast.error("打开失败，原因：" + response.message());
                    }
                }
            });
        } else {
            ((MainFragment) getParentFragment()).start(UserInfoFragment.newInstance(MineFragment.this.object.toJSONString()));
        }
    }

    /**
     * Same flow as clickName, started by a tap on the motto text.
     */
    @SuppressLint("CheckResult")
    @OnClick(R.id.tv_sign)
    void clickEnter() {
        if (object == null) {
            OkGo.<String>post("https://api.readapp.example/User-Server/userSettingHx").tag(this).execute(new JsonCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The answer may land after the screen is gone; nothing is shown or opened then.
                    if (getView() == null) {
                        return;
                    }
                    JSONObject object = JSON.parseObject(response.body());
                    if (object.getIntValue("status") == 0) {
                        MineFragment.this.object = object.getJSONObject("data");
                        if (MineFragment.this.object != null) {
                            String nickName = MineFragment.this.object.getString("nickName");
                            String photoUrl = MineFragment.this.object.getString("photoUrl");
                            String motto = MineFragment.this.object.getString("motto");
                            tvName.setText(nickName);
                            Glide.with(getContext())
                                    .load("https://cdn.readapp.example/" + photoUrl)
                                    .into(cvAvatar);
                            if (!RxDataTool.isNullString(motto)) {
                                tvSign.setText(motto);
                            }
                        } else {
                            MineFragment.this.object = new JSONObject();
                        }
                        ((MainFragment) getParentFragment()).start(UserInfoFragment.newInstance(MineFragment.this.object.toJSONString()));
                    } else if (2 == object.getIntValue("status")) {
                        PreferenceUtils.setAppFlag(false);
                        Intent intent = new Intent(_mActivity, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        EventBus.getDefault().post(new LogoutEvent());
                        if (object.getString("msg") != null) {
                            RxToast.error(object.getString("msg"));
                        }
                    } else {
                        if (object.getString("msg") != null) {
                            RxToast.error(object.getString("msg"));
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    if (response.message() != null) {
                        RxToast.error("打开失败，原因：" + response.message());
                    }
                }
            });
        } else {
            ((MainFragment) getParentFragment()).start(UserInfoFragment.newInstance(MineFragment.this.object.toJSONString()));
        }
    }

    /**
     * Flips the stored value between 0 and 1 and keeps the label in step with onHiddenChanged.
     * From 0 it stores 1, calls changeToDay and shows the non-zero label. From any other value,
     * say 1, it stores 0, calls changeToNight and shows the label for 0.
     */
    @SuppressLint("CheckResult")
    @OnClick(R.id.rl_hy)
    void clickMyHy() {
        if (PreferenceUtils.getTurnHy() == 0) {
            // The value is saved first, so the label onHiddenChanged picks on the next show agrees
            // with the mode just applied.
            PreferenceUtils.setTurnHy(1);
            ((MainActivity) _mActivity).changeToDay();
            tv_hy_type.setText("未开启");
        } else {
            PreferenceUtils.setTurnHy(0);
            ((MainActivity) _mActivity).changeToNight();
            tv_hy_type.setText("已开启");
        }
    }

    /**
     * Clears the app flag, opens LoginActivity and posts a LogoutEvent; no request is sent from
     * here.
     */
    @SuppressLint("CheckResult")
    @OnClick(R.id.rl_exit)
    void clickMyLogout() {
        PreferenceUtils.setAppFlag(false);
        Intent intent = new Intent(_mActivity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        EventBus.getDefault().post(new LogoutEvent());
    }

    /**
     * Opens the dialer with a fixed number filled in; the DIAL action does not place the call, so
     * no call permission is needed.
     */
    @SuppressLint("CheckResult")
    @OnClick(R.id.rl_server)
    void clickMyServer() {
        // If no installed app handles DIAL, startActivity throws ActivityNotFoundException, which
        // is caught so the tap does nothing.
        try {
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:400-000-0000"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException activityNotFoundException) {
            activityNotFoundException.getMessage();
        }
    }

    /**
     * Builds a share action with id "-1", type -1, a bundled image, a title and a description,
     * tied to the hosting activity, and shows it right away.
     */
    @SuppressLint("CheckResult")
    @OnClick(R.id.rl_share)
    void clickMyShare() {
        new ShareUtils.ShareBuilder()
                .setId("-1")
                .setType(-1)
                .setResId(R.drawable.share_img)
                .setTitle("我在晨光书屋APP学习")
                .setDescription("邀请你一起来学习！")
                .setShareWebAction(_mActivity)
                .build()
                .show();
    }

    /**
     * Delivered on the main thread because it touches views. Only non-empty fields overwrite what
     * is shown, and object keeps them, so the profile page opens with the values saved last.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InFoChanfeEvent event) {
        // TextUtils.isEmpty treats null and "" alike, so an event with only a new nickname changes
        // only the name and its key in object.
        if (!TextUtils.isEmpty(event.getImageUrl())) {
            Glide.with(_mActivity).load("https://cdn.readapp.example/" + event.getImageUrl()).into(cvAvatar);
            object.put("photoUrl", event.getImageUrl());
        }
        if (!TextUtils.isEmpty(event.getNickName())) {
            tvName.setText(event.getNickName());
            object.put("nickName", event.getNickName());
        }
        if (!TextUtils.isEmpty(event.getSign())) {
            tvSign.setText(event.getSign());
            object.put("motto", event.getSign());
        }
    }

    /**
     * Shows the stored real name, or the stored user name when the real name is null or empty;
     * with real name "" and user name "abc" it shows "abc". object is not touched, so the profile
     * page still opens with the cached nickName.
     */
    public void setName() {
        String realName = PreferenceUtils.getRealName();
        String nickName;
        if (TextUtils.isEmpty(realName)) {
            nickName = PreferenceUtils.getUserName();
        } else {
            nickName = realName;
        }
        tvName.setText(nickName);
    }

    /**
     * Public way to refetch the profile: unlike onHiddenChanged, it runs even with object set and
     * replaces it on a status 0 reply.
     */
    public void loadData() {
        initData();
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super so onEvent cannot run against views being released; this pairs
        // with the register in initViewAndEvent.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
