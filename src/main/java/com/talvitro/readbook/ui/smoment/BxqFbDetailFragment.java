/*
 * Loads one published homework, shows it as text, and adds at most one button that carries the
 * issue and class ids onward. sfType decides both the endpoint (teacher or student) and the
 * button. isTeacher() reads the same argument in each step, so the endpoint and the button always
 * agree.
 */
package com.talvitro.readbook.ui.smoment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.util.UrlUtils;
import com.tamsiree.rxkit.RxDataTool;

/**
 * One published homework, opened with issueId, classId, sfType ("1" the teacher: on to the
 * submissions; "0" a student: on to the own result once submitted) and isOff.
 */
public class BxqFbDetailFragment extends BxqDetailFragment {

    public static BxqFbDetailFragment newInstance(Bundle bundle) {
        BxqFbDetailFragment fragment = new BxqFbDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getPageTitle() {
        return "发布详情";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    /**
     * Only the exact string "1" is a teacher; a missing sfType gives the student endpoint and the
     * student button rule.
     */
    private boolean isTeacher() {
        return "1".equals(getArguments().getString("sfType"));
    }

    @Override
    protected String getUrl() {
        return isTeacher() ? UrlUtils.URL_BXQ_FB_DETAIL : UrlUtils.URL_BXQ_S_FB_DETAIL;
    }

    @Override
    protected JSONObject getParams() {
        JSONObject params = new JSONObject();
        params.put("issueId", getArguments().getString("issueId"));
        params.put("classId", getArguments().getString("classId"));
        return params;
    }

    @Override
    protected void showData(Object data) {
        JSONObject issue = (JSONObject) data;
        // isOff "1" wins over any deadline. Otherwise a null or empty deadline reads 无截止时间, and a
        // deadline value D reads "D 截止".
        String time = "1".equals(issue.getString("isOff")) ? "已截止"
                : RxDataTool.isNullString(issue.getString("deadline")) ? "无截止时间" : issue.getString("deadline") + " 截止";
        setContent(issue.getString("title") + "\n" + issue.getString("className") + "  " + issue.getString("teacherName")
                + "\n" + issue.getString("content") + "\n" + time
                + "\n已提交 " + issue.getString("submitUserNum") + "  未提交 " + issue.getString("notSubmitUserNum"));
        // One Bundle is built before the button exists, so a tap sends the ids as they were when
        // the data loaded.
        Bundle bundle = new Bundle();
        bundle.putString("issueId", getArguments().getString("issueId"));
        bundle.putString("classId", getArguments().getString("classId"));
        if (isTeacher()) {
            bundle.putString("sfType", "1");
            addButton("查看提交", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    start(BxqZyTjFragment.newInstance(bundle));
                }
            });
        } else if (issue.getJSONObject("result") != null) {
            bundle.putInt("type", 1);
            bundle.putString("json_data", issue.getJSONObject("result").toJSONString());
            addButton("查看结果", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    start(BxqZyPyFragment.newInstance(bundle));
                }
            });
        }
    }
}
