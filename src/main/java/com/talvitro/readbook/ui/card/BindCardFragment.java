/*
 * Binds a study card to a user by collecting name, phone, SMS code, region and school, grade and
 * class, then posting them to one of two binding endpoints, chosen by the card type. When the view
 * is built, it resets the location and grade ids to -1 and then fires three independent requests.
 * These ask whether a stage must be chosen, prefetch the top-level regions, and prefill area and
 * grade from the card or from the user's profile. Later area and grade choices arrive as
 * WanShanEvent through EventBus. The id fields and xuexiao are written by network callbacks, by
 * the event handler and by their own defaults, and the last write before submit is what gets sent.
 * Submitting opens BindCardPopup, and its success callback runs upDateInfo, which binds the card,
 * stores the profile and leaves the screen.
 */
package com.talvitro.readbook.ui.card;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.bean.mine.AreaBean;
import com.talvitro.readbook.model.event.WanShanEvent;
import com.talvitro.readbook.ui.login.LoginHelper;
import com.talvitro.readbook.ui.login.bean.UserBean;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.ui.mine.userinfo.AreaSchoolPopup;
import com.talvitro.readbook.ui.xunlianying.OnSubmitClick;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.PreferenceUtils;
import com.talvitro.readbook.util.RxJavaUtil;
import com.common.util.Utils;
import com.rennedex.storytelling.data.db.DaoLitepal;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindCardFragment extends BaseFragment {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.btn_msg)
    AppCompatButton btn_msg;
    @BindView(R.id.tv_nj)
    TextView tv_nj;
    @BindView(R.id.tv_bj)
    TextView tv_bj;

    /**
     * Top-level regions filled by getdata(int); it stays null until that request succeeds, which
     * is why clickArea falls back to fetching instead of showing the picker.
     */
    private List<MultiItemEntity> datas;

    /**
     * Zero binds by batch id; any other value binds by card id and, on success, also stores a
     * local user record. The same value is also sent to searchCardType and loadAreaInfo.
     */
    private int type;
    private String batchId;
    /**
     * Set only when the stage popup reports a choice; while it is null or empty, upDateInfo leaves
     * stageId out of the request.
     */
    private String stageId;

    /**
     * Location and grade ids use -1 for "not chosen"; clickLogin checks quId, xuexiaoId and
     * nianjiId against this, while province and city ids are sent unchecked.
     */
    private int shengId;
    private int shiId;
    private int quId;
    private int xuexiaoId;
    private int nianjiId;
    /**
     * The school name, from the card, the profile or the area popup. BindCardPopup receives this
     * value.
     */
    private String xuexiao;

    /**
     * Countdown that locks the SMS button for 60 seconds after a code is sent; it is created in
     * initViewAndEvent and cancelled and nulled in onDestroyView.
     */
    private TimeCount mTimeCount;

    /**
     * The pass argument is read back only in upDateInfo when type is 1, where it goes into the
     * stored UserBean; batchId is either a batch id or a card id depending on type.
     */
    public static BindCardFragment newInstance(String batchId, String pass, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("pass", pass);
        bundle.putString("batchId", batchId);
        bundle.putInt("type", type);
        BindCardFragment fragment = new BindCardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        pop();
    }

    /**
     * 获取短信验证码
     */
    @OnClick(R.id.btn_msg)
    void clickMsg() {
        // The trimmed phone is appended to the request path, so the server sees exactly what the
        // user typed, minus surrounding spaces.
        String phone = et_phone.getText().toString().trim();
        String url = "https://userserver.example/User-Server/sendSms/" + phone;

        OkGo.<String>post(url)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Dismisses the progress dialog inherited from BaseFragment in case
                        // another request left it showing.
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                        // A status of 0 in the JSON body is treated as success; any other value,
                        // including a missing status (read as 0 by getIntValue only when absent),
                        // follows the branch it maps to.
                        JSONObject object = JSON.parseObject(response.body());
                        int status = object.getIntValue("status");
                        if (status == 0) {
                            RxToast.success("验证码发送成功！");

                            // CountDownTimer.start restarts from the full 60 seconds, so a resend
                            // always resets the lock; the null branch rebuilds the timer if it was
                            // cleared.
                            if (mTimeCount == null) {
                                WeakReference<BindCardFragment> reference = new WeakReference<>(BindCardFragment.this);
                                mTimeCount = new TimeCount(reference, 60000, 1000);
                                mTimeCount.start();
                            } else {
                                mTimeCount.start();
                            }
                        } else {
                            RxToast.error("验证码发送失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                        // Only transport failures reach here; the toast is skipped when the
                        // response carries no message.
                        if (response.message() != null) {
                            RxToast.error("验证码发送失败，原因：" + response.message());
                        }
                    }
                });
    }

    /**
     * 选择地区信息
     */
    @OnClick(R.id.ll_area)
    void clickArea() {
        // If regions have not loaded yet, this tap only starts the load and shows nothing, so the
        // user must tap again once datas is filled.
        hideSoftInput();
        // Mode 0 opens the area and school picker, which reports its result as a WanShanEvent of
        // type 0.
        if (datas != null) {
            new XPopup.Builder(_mActivity)
                    .asCustom(new AreaSchoolPopup(_mActivity, datas, 0))
                    .show();
        } else {
            getdata(1);
        }
    }

    @OnClick(R.id.ll_nj)
    void clickNj() {
        hideSoftInput();
        // Drops the first grade entry before copying the list into the picker, which runs in mode
        // 2 and reports back through onEvent with a non-zero event type.
        List<MultiItemEntity> njItems = PreferenceUtils.getNjItems();
        njItems.remove(0);
        List<MultiItemEntity> newdatas = new ArrayList<>(njItems);

        new XPopup.Builder(_mActivity)
                .asCustom(new AreaSchoolPopup(_mActivity, newdatas, 2))
                .show();
    }

    @OnClick(R.id.frame_bj)
    void clickBj() {
        hideSoftInput();
        // Class labels run from "1" to "100": position 0 shows "1" and position 99 shows "100".
        // The chosen text is written straight into tv_bj and later sent as clbum.
        String[] strings = new String[100];
        for (int i = 0; i < 100; i++) {
            strings[i] = (i + 1) + "";
        }

        new XPopup.Builder(getContext())
                .maxHeight(800)
                .asCenterList("请选择班级", strings, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        tv_bj.setText(text);
                    }
                })
                .show();
    }

    @OnClick(R.id.btn_login)
    void clickLogin() {
        // Class, phone, code and name are read without trimming here; upDateInfo reads them again
        // trimmed when it builds the request.
        String banji = tv_bj.getText().toString();
        String phone = et_phone.getText().toString();
        String code = et_code.getText().toString();
        String name = et_name.getText().toString();

        // A county, school and grade must each have been set away from -1, and the four text
        // fields must be non-empty. For example, after the reset with no prefill, quId is -1, so
        // the error toast shows.
        if (quId >= 0 && xuexiaoId >= 0 && nianjiId >= 0
                && !TextUtils.isEmpty(banji)
                && !TextUtils.isEmpty(phone)
                && !TextUtils.isEmpty(code)
                && !TextUtils.isEmpty(name)) {

            // BindCardPopup is given the phone, school name and student name. Its success callback
            // ignores both arguments and starts the actual binding.
            new XPopup.Builder(getContext())
                    .asCustom(new BindCardPopup(_mActivity, phone, xuexiao, name, new OnSubmitClick() {
                        @Override
                        public void onSubSuccess(String thisok, String id) {
                            upDateInfo();
                        }
                    })).show();
        } else {
            RxToast.error("请完善好信息！");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_card;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initViewAndEvent() {
        // Returns before registering with EventBus if the fragment is detached; every registration
        // here is paired with the unregister in onDestroyView.
        if (!isAdded()) return;
        EventBus.getDefault().register(this);

        batchId = getArguments().getString("batchId", "");
        type = getArguments().getInt("type", 0);

        WeakReference<BindCardFragment> reference = new WeakReference<>(BindCardFragment.this);
        // 60000 ms total with 1000 ms ticks, so onTick fires about once a second with the
        // remaining time.
        mTimeCount = new TimeCount(reference, 60000, 1000);

        //默认为-1
        shengId = -1;
        // The ids are reset before the requests start, so any id a callback does not overwrite
        // keeps meaning "not chosen".
        shiId = -1;
        quId = -1;
        xuexiaoId = -1;
        nianjiId = -1;

        //查询卡的种类，需要时请用户选择学段
        searchCardType();

        //省市区
        getdata(1);

        //加载省市街道等信息
        loadAreaInfo();

        // When the app flag is set, the phone field is locked and filled with the stored user id,
        // and the name is prefilled with the stored real name.
        if (PreferenceUtils.getAppFlag()) {
            et_phone.setEnabled(false);
            et_phone.setText(PreferenceUtils.getUserId() + "");
            et_name.setText(PreferenceUtils.getRealName());
        }
    }

    //查询用户是否需要选择卡的种类
    private void searchCardType() {
        // Sends the card id and type; only a data value of the string "4" leads to the stage list,
        // and other values end the flow silently.
        JSONObject object = new JSONObject();
        object.put("id", batchId);
        object.put("type", type);
        OkGo.<String>post("https://userserver.example/User-Server/getNewstudycardsType")
                .upJson(object.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.body() != null) {
                            JSONObject object = JSON.parseObject(response.body());
                            int status = object.getIntValue("status");
                            if (status == 0) {
                                String data = object.getString("data");
                                // The stage list is fetched only in this case, and no popup
                                // appears for other card types.
                                if ("4".equals(data)) {
                                    //查询有哪些阶段
                                    OkGo.<String>get("https://userserver.example/User-Server/getStageGrades")
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    if (response.body() != null) {
                                                        JSONObject object = JSON.parseObject(response.body());
                                                        int status = object.getIntValue("status");
                                                        if (status == 0) {
                                                            JSONArray jsonArray = object.getJSONArray("data");
                                                            if (jsonArray != null) {
                                                                List<StageBean> list = new ArrayList<>();
                                                                // Each entry becomes a StageBean with its stageId
                                                                // and stageName read as strings; a null data array
                                                                // shows nothing.
                                                                int size = jsonArray.size();
                                                                for (int i = 0; i < size; i++) {
                                                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                                    StageBean stageBean = new StageBean();
                                                                    stageBean.setStageId(jsonObject.getString("stageId"));
                                                                    stageBean.setStageName(jsonObject.getString("stageName"));
                                                                    list.add(stageBean);
                                                                }

                                                                // The stage popup cannot be closed by auto-dismiss,
                                                                // the back key or an outside touch, so it stays
                                                                // until CardStagePopup closes itself.
                                                                new XPopup.Builder(_mActivity)
                                                                        .autoDismiss(false)
                                                                        .dismissOnBackPressed(false)
                                                                        .dismissOnTouchOutside(false)
                                                                        .asCustom(new CardStagePopup(_mActivity, list, new OnSubmitClick() {
                                                                            @Override
                                                                            public void onSubSuccess(String thisok, String id) {
                                                                                // The first callback argument carries the chosen
                                                                                // stage id here; the second is ignored.
                                                                                stageId = thisok;
                                                                            }
                                                                        })).show();
                                                            }
                                                        } else if (object.getString("msg") != null) {
                                                            RxToast.error(object.getString("msg"));
                                                        } else {
                                                            RxToast.error("网络连接中断，请稍后重试");
                                                        }
                                                    }
                                                }
                                            });
                                }
                            } else if (object.getString("msg") != null) {
                                RxToast.error(object.getString("msg"));
                            } else {
                                RxToast.error("网络连接中断，请稍后重试");
                            }
                        }
                    }
                });
    }

    //加载省市街道等信息
    private void loadAreaInfo() {
        // Asks the server for the area already attached to this card. Empty data falls back to the
        // user's profile, and only when the app flag is set.
        JSONObject object = new JSONObject();
        object.put("id", batchId);
        object.put("type", type);
        OkGo.<String>post("https://userserver.example/User-Server/getStudycardSSQX")
                .upJson(object.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.body() != null) {
                            JSONObject object = JSON.parseObject(response.body());
                            int status = object.getIntValue("status");
                            if (status == 0) {
                                JSONObject data = object.getJSONObject("data");
                                if (data == null) {
                                    if (PreferenceUtils.getAppFlag()) {
                                        //获取用户基本信息
                                        getdata();
                                    }
                                } else {
                                    //年级
                                    Integer gradeId = data.getInteger("gradeId");
                                    String gradeName = data.getString("gradeName");
                                    if (gradeId != null) {
                                        nianjiId = gradeId;
                                        if (tv_nj != null) {
                                            tv_nj.setText(gradeName);
                                        }
                                    }

                                    //省市区/县以及学校
                                    shengId = data.getIntValue("provinceId");
                                    String sheng = data.getString("provinceName");
                                    shiId = data.getIntValue("cityId");
                                    String shi = data.getString("cityName");
                                    quId = data.getIntValue("countyId");
                                    String qu = data.getString("countyName");
                                    xuexiaoId = data.getIntValue("schoolId");
                                    xuexiao = data.getString("schoolName");
                                    // For example, when provinceName is null, shengId becomes -1
                                    // and the label reads "/City/County/School", with an empty
                                    // first segment.
                                    if (RxDataTool.isNullString(sheng)) {
                                        shengId = -1;
                                        sheng = "";
                                    }
                                    if (RxDataTool.isNullString(shi)) {
                                        shiId = -1;
                                        shi = "";
                                    }
                                    if (RxDataTool.isNullString(qu)) {
                                        quId = -1;
                                        qu = "";
                                    }
                                    if (RxDataTool.isNullString(xuexiao)) {
                                        xuexiaoId = -1;
                                        xuexiao = "";
                                    }
                                    // Views are null-checked because this callback can arrive
                                    // after the fragment's views are gone.
                                    if (tv_area != null) {
                                        tv_area.setText(sheng + "/" + shi + "/" + qu + "/" + xuexiao);
                                    }
                                }
                            } else {
                                // The server message is shown as-is on a non-zero status.
                                RxToast.error(object.getString("msg"));
                            }
                        }
                    }
                });
    }

    /*
     * 完善对应的省市区、学校、昵称、班级
     * */
    private void getdata() {
        OkGo.<String>post("https://userserver.example/User-Server/userInfoSupplyHx")
                .tag(this)
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int status = jsonObject.getIntValue("status");
                        if (status == 0) {
                            JSONObject data = jsonObject.getJSONObject("data");

                            //用户基本信息
                            JSONObject userInfo = data.getJSONObject("userInfo");

                            //省
                            JSONObject userProvince = data.getJSONObject("userProvince");
                            //市
                            JSONObject userCity = data.getJSONObject("userCity");
                            //区
                            JSONObject userCounty = data.getJSONObject("userCounty");
                            //校
                            JSONObject userSchool = data.getJSONObject("userSchool");

                            // Name, class and grade come from userInfo; the grade id is applied
                            // only when present, mirroring loadAreaInfo.
                            if (userInfo != null) {
                                //用户名
                                String userName = userInfo.getString("userName");
                                if (et_name != null) {
                                    et_name.setText(userName);
                                }

                                //班级
                                String clBum = userInfo.getString("clbum");
                                if (tv_bj != null) {
                                    tv_bj.setText(clBum);
                                }

                                //年级
                                Integer gradeId = userInfo.getInteger("gradeId");
                                String gradeName = userInfo.getString("gradeName");
                                if (gradeId != null) {
                                    nianjiId = gradeId;
                                    if (tv_nj != null) {
                                        tv_nj.setText(gradeName);
                                    }
                                }
                            }

                            String sheng = "";
                            String shi = "";
                            String qu = "";
                            // xuexiao is cleared before the nested reads, so a profile with no
                            // school sends an empty school name to BindCardPopup.
                            xuexiao = "";

                            if (userProvince != null) {
                                //省
                                shengId = userProvince.getIntValue("id");
                                sheng = userProvince.getString("name");

                                //判断市是否存在
                                if (userCity != null) {
                                    shiId = userCity.getIntValue("id");
                                    shi = userCity.getString("name");
                                    // For example, with a province and city but no county, quId
                                    // keeps its earlier value (often -1), xuexiao stays empty and
                                    // the label reads "Province/City//".
                                    if (userCounty != null) {
                                        quId = userCounty.getIntValue("id");
                                        qu = userCounty.getString("name");
                                        if (userSchool != null) {
                                            xuexiaoId = userSchool.getIntValue("schoolId");
                                            xuexiao = userSchool.getString("schoolname");
                                        }
                                    }
                                }

                                if (tv_area != null) {
                                    tv_area.setText(sheng + "/" + shi + "/" + qu + "/" + xuexiao);
                                }
                            }
                        } else {
                            if (jsonObject.getString("msg") != null) {
                                RxToast.error(jsonObject.getString("msg"));
                            } else {
                                RxToast.error("网络连接中断，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /*
     * 绑定学习卡并保存用户信息
     * */
    private void upDateInfo() {

        // The dialog is shown before the request and dismissed in both callbacks, but only while
        // the fragment is still added.
        hideSoftInput();
        if (dialog != null) {
            dialog.setTitle("正在处理...");
            dialog.show();
        }

        String phone = et_phone.getText().toString().trim();
        String msgCode = et_code.getText().toString().trim();
        String student = et_name.getText().toString().trim();
        String banji = tv_bj.getText().toString().trim();
        // The device serial number is sent as dev alongside the form fields.
        String deviceNumber = RxJavaUtil.getSerialNumber();

        String url;
        JSONObject object = new JSONObject();
        // Type 0 sends batchId under the batchId key to the batch endpoint; any other type sends
        // the same value under newstuId to the card-id endpoint.
        if (type == 0) {
            object.put("batchId", batchId);
            url = "https://userserver.example/User-Server/bindingStudycards";
        } else {
            object.put("newstuId", batchId);
            url = "https://userserver.example/User-Server/bindingStudycardsByCardId";
        }

        //选择过学段时带上stageId
        if (!RxDataTool.isNullString(stageId)) {
            object.put("stageId", stageId);
        }

        object.put("phone", phone);
        object.put("username", student);
        object.put("msgCode", msgCode);
        // Ids still at -1 (such as province and city, which are not validated) are sent as -1.
        object.put("provinceId", shengId);
        object.put("cityId", shiId);
        object.put("countyId", quId);
        object.put("schoolId", xuexiaoId);
        object.put("gradeId", nianjiId);
        object.put("clbum", banji);
        object.put("dev", deviceNumber);

        OkGo.<String>post(url)
                .tag(this)
                .upJson(object.toJSONString())
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Returns if the fragment was detached while the request ran, so no view,
                        // argument or activity access happens after that.
                        if (!isAdded()) {
                            return;
                        }

                        JSONObject object = JSON.parseObject(response.body());
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                        int status = object.getIntValue("status");
                        if (status == 0) {
                            // For card-id bindings, the response's userId is parsed as a long and
                            // stored with the phone, the pass argument and the photo URL as a
                            // local user record keyed by phone.
                            if (type == 1) {
                                String photoUrl = object.getJSONObject("data").getString("photoUrl");
                                String userId = object.getJSONObject("data").getString("userId");
                                String pass = getArguments().getString("pass");
                                UserBean userBean = new UserBean(Long.parseLong(userId), phone, pass, photoUrl);
                                DaoLitepal.INSTANCE.addUserInfo(phone, userBean);
                            }

                            //强制解除别名
                            JPushInterface.setAlias(Utils.getContext(), 0, "");

                            //保存用户姓名、班级信息
                            PreferenceUtils.setRealName(student);
                            PreferenceUtils.setBanji(banji);

                            LoginHelper.setAppProfile(object.getJSONObject("data"), "", phone);

                            RxToast.success("绑定成功！");
                            // Inside MainActivity the fragment is popped; from any other host it
                            // starts MainActivity and finishes the current activity.
                            if (_mActivity instanceof MainActivity) {
                                pop();
                            } else {
                                startActivity(new Intent(_mActivity, MainActivity.class));
                                _mActivity.finish();
                            }
                        } else {
                            if (object.getString("msg") != null) {
                                RxToast.error(object.getString("msg"));
                            } else {
                                RxToast.error("网络连接中断，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (!isAdded()) {
                            return;
                        }

                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Every transport failure shows the same generic message, whatever the
                        // cause.
                        RxToast.error("网络连接中断，请稍后重试");
                    }
                });
    }

    /**
     * The level number is appended to the request path, and only level 1 is used here. A
     * successful response replaces datas with a fresh list of unselected type-0 AreaBeans built
     * from each id and name pair.
     */
    private void getdata(int level) {
        JSONObject object = new JSONObject();
        OkGo.<String>post("https://userserver.example/User-Server/queryRegionByPid/" + level)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int status = jsonObject.getIntValue("status");
                        if (status == 0) {
                            datas = new ArrayList<>();
                            JSONArray array = jsonObject.getJSONArray("data");
                            int size = array.size();
                            for (int i = 0; i < size; i++) {
                                AreaBean areaBean = new AreaBean();
                                JSONObject object = array.getJSONObject(i);
                                int id = object.getIntValue("id");
                                String name = object.getString("name");
                                areaBean.setSelect(false);
                                areaBean.setId(id);
                                areaBean.setName(name);
                                areaBean.setType(0);
                                datas.add(areaBean);
                            }
                        } else {
                            // On a non-zero status, datas keeps its previous value, which is null
                            // if no earlier load succeeded.
                            RxToast.error("获取信息失败，请从新登陆");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (response.message() != null) {
                            RxToast.error("获取信息失败，请重试，原因：" + response.message());
                        }
                    }
                });
    }

    /**
     * Delivered on the main thread. Type 0 carries a full area and school selection, and any other
     * type carries a grade selection; each overwrites only its own fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WanShanEvent wanShanEvent) {
        if (wanShanEvent.getType() == 0) {
            shengId = wanShanEvent.getShengId();
            shiId = wanShanEvent.getShiId();
            quId = wanShanEvent.getQuId();
            xuexiaoId = wanShanEvent.getXuexiaoId();
            String sheng = wanShanEvent.getSheng();
            String shi = wanShanEvent.getShi();
            String qu = wanShanEvent.getQu();
            xuexiao = wanShanEvent.getXuexiao();

            tv_area.setText(sheng + "/" + shi + "/" + qu + "/" + xuexiao);
        } else {
            nianjiId = wanShanEvent.getNianjiId();
            String nianji = wanShanEvent.getNianji();

            tv_nj.setText(nianji);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters from EventBus and stops the timer before the views go away, so neither
        // onEvent nor onTick runs against a destroyed view.
        EventBus.getDefault().unregister(this);

        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }

        super.onDestroyView();
    }

    /**
     * Holds the fragment only through a WeakReference, so the running timer does not itself keep
     * the fragment reachable.
     */
    private static class TimeCount extends CountDownTimer {
        WeakReference<BindCardFragment> reference;

        TimeCount(WeakReference<BindCardFragment> reference, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.reference = reference;
        }

        @Override
        public void onTick(long l) {
            // The remaining milliseconds are divided by 1000 with integer division, so l = 59400
            // shows 59. The button stays unclickable until onFinish.
            reference.get().btn_msg.setClickable(false);
            reference.get().btn_msg.setTextColor(reference.get().getResources().getColor(R.color.index_card_text_light));
            reference.get().btn_msg.setText(l / 1000 + "秒重新获取");
        }

        @Override
        public void onFinish() {
            // Restores the clickable button with the primary color and the original label once the
            // 60 seconds are over.
            reference.get().btn_msg.setClickable(true);
            reference.get().btn_msg.setTextColor(reference.get().getResources().getColor(R.color.colorPrimary));
            reference.get().btn_msg.setText("获取验证码");
        }
    }
}
