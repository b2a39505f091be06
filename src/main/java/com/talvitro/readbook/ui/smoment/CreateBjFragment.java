package com.talvitro.readbook.ui.smoment;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.UrlUtils;
import com.tamsiree.rxkit.view.RxToast;

/**
 * Creates a class, or with type "1" edits the one given (bjId, bjName, bjCount, njId, njName): its
 * name, number of students and grade.
 */
public class CreateBjFragment extends BaseFragment {

    private EditText etName;
    private EditText etCount;
    private RadioGroup rgGrade;

    public static CreateBjFragment newInstance(Bundle bundle) {
        CreateBjFragment fragment = new CreateBjFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private boolean isEdit() {
        return "1".equals(getArguments().getString("type"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bxq_form;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        ((TextView) getView().findViewById(R.id.tv_title)).setText(isEdit() ? "编辑班级" : "创建班级");
        getView().findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        getView().findViewById(R.id.tv_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        LinearLayout form = getView().findViewById(R.id.ll_form);
        etName = new EditText(mContext);
        etName.setHint("班级名称");
        etName.setText(getArguments().getString("bjName"));
        form.addView(etName);
        etCount = new EditText(mContext);
        etCount.setHint("学生人数");
        etCount.setInputType(InputType.TYPE_CLASS_NUMBER);
        etCount.setText(getArguments().getString("bjCount"));
        form.addView(etCount);
        rgGrade = new RadioGroup(mContext);
        form.addView(rgGrade);
        loadGrades();
    }

    private void loadGrades() {
        OkGo.<String>post(UrlUtils.URL_HOME_ITEM)
                .tag(this)
                .upJson(new JSONObject().toJSONString())
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject result = JSON.parseObject(response.body());
                        if (result.getIntValue("status") != 0) {
                            RxToast.error(result.getString("msg") != null ? result.getString("msg") : "请求失败，请稍后重试");
                            return;
                        }
                        for (Object o : result.getJSONArray("data")) {
                            JSONObject grade = (JSONObject) o;
                            RadioButton button = new RadioButton(mContext);
                            button.setId(View.generateViewId());
                            button.setText(grade.getString("gradeName"));
                            button.setTag(grade.getString("gradeId"));
                            rgGrade.addView(button);
                            if (grade.getString("gradeId").equals(getArguments().getString("njId"))) {
                                rgGrade.check(button.getId());
                            }
                        }
                    }
                });
    }

    private void save() {
        String name = etName.getText().toString().trim();
        View grade = rgGrade.findViewById(rgGrade.getCheckedRadioButtonId());
        if (name.isEmpty()) {
            RxToast.warning("请输入班级名称");
            return;
        }
        if (grade == null) {
            RxToast.warning("请选择年级");
            return;
        }
        JSONObject params = new JSONObject();
        params.put("classId", getArguments().getString("bjId"));
        params.put("name", name);
        params.put("userNum", etCount.getText().toString().trim());
        params.put("gradeId", grade.getTag());
        OkGo.<String>post(isEdit() ? UrlUtils.URL_BXQ_C_UPDATE : UrlUtils.URL_BXQ_C_CREATE)
                .tag(this)
                .upJson(params.toJSONString())
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject result = JSON.parseObject(response.body());
                        if (result.getIntValue("status") == 0) {
                            RxToast.success(isEdit() ? "修改成功" : "创建成功");
                            setFragmentResult(RESULT_OK, null);
                            pop();
                        } else {
                            RxToast.error(result.getString("msg") != null ? result.getString("msg") : "请求失败，请稍后重试");
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }
}
