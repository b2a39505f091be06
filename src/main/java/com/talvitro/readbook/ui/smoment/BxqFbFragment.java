/*
 * Builds its form in code inside ll_form: three text fields, then one radio group for classes and
 * one for subjects. The class group is filled first. Picking a class empties the subject group and
 * loads that class's subjects, so a subject choice belongs to the class now checked. The 发布 action
 * checks class, subject and title, then posts them with the template id, content and deadline.
 */
package com.talvitro.readbook.ui.smoment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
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
        titled("班级发布");
        TextView tvAction = getView().findViewById(R.id.tv_action);
        tvAction.setText("发布");
        tvAction.setOnClickListener(v -> publish());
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
                // The checked button's tag is read as the class id; removing the old subjects
                // first discards any subject picked for the previous class.
                load(UrlUtils.URL_BXQ_FB_KM, (String) group.findViewById(checkedId).getTag(), rgSubject, "subjectName", "subjectId");
            }
        });
        // The class list is loaded with a null classId, while each subject load sends the chosen
        // class's id.
        load(UrlUtils.URL_BXQ_FB_BJ, null, rgClass, "name", "id");
    }

    /**
     * Puts classId, null or not, into a one-key body and hands url, group and both keys to
     * loadChoices.
     */
    private void load(String url, String classId, RadioGroup group, String textKey, String idKey) {
        JSONObject params = new JSONObject();
        params.put("classId", classId);
        loadChoices(url, params, group, textKey, idKey, null);
    }

    private void publish() {
        // getCheckedRadioButtonId() is -1 when nothing is checked, and findViewById(-1) gives
        // null, which the checks below turn into warnings.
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
        // Only the title is required; content and deadline are sent as typed, empty strings
        // included, and the deadline text is not parsed here.
        if (title.isEmpty()) {
            RxToast.warning("请输入作业标题");
            return;
        }
        JSONObject params = new JSONObject();
        params.put("templateId", getArguments().getString("templateId"));
        // The class and subject ids go out as the tags of the checked buttons.
        params.put("classId", cls.getTag());
        params.put("subjectId", subject.getTag());
        params.put("title", title);
        params.put("content", etContent.getText().toString().trim());
        params.put("deadline", etDeadline.getText().toString().trim());
        postThenClose(UrlUtils.URL_BXQ_FB, params, "发布成功");
    }

    @Override
    public void onDestroyView() {
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }
}
