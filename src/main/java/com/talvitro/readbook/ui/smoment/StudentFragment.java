/*
 * Lists the students of one class through BxqListFragment. The title is bjName followed by " 同学录",
 * and rows come from URL_BXQ_TXUEL.
 */
package com.talvitro.readbook.ui.smoment;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.util.UrlUtils;

/**
 * The students of one class (同学录), opened from a class card with classId, isCreate, bjName and
 * bjBh.
 */
public class StudentFragment extends BxqListFragment {

    public static StudentFragment newInstance(Bundle bundle) {
        StudentFragment fragment = new StudentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected String getPageTitle() {
        return getArguments().getString("bjName") + " 同学录";
    }

    @Override
    protected String getUrl() {
        return UrlUtils.URL_BXQ_TXUEL;
    }

    @Override
    protected String rowText(JSONObject row) {
        // Only the name is shown, and no row click is overridden.
        return row.getString("userName");
    }
}
