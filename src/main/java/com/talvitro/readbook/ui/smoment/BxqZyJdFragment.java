package com.talvitro.readbook.ui.smoment;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.util.UrlUtils;

/**
 * A student's homework of one class, by subject: one row per subject of the class, each opening
 * that subject's homework list (BxqZyJdItemFragment). Opened with classId and bjName.
 */
public class BxqZyJdFragment extends BxqListFragment {

    public static BxqZyJdFragment newInstance(Bundle bundle) {
        BxqZyJdFragment fragment = new BxqZyJdFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected String getPageTitle() {
        return getArguments().getString("bjName") + " 作业";
    }

    @Override
    protected String getUrl() {
        return UrlUtils.URL_BXQ_FB_KM;
    }

    @Override
    protected String rowText(JSONObject row) {
        return row.getString("subjectName");
    }

    @Override
    protected void onRowClick(JSONObject row) {
        Bundle bundle = new Bundle();
        bundle.putString("title", row.getString("subjectName"));
        bundle.putString("classId", getArguments().getString("classId"));
        bundle.putString("kmId", row.getString("subjectId"));
        start(BxqZyJdItemFragment.newInstance(bundle));
    }
}
