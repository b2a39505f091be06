/*
 * Loads one class's per-student statistics and shows them as plain text under a heading built from
 * the arguments.
 */
package com.talvitro.readbook.ui.smoment;

import android.os.Bundle;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.util.UrlUtils;

/**
 * Statistics of one class, opened from a class card with gradeName, className and classId: per
 * student, the homework submitted of all published and the share of right answers.
 */
public class BxqTjFragment extends BxqDetailFragment {

    public static BxqTjFragment newInstance(Bundle bundle) {
        BxqTjFragment fragment = new BxqTjFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getPageTitle() {
        return "班级统计";
    }

    @Override
    protected void initInject() {
    }

    @Override
    protected String getUrl() {
        return UrlUtils.URL_BXQ_Tj;
    }

    @Override
    protected JSONObject getParams() {
        JSONObject params = new JSONObject();
        params.put("classId", getArguments().getString("classId"));
        return params;
    }

    @Override
    protected void showData(Object data) {
        // The heading uses gradeName and className from the arguments rather than the answer, so
        // it shows even when the array is empty.
        StringBuilder text = new StringBuilder(getArguments().getString("gradeName") + " " + getArguments().getString("className"));
        // Here data is an array with one record per student. A record with submitNum 3, issueNum 5
        // and correctRate 80 adds "name  提交 3/5  正确率 80%"; correctRate is appended as it comes,
        // with % added after it.
        for (Object o : (JSONArray) data) {
            JSONObject row = (JSONObject) o;
            text.append("\n").append(row.getString("userName"))
                    .append("  提交 ").append(row.getString("submitNum")).append("/").append(row.getString("issueNum"))
                    .append("  正确率 ").append(row.getString("correctRate")).append("%");
        }
        setContent(text.toString());
    }
}
