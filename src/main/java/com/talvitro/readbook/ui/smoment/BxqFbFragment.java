package com.talvitro.readbook.ui.smoment;

import android.os.Bundle;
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
 * Publishes homework from a template (templateId) to one of the teacher's classes, in one of that
 * class's subjects: title, content and an optional deadline.
 */
public class BxqFbFragment extends BaseFragment {

    private EditText etTitle;
    private EditText etContent;
    private EditText etDeadline;
    private RadioGroup rgClass;
    private RadioGroup rgSubject;

    public static BxqFbFragment newInstance(String templateId) {
        Bundle bundle = new Bundle();
        bundle.putString("templateId", templateId);
        BxqFbFragment fragment = new BxqFbFragment();
        fragment.setArguments(bundle);
        return fragment;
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
        ((TextView) getView().findViewById(R.id.tv_title)).setText("班级发布");
        TextView tvAction = getView().findViewById(R.id.tv_action);
        tvAction.setText("发布");
        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
        getView().findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        LinearLayout form = getView().findViewById(R.id.ll_form);
        etTitle = new EditText(mContext);
        etTitle.setHint("作业标题");
        form.addView(etTitle);
        etContent = new EditText(mContext);
        etContent.setHint("作业内容");
        form.addView(etContent);
        etDeadline = new EditText(mContext);
        etDeadline.setHint("截止时间（yyyy-MM-dd HH:mm，可不填）");
        form.addView(etDeadline);
        rgClass = new RadioGroup(mContext);
        form.addView(rgClass);
        rgSubject = new RadioGroup(mContext);
        form.addView(rgSubject);
        rgClass.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                rgSubject.removeAllViews();
                load(UrlUtils.URL_BXQ_FB_KM, (String) group.findViewById(checkedId).getTag(), rgSubject, "subjectName", "subjectId");
            }
        });
        load(UrlUtils.URL_BXQ_FB_BJ, null, rgClass, "name", "id");
    }

    /** Fills the group with one choice per record of the answer: its text and, as tag, its id. */
    private void load(String url, String classId, RadioGroup group, String textKey, String idKey) {
        JSONObject params = new JSONObject();
        params.put("classId", classId);
        OkGo.<String>post(url)
                .tag(this)
                .upJson(params.toJSONString())
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject result = JSON.parseObject(response.body());
                        if (result.getIntValue("status") != 0) {
                            RxToast.error(result.getString("msg") != null ? result.getString("msg") : "请求失败，请稍后重试");
                            return;
                        }
                        for (Object o : result.getJSONArray("data")) {
                            RadioButton button = new RadioButton(mContext);
                            button.setId(View.generateViewId());
                            button.setText(((JSONObject) o).getString(textKey));
                            button.setTag(((JSONObject) o).getString(idKey));
                            group.addView(button);
                        }
                    }
                });
    }

    private void publish() {
        View cls = rgClass.findViewById(rgClass.getCheckedRadioButtonId());
        View subject = rgSubject.findViewById(rgSubject.getCheckedRadioButtonId());
        String title = etTitle.getText().toString().trim();
        if (cls == null) {
            RxToast.warning("请选择班级");
            return;
        }
        if (subject == null) {
            RxToast.warning("请选择科目");
            return;
        }
        if (title.isEmpty()) {
            RxToast.warning("请输入作业标题");
            return;
        }
        JSONObject params = new JSONObject();
        params.put("templateId", getArguments().getString("templateId"));
        params.put("classId", cls.getTag());
        params.put("subjectId", subject.getTag());
        params.put("title", title);
        params.put("content", etContent.getText().toString().trim());
        params.put("deadline", etDeadline.getText().toString().trim());
        OkGo.<String>post(UrlUtils.URL_BXQ_FB)
                .tag(this)
                .upJson(params.toJSONString())
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject result = JSON.parseObject(response.body());
                        if (result.getIntValue("status") == 0) {
                            RxToast.success("发布成功");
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
