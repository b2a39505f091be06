/*
 * Hosts the five-tab home screen. initData builds one fragment per tab and loads them all into the
 * container. The bottom bar or a TabSelectedEvent then swaps the visible fragment through
 * showHideFragment, with preposition recording the tab last shown so the next swap knows which one
 * to hide. On view setup it registers with EventBus (unregistered in onDestroyView), checks for an
 * app update and sends usage-statistics reports whose last-success dates are kept in a per-user
 * JSON profile. QR scan results arrive as QRCodeEvents and are routed by event type, then by a
 * JSON "type" field, to activities, fragments or a class-join request.
 */
package com.talvitro.readbook.ui.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseMvpFragment;
import com.talvitro.readbook.model.bean.DataListResponse;
import com.talvitro.readbook.model.bean.xinliFm.XinLiFMBean;
import com.talvitro.readbook.model.event.PushEvent;
import com.talvitro.readbook.model.event.QRCodeEvent;
import com.talvitro.readbook.model.event.TabSelectedEvent;
import com.talvitro.readbook.ui.card.BindCardFragment;
import com.talvitro.readbook.ui.lizhi.LiZhiDetailActivity;
import com.talvitro.readbook.ui.main.bean.PlayingBean;
import com.talvitro.readbook.ui.mine.MineFragment;
import com.talvitro.readbook.ui.pdf.PdfDetailFragment;
import com.talvitro.readbook.ui.pyclass.PyClassFragment;
import com.talvitro.readbook.ui.pyclass.PyDetailFragment;
import com.talvitro.readbook.ui.questionbank.QuestBankFragment;
import com.talvitro.readbook.ui.smoment.SMomHomeFragment;
import com.talvitro.readbook.ui.sygh.SyghFragment;
import com.talvitro.readbook.ui.xinlifm.XinLiDetailActivity;
import com.talvitro.readbook.ui.xunlianying.XLYStartFragment;
import com.talvitro.readbook.ui.youhuijuan.YhListFragment;
import com.talvitro.readbook.util.FileUtils;
import com.talvitro.readbook.util.GsonCallback;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.PreferenceUtils;
import com.talvitro.readbook.util.RxJavaUtil;
import com.talvitro.readbook.util.UpdateAppHttpUtil;
import com.talvitro.readbook.util.UrlUtils;
import com.talvitro.readbook.widget.bottombar.BottomBar;
import com.talvitro.readbook.widget.bottombar.CustomTabEntity;
import com.talvitro.readbook.widget.bottombar.TabEntity;
import com.common.util.DateUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.view.dialog.RxDialogSure;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述:首页
 */
public class MainFragment extends BaseMvpFragment<MainPresenter> implements MainContract.View {

    /**
     * Tab indexes 0..4, used both for the fragments array and for the bottom bar positions, in the
     * order initData fills the array.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOURTH = 3;
    public static final int FIFTH = 4;
    /**
     * Time in ms of the last back press that showed the exit hint. It starts at 0, so the gap on
     * the first press is far above WAIT_TIME and that press never exits.
     */
    private long TOUCH_TIME = 0;
    @BindView(R.id.entrance_bar)
    BottomBar mBottomBar;
    @BindView(R.id.main_container)
    FrameLayout mFrameLayout;
    /**
     * One slot per tab, indexed directly by bar positions and event positions, so those positions
     * must stay within 0..4.
     */
    private SupportFragment[] fragments = new SupportFragment[5];
    private String[] mTitles;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Selected and unselected icons are paired with titles by index, so both arrays need at least
     * as many entries as R.array.main_sections has titles.
     */
    private int[] mIconSelectIds = {
            R.drawable.main_home_select, R.drawable.main_classes_select,
            R.drawable.main_learn_select, R.drawable.main_grow_select, R.drawable.main_mine_select};
    private int[] mIconUnselectIds = {
            R.drawable.main_home_unselect, R.drawable.main_classes_unselect,
            R.drawable.main_learn_unselect, R.drawable.main_grow_unselect, R.drawable.main_mine_unselect};

    private QuestBankFragment homeFragment;
    private PdfDetailFragment classesFragment, learnFragment;
    private MineFragment mineFragment;
    private SMomHomeFragment momHomeFragment;
    /**
     * Position of the tab now shown. The next switch started by a TabSelectedEvent hides the
     * fragment at this index.
     */
    private int preposition;
    /**
     * Window in ms within which a second back press finishes the activity.
     */
    private static final long WAIT_TIME = 2000L;


    @Override
    protected void initInject() {
        // Fills the presenter through the app's fragment component (see
        // MainFragment_MembersInjector).
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_main;
    }

    @Override
    protected void initViewAndEvent() {
        // Paired with the unregister in onDestroyView, so the three onEvent handlers receive
        // events only while the view exists.
        EventBus.getDefault().register(this);

        //状态栏透明和间距处理
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        //初始化数据
        initData();
        //初始化点击事件
        initBottomBar();
        // The in-progress course popup is reached only through this check's noNewApp callback.
        checkUpdate();

        post(new Runnable() {
            @Override
            public void run() {


                // The profile is stored under the user id as a string; for example, user 42 reads
                // key "42". It holds the dateSx and dateHy values that tongji writes on success.
                String customAppProfile = PreferenceUtils.getCustomAppProfile(PreferenceUtils.getUserId()+"");
                // With no stored profile, type "1" is reported at once and type "0" ten seconds
                // later, with no date check.
                if(TextUtils.isEmpty(customAppProfile)){

                    tongji("1");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tongji("0");//数据统计 活跃
                        }
                    },10*1000);
                }else{
                    // dateSx and dateHy are the last dates on which each report type succeeded. A
                    // missing key gives null, which never equals the current date, so that report
                    // is sent.
                    JSONObject jsonObject = JSON.parseObject(customAppProfile);
                    String dateSx = jsonObject.getString("dateSx");
                    String dateHy = jsonObject.getString("dateHy");
                    String currentDate = DateUtil.getCurrentDate();
                    if(!currentDate.equals(dateSx)){
                        tongji("1");
                    }
                    if(!currentDate.equals(dateHy)){

                        // The type "0" report waits 10*1000 ms = 10 s on a Handler before it is
                        // sent.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tongji("0");//数据统计 活跃
                            }
                        },10*1000);
                    }

                }





            }
        });

    }


    /**
     * 是否有正在学习的课程
     */
    private void getIsClassPlaying() {
        // GET with no parameters; GsonCallback turns the body into a DataListResponse of
        // PlayingBean.
        OkGo.<DataListResponse<PlayingBean>>get("https://course.example/curriculum/getUserCurrOutline")
                .execute(new GsonCallback<DataListResponse<PlayingBean>>() {
                    @Override
                    public void onSuccess(Response<DataListResponse<PlayingBean>> response) {
                        // A null body does nothing. Status 0 is success, and any other status
                        // shows the server's msg as a warning toast.
                        if (response.body() != null) {
                            if (response.body().getStatus() == 0) {
                                int size = 0;
                                Items datas = new Items();
                                List<PlayingBean> data = response.body().getData();
                                if (data != null) {
                                    size = data.size();
                                    // Each item is given the total count, so three courses each
                                    // get allCount 3. The popup appears only when at least one
                                    // course comes back.
                                    for (PlayingBean playingBean : data) {
                                        playingBean.setAllCount(size);
                                        datas.add(playingBean);

                                    }
                                    if (size > 0) {
                                        showPlayingDialog(datas);
                                    }
                                }

                            } else {

                                RxToast.warning(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    private void showPlayingDialog(Items datas) {


        // The popup receives the host activity, this fragment and the prepared items.
        new XPopup.Builder(getContext())
                .asCustom(new CustomPlayingPopup(_mActivity, this, datas))
                .show();
    }

    /**
     * 数据统计
     *
     * @param type 统计类型，"0" 为活跃
     */
    private void tongji(final String type) {

        // The body carries clientType "1", statisticsType set to the type argument, the version
        // name, and a device serial from RxJavaUtil under "model".
        String versionName = UrlUtils.getVersionName();

        String uniqueSerialNumber = RxJavaUtil.getUniqueSerialNumber();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("clientType", "1");
        jsonObject.put("statisticsType", type);
        jsonObject.put("version", versionName);
        jsonObject.put("model", uniqueSerialNumber);
        ((PostRequest) OkGo.post("https://user.example/User-Server/sendStatistics")
                .upJson(jsonObject.toJSONString()))
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Today's date is saved only on success, so a failed report is sent again
                        // the next time the check runs. Type "0" updates dateHy and any other type
                        // updates dateSx; other keys already in the profile are kept.
                        long userId = PreferenceUtils.getUserId();

                        String customAppProfile = PreferenceUtils.getCustomAppProfile(userId+"");

                        String currentDate = DateUtil.getCurrentDate();
                        JSONObject info = JSON.parseObject(customAppProfile);
                        // A profile that parses to null is replaced by a fresh object.
                        if (info==null){

                            info = new JSONObject();

                        }
                        if ("0".equals(type)){

                            info.put("dateHy",currentDate);
                        }else{
                            info.put("dateSx",currentDate);
                        }


                        PreferenceUtils.addCustomAppProfile(userId+"",info.toJSONString());
                    }
                });

    }

    /**
     * 检查版本更新
     */
    private void checkUpdate() {
        // Downloaded update files go to the download directory that FileUtils reports for this
        // context.
        String targetPath = FileUtils.getDownloadFileDir(getContext());
        new UpdateAppManager
                .Builder()
                //必须设置，当前Activity
                .setActivity(_mActivity)
                //必须设置，实现httpManager接口的对象
                .setHttpManager(new UpdateAppHttpUtil())
                //必须设置，更新地址
                .setUpdateUrl("https://user.example/User-Server/queryAppVersion/0")
                .setPost(false)
                .setTargetPath(targetPath)
                .build()
                .checkNewApp(new UpdateCallback() {
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        // An empty body, or any status other than 0, yields a blank UpdateAppBean.
                        if (!TextUtils.isEmpty(json)) {
                            JSONObject jsonObject = JSON.parseObject(json);
                            int status = jsonObject.getIntValue("status");
                            if (status == 0) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                int versionCode = data.getIntValue("versionCode");
                                int localVersionCode = UrlUtils.getVersionCode();
                                boolean isconstraint=false;
                                // The update is forced when the server sends state 1 or the local
                                // build is three or more codes behind. For example, local 10
                                // against server 13 gives 3 and forces it, while server 12 gives 2
                                // and does not.
                                if (data.getIntValue("state") == 1||versionCode-localVersionCode>=3){
                                    isconstraint = true;
                                }
                                // flag is "Yes" only when the server versionCode is strictly
                                // higher, so an equal or lower server code reports no update.
                                String flag = "No";
                                if (localVersionCode < versionCode) {
                                    flag = "Yes";
                                }
                                UpdateAppBean updateAppBean = new UpdateAppBean();
                                updateAppBean
                                        //（必须）是否更新Yes,No
                                        .setUpdate(flag)
                                        //（必须）新版本号，
                                        .setNewVersion(data.getString("version"))
                                        //（必须）下载地址
                                        .setApkFileUrl(data.getString("appUrl"))
                                        //（必须）更新内容
                                        .setUpdateLog(data.getString("describe"))
                                        //是否强制更新，可以不设置
                                        .setConstraint(isconstraint);

                                return updateAppBean;
                            } else {
                                return new UpdateAppBean();
                            }

                        } else {
                            return new UpdateAppBean();
                        }


                    }

                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        // Shows the update dialog. On this path the in-progress course check is
                        // not run.
                        updateAppManager.showDialogFragment();
                    }

                    @Override
                    protected void noNewApp(String error) {
                        getIsClassPlaying();
                    }
                });

    }

    private void initBottomBar() {

        // One TabEntity is made per title, using the icons at the same index.
        mTitles = getResources().getStringArray(R.array.main_sections);

        for (int i = 0; i < mTitles.length; i++) {

            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        // 这里也可以不使用封装好的TabEntity , 自己去实现CustomTabEntity
        mBottomBar.setTabEntities(mTabEntities);
        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {

            @Override
            public void onTabSelected(int position, int prePosition) {
                // prePosition here comes from the bar itself. preposition is still updated so that
                // a later TabSelectedEvent hides the right fragment.
                showHideFragment(fragments[position], fragments[prePosition]);
                preposition = position;
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }

        });
    }

    private void initData() {
        preposition = 0;
        momHomeFragment = new SMomHomeFragment();
        homeFragment = new QuestBankFragment();
        // The third and fourth tabs are both PdfDetailFragment, built with arguments 1 and 0
        // respectively.
        classesFragment = PdfDetailFragment.newInstance(1);
        learnFragment = PdfDetailFragment.newInstance(0);
        mineFragment = new MineFragment();
        fragments[FIRST] = momHomeFragment;
        fragments[SECOND] = homeFragment;
        fragments[THIRD] = classesFragment;
        fragments[FOURTH] = learnFragment;
        fragments[FIFTH] = mineFragment;

        // All five fragments are added to main_container at once with FIRST shown. Every later
        // switch only shows and hides them.
        loadMultipleRootFragment(R.id.main_container, FIRST, fragments[FIRST], fragments[SECOND], fragments[THIRD], fragments[FOURTH], fragments[FIFTH]);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabSelectedEvent event) {
        // Lets another screen pick a tab. The bar's selection moves, the fragment at preposition
        // is hidden, and the new position is recorded.
        mBottomBar.setCurrentItem(event.getPosition());
        showHideFragment(fragments[event.getPosition()], fragments[preposition]);
        preposition = event.getPosition();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PushEvent event) {
        // Shows the push message in a cancelable dialog; both buttons only dismiss it.
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
        //设置标题
        builder.setTitle("通知:");
        //设置信息
        builder.setMessage(event.getMessage());
        builder.setPositiveButton("立即观看", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("稍后再看", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(true);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Returns the value of the first query pair whose text contains field, or an empty string if
     * none does. For example, "a?id=7&type=2" with "id" gives "7". With no "?", indexOf gives -1
     * and the whole string is split.
     */
    private String getValueByName(String data, String field) {
        // 获取?后面的内容
        String str = data.substring(data.indexOf("?") + 1);
        // 以&分割成 key=value
        String[] nameValues = str.split("&");
        for (String nameValue : nameValues) {
            if (nameValue.contains(field)) {
                // 去掉key=，只留Value
                return nameValue.replace(field + "=", "");
            }
        }
        return "";
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QRCodeEvent event) {
        // For type 0 the scan is a query string; its id and type values are rebuilt as a JSON
        // object so it goes through the same JSON routing below.
        String qrstr = event.getQrResult();

        if (event.getType() == 0) {

            String kcsjStr = getValueByName(event.getQrResult(), "id");
            String typeStr = getValueByName(event.getQrResult(), "type");
            JSONObject json = new JSONObject();
            json.put("id", kcsjStr);
            json.put("type", typeStr);
            qrstr = json.toJSONString();
        }
        // Type 2 opens YhListFragment with bundle type 1. Type 3 passes the text after the last
        // "?" (the whole result if there is none) to BindCardFragment.
        if (event.getType() == 2) {

            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            YhListFragment yhListFragment = YhListFragment.newInstance(bundle);
            start(yhListFragment);
        } else if (event.getType() == 3) {

            String[] qrstrs = event.getQrResult().split("\\?");
            BindCardFragment bindCardFragment = BindCardFragment.newInstance(qrstrs[qrstrs.length - 1], "", 0);
            start(bindCardFragment);

        } else if (isGoodJson(qrstr) && JSON.parse(qrstr) instanceof JSONObject) {

            // Only JSON objects reach this point. Arrays pass isGoodJson but fail the instanceof
            // test and fall through to the final warning.
            JSONObject jsonObject = JSON.parseObject(qrstr);
            String type = jsonObject.getString("type");
            String id = jsonObject.getString("id");
            // A missing or empty type counts as invalid. Types 0, 1, 7, 8 and -1 are accepted and
            // do nothing, and any type not listed shows the invalid warning.
            if (TextUtils.isEmpty(type)) {

                RxToast.warning("无效的二维码");
            } else {

                if ("0".equals(type)) {// 不做处理

                } else if ("1".equals(type)) {// 不做处理

                } else if ("2".equals(type)) {//荔枝

                    // id must be a decimal integer here, or the code is reported as invalid.
                    int dataID;
                    try {
                        dataID = Integer.parseInt(id);
                    } catch (NumberFormatException e) {
                        RxToast.warning("无效的二维码");
                        return;
                    }
                    // Opens LiZhiDetailActivity with the parsed id under ID_ and INDEX 0.
                    Intent intent = new Intent(_mActivity, LiZhiDetailActivity.class);
                    intent.putExtra("ID_", dataID);
                    intent.putExtra("INDEX", 0);
                    startActivity(intent);
                } else if ("3".equals(type)) {//心理FM

                    // Type 3 requests details by fmId. Only on status 0 does it open
                    // XinLiDetailActivity with a one-element XinLiFMBean list, put in a Bundle
                    // under DATA.
                    JSONObject json = new JSONObject();
                    json.put("fmId", id);
                    OkGo.<String>post("https://course.example/mentality/getFMDetails")
                            .tag(this)
                            .upJson(json.toJSONString())
                            .execute(new JsonCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (response != null) {
                                        if (response.body() != null) {
                                            JSONObject jsonObject = JSON.parseObject(response.body());
                                            int status = jsonObject.getIntValue("status");
                                            if (status == 0) {
                                                JSONObject data = jsonObject.getJSONObject("data");
                                                // The data object is written back out by fastjson
                                                // and read by Gson into XinLiFMBean.
                                                Gson gson = new Gson();
                                                XinLiFMBean xinLiFMBean = gson.fromJson(data.toJSONString(), XinLiFMBean.class);
                                                List<XinLiFMBean> xinLiFMList = new ArrayList<>();
                                                xinLiFMList.add(xinLiFMBean);
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("DATA", (Serializable) xinLiFMList);
                                                Intent intent = new Intent(_mActivity, XinLiDetailActivity.class);
                                                intent.putExtra("DATA", bundle);
                                                startActivity(intent);
                                            }
                                        }
                                    }
                                }
                            });
                } else if ("4".equals(type)) {//训练营

                    // Types 4, 6 and 9 open their fragments with no arguments; type 5 passes the
                    // raw id string as pyId.
                    start(new XLYStartFragment());
                } else if ("5".equals(type)) {

                    Bundle bundle = new Bundle();
                    bundle.putString("pyId", id);
                    PyDetailFragment pyDetailFragment = PyDetailFragment.newInstance(bundle);
                    start(pyDetailFragment);

                } else if ("6".equals(type)) {

                    PyClassFragment pyClassFragment = new PyClassFragment();
                    start(pyClassFragment);

                } else if ("7".equals(type)) {// 不做处理


                } else if ("8".equals(type)) {// 不做处理

                } else if ("9".equals(type)) {

                    start(new SyghFragment());
                } else if ("-1".equals(type)) {// 不做处理

                } else if ("10".equals(type)) {// 扫码申请加入班级

                    // Type 10 sends a class-join request using the scanned id.
                    showJoinBj(id);
                } else {// 无效的二维码

                    RxToast.warning("无效的二维码");
                }
            }

        } else {

            RxToast.warning("无效的二维码");
        }

    }

    /**
     * Sends id as serialNumber and reports the result in a dialog that back presses and outside
     * touches cannot dismiss; only its button closes it.
     */
    private void showJoinBj(final String id) {
        final RxDialogSure rxDialogSure = new RxDialogSure(mContext);
        //设置不能取消 默认可取消
        rxDialogSure.setCanceledOnTouchOutside(false);
        rxDialogSure.setCancelable(false);
        //设置Content
        rxDialogSure.setContent("");


        // The content is set and the dialog shown only after the response arrives, so nothing
        // appears if the request fails.
        JSONObject json = new JSONObject();

        json.put("serialNumber", id);

        OkGo.<String>post("https://course.example/classRing/addUserApplyClass")
                .upJson(json.toJSONString())
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject json = JSON.parseObject(response.body());
                        int status = json.getIntValue("status");
                        // Status 0 shows a success message that includes the id. Otherwise the
                        // server's msg is shown if present; if not, an error toast appears and no
                        // dialog is shown.
                        if (status == 0) {

                            rxDialogSure.setContent("申请加入班级"+id+"成功，请等待老师通过");
                            rxDialogSure.getSureView().setText("好的");
                            rxDialogSure.getSureView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    rxDialogSure.cancel();
                                }
                            });
                            rxDialogSure.show();

                        } else {

                            String msg = json.getString("msg");
                            if(null!=msg){

                                rxDialogSure.setContent(msg);
                                rxDialogSure.getSureView().setText("好的");
                                rxDialogSure.getSureView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        rxDialogSure.cancel();
                                    }
                                });
                                rxDialogSure.show();

                            }else{

                                RxToast.error("请求失败，请稍后重试");
                            }

                        }
                    }
                });

    }


    /**
     * True if the text parses as a JSON object or, failing that, as a JSON array. Only
     * JSONException is caught at each step.
     */
    public boolean isGoodJson(String json) {
        try {
            JSONObject.parseObject(json);
            return true;
        } catch (JSONException e) {
            try {
                JSONObject.parseArray(json);
                return true;
            } catch (JSONException e1) {
                return false;
            }
        }
    }

    @Override
    public boolean onBackPressedSupport() {

        // Two presses within WAIT_TIME (2 s) finish the activity; otherwise the time is recorded
        // and a hint is shown. Returning true always consumes the back press.
        if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
            _mActivity.finish();
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            RxToast.warning("再按一次退出程序！");
        }
        return true;
    }

    /** The class circle's screens hand back RESULT_OK after a change; the list it touches loads again. */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // requestCode is passed to reload unchanged.
        if (resultCode == RESULT_OK) {
            momHomeFragment.reload(requestCode);
        }
    }

    @Override
    public void onDestroyView() {
        // Balances the registration made in initViewAndEvent.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();


    }
}
