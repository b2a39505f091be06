/*
 * Builds a class form at runtime inside ll_form: name and count fields prefilled from the
 * arguments, and a RadioGroup of grades filled by loadChoices with njId preselected. tv_action
 * runs save, which checks name and grade locally, then posts to the update or create URL through
 * postThenClose. onDestroyView cancels the OkGo requests tagged with this fragment.
 */
package com.talvitro.readbook.ui.smoment;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.util.UrlUtils;
import com.tamsiree.rxkit.view.RxToast;

/**
 * Creates a class, or with type "1" edits the one given (bjId, bjName, bjCount, njId, njName): its
 * name, number of students and grade.
 */
public class CreateBjFragment extends BaseFragment {

    /**
     * Created in initViewAndEvent and read in save, so save depends on the form having been built.
     */
    private EditText etName;
    private EditText etCount;
    private RadioGroup rgGrade;

    public static CreateBjFragment newInstance(Bundle bundle) {
        CreateBjFragment fragment = new CreateBjFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Any type other than "1", including a missing one, means create.
     */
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
        titled(isEdit() ? "编辑班级" : "创建班级");
        getView().findViewById(R.id.tv_action).setOnClickListener(v -> save());
        LinearLayout form = getView().findViewById(R.id.ll_form);
        etName = new EditText(mContext);
        etName.setHint("班级名称");
        // In create mode bjName is absent, and setText(null) shows an empty field.
        etName.setText(getArguments().getString("bjName"));
        form.addView(etName);
        etCount = new EditText(mContext);
        etCount.setHint("学生人数");
        // Only the keyboard is numeric; the value is sent as a trimmed string and may be empty,
        // since save does not check it.
        etCount.setInputType(InputType.TYPE_CLASS_NUMBER);
        etCount.setText(getArguments().getString("bjCount"));
        form.addView(etCount);
        rgGrade = new RadioGroup(mContext);
        form.addView(rgGrade);
        // save reads the checked button's tag as gradeId, so it depends on loadChoices tagging
        // each button with the row's gradeId.
        loadChoices(UrlUtils.URL_HOME_ITEM, new JSONObject(), rgGrade, "gradeName", "gradeId", getArguments().getString("njId"));
    }

    private void save() {
        String name = etName.getText().toString().trim();
        // With nothing checked the id is -1 (NO_ID), for which findViewById returns null; the
        // check below catches that.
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
        // classId is null in create mode because bjId is not passed.
        params.put("classId", getArguments().getString("bjId"));
        params.put("name", name);
        params.put("userNum", etCount.getText().toString().trim());
        params.put("gradeId", grade.getTag());
        // isEdit chooses both the endpoint and the success message.
        postThenClose(isEdit() ? UrlUtils.URL_BXQ_C_UPDATE : UrlUtils.URL_BXQ_C_CREATE, params, isEdit() ? "修改成功" : "创建成功");
    }

    @Override
    public void onDestroyView() {
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }
}
