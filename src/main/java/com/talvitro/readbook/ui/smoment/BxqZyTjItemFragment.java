/*
 * Lists one tab of a homework's submissions from URL_BXQ_ZYTJ_LIST, sending issueId, classId and
 * the state fixed at creation. isSubmitted reads that state back to choose each row's text and
 * whether a tap does anything. Only submitted rows forward taps, to the parent BxqZyTjFragment.
 */
package com.talvitro.readbook.ui.smoment;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.util.UrlUtils;
import com.tamsiree.rxkit.RxDataTool;

/**
 * One tab of BxqZyTjFragment: the students of the homework's class who submitted it (state "1";
 * a row opens the submission) or not (state "0").
 */
public class BxqZyTjItemFragment extends BxqListFragment {

    static BxqZyTjItemFragment newInstance(Bundle args, String state) {
        // Copying the parent's bundle means adding state here does not change the bundle the
        // sibling tab was built from.
        Bundle bundle = new Bundle(args);
        bundle.putString("state", state);
        BxqZyTjItemFragment fragment = new BxqZyTjItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    private boolean isSubmitted() {
        return "1".equals(getArguments().getString("state"));
    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    protected String getUrl() {
        return UrlUtils.URL_BXQ_ZYTJ_LIST;
    }

    @Override
    protected JSONObject getParams() {
        JSONObject params = new JSONObject();
        params.put("issueId", getArguments().getString("issueId"));
        params.put("classId", getArguments().getString("classId"));
        params.put("state", getArguments().getString("state"));
        return params;
    }

    @Override
    protected String rowText(JSONObject row) {
        // An unsubmitted row reads, for example, "name  未提交".
        if (!isSubmitted()) {
            return row.getString("userName") + "  未提交";
        }
        // A submitted row reads "name  submitTime  待批阅" when isNullString rejects the remark (null
        // or empty), otherwise "name  submitTime  已批阅".
        return row.getString("userName") + "  " + row.getString("submitTime")
                + (RxDataTool.isNullString(row.getString("remark")) ? "  待批阅" : "  已批阅");
    }

    @Override
    protected void onRowClick(JSONObject row) {
        // Taps on unsubmitted rows are ignored; the cast requires this fragment to be hosted by
        // BxqZyTjFragment.
        if (isSubmitted()) {
            ((BxqZyTjFragment) getParentFragment()).openSubmission(row.getString("userId"), row.getString("userName"));
        }
    }
}
