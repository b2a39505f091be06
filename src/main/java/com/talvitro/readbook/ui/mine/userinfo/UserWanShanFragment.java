/*
 * Shows a read-only summary of the user's profile: name, class, grade, region and school. When the
 * view is set up, the id fields are reset to -1 and one POST is sent. Its success callback parses
 * the JSON reply and writes each section into the bound views and id fields. Every view write is
 * null-checked because the reply can arrive after the binding has cleared the views. A non-zero
 * status shows the server's message as an error toast instead.
 */
package com.talvitro.readbook.ui.mine.userinfo;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.util.JsonCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

public class UserWanShanFragment extends BaseFragment {

    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.et_bj)
    EditText et_bj;

    @BindView(R.id.tv_nj)
    TextView tv_nj;

    @BindView(R.id.tv_area)
    TextView tv_area;

    @BindView(R.id.tv_school)
    TextView tv_school;


    /**
     * Hands this fragment to the application-wide fragment component for dependency injection.
     */
    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    /**
     * Server ids for grade, province, city, school and county. -1 means not received, and each
     * keeps that value when its section is missing from the reply.
     */
    private int nianjiId, shengId ,shiId,xuexiaoId,quId;
    @Override
    protected void initViewAndEvent() {


        // Resetting before the request means an id from an earlier view never survives a reply
        // that omits its section.
        shengId = -1;
        shiId = -1;
        quId = -1;
        xuexiaoId = -1;
        nianjiId = -1;
        getdata(0);

        // The name and class fields are display-only here: the server values are written into
        // them, but the user cannot edit them.
        et_bj.setEnabled(false);
        et_name.setEnabled(false);


    }
    private void getdata(final int i) {
        // Tagging the request with this fragment lets it be cancelled by tag. The response is
        // handled in the callback below, after this method has already returned.
        OkGo.<String>post("https://userserver.example/User-Server/userInfoSupplyHx")
                .tag(this)
                .execute(new JsonCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject result = JSON.parseObject(response.body());

                        // Fastjson's getIntValue returns 0 for a missing key, so a reply with no
                        // status field is treated as success.
                        int status = result.getIntValue("status");
                        if (status == 0){
                            JSONObject data =result.getJSONObject("data");
                            JSONObject userInfo = data.getJSONObject("userInfo");
                            JSONObject userProvince = data.getJSONObject("userProvince");
                            JSONObject userCity = data.getJSONObject("userCity");
                            JSONObject userCounty = data.getJSONObject("userCounty");
                            JSONObject userSchool = data.getJSONObject("userSchool");
                            String name = "";
                            String bum = "";

                            if (userInfo != null) {
                                name = userInfo.getString("userName");
                                // The views can already be null here if unbind ran before the
                                // reply arrived.
                                if(et_name!=null) {
                                    et_name.setText(name);
                                }
                                bum = userInfo.getString("clbum");
                                if(et_bj!=null) {
                                    et_bj.setText(bum);
                                }

                                if (tv_nj != null) {
                                    // getInteger gives null for a missing key, which leaves the
                                    // label and nianjiId as they were.
                                    Integer njid = userInfo.getInteger("gradeId");
                                    String njname = userInfo.getString("gradeName");
                                    if (njid != null) {
                                        nianjiId = njid;
                                        // Ids 1 to 9 map to third grade through senior two.
                                        // Anything else shows 高三.
                                        if(nianjiId==1){
                                            tv_nj.setText("三年级");
                                        } else if(nianjiId==2){
                                            tv_nj.setText("四年级");
                                        }else if(nianjiId==3){
                                            tv_nj.setText("五年级");
                                        }else if(nianjiId==4){
                                            tv_nj.setText("六年级");
                                        }else if(nianjiId==5){
                                            tv_nj.setText("七年级");
                                        }else if(nianjiId==6){
                                            tv_nj.setText("八年级");
                                        }else if(nianjiId==7){
                                            tv_nj.setText("九年级");
                                        }else if(nianjiId==8){
                                            tv_nj.setText("高一");
                                        }else if(nianjiId==9){
                                            tv_nj.setText("高二");
                                        }else{
                                            tv_nj.setText("高三");
                                        }
                                    }
                                    // A non-empty gradeName overrides the label chosen from
                                    // gradeId. For example, gradeId 8 with no gradeName shows 高一,
                                    // while the same id with a gradeName shows that name.
                                    if (!RxDataTool.isNullString(njname)) {
                                        tv_nj.setText(njname);
                                    }
                                }
                            }

                            // Ids are stored level by level, but the area text needs all three
                            // levels. With province and city present and county null, shengId and
                            // shiId are set, quId stays -1 and tv_area keeps its old text. A
                            // section that is present but has no id stores 0.
                            if (userProvince != null) {
                                shengId = userProvince.getIntValue("id");
                                String sheng = userProvince.getString("name");

                                if (userCity != null) {
                                    shiId = userCity.getIntValue("id");
                                    String shi = userCity.getString("name");

                                    if (userCounty != null) {
                                        quId = userCounty.getIntValue("id");
                                        String qu = userCounty.getString("name");

                                        if(tv_area !=null) {
                                            // Joined with slashes, so province A, city B and
                                            // county C give A/B/C.
                                            tv_area.setText(sheng + "/" + shi +"/" +qu);
                                        }

                                    }
                                }

                            }

                            if (userSchool != null) {
                                // School id and name come from schoolId and schoolname, not from
                                // id and name as in the region sections.
                                xuexiaoId = userSchool.getIntValue("schoolId");
                                String xuexiao = userSchool.getString("schoolname");

                                if (tv_school != null) {
                                    tv_school.setText(xuexiao);
                                }


                            }





                        }else{
                            RxToast.error(result.getString("msg"));
                        }
                    }

                    // Errors are left to JsonCallback's own handling, and no view is changed.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }


                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_wanshan;
    }


    /**
     * The binding class wires the back icon to this method, and pop() leaves this screen.
     */
    @OnClick(R.id.iv_back)
    void clickBack() {
        pop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
