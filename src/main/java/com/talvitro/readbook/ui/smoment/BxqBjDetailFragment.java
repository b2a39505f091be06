/*
 * Loads one class through the class detail endpoint and shows its name, number, grade, head
 * teacher and head count as lines of text. For a student it also adds a button to the class's
 * homework.
 */
package com.talvitro.readbook.ui.smoment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.util.UrlUtils;

/**
 * Class detail page, opened from a class card with the class id (bjId) and the list's mode
 * (sfType: "1" teacher, "0" student). A student goes on from here to the class's homework.
 */
public class BxqBjDetailFragment extends BxqDetailFragment {

    public static BxqBjDetailFragment newInstance(Bundle bundle) {
        BxqBjDetailFragment fragment = new BxqBjDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getPageTitle() {
        return "班级详情";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected String getUrl() {
        return UrlUtils.URL_BXQ_BJ_DETAIL;
    }

    @Override
    protected JSONObject getParams() {
        JSONObject params = new JSONObject();
        // The class id arrives under the argument key "bjId" but the endpoint expects it as
        // "classId".
        params.put("classId", getArguments().getString("bjId"));
        return params;
    }

    @Override
    protected void showData(Object data) {
        JSONObject cls = (JSONObject) data;
        setContent(cls.getString("name") + "\n班级编号" + cls.getString("serialNumber") + "\n年级：" + cls.getString("gradeName")
                + "\n班主任：" + cls.getString("teacherName") + "\n人数：" + cls.getString("classUserNum"));
        // Only sfType "1" hides the button, so a missing sfType counts as a student.
        if (!"1".equals(getArguments().getString("sfType"))) {
            addButton("班级作业", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The homework page gets the id and name of the loaded class rather than the
                    // fragment's arguments.
                    bundle.putString("classId", cls.getString("id"));
                    bundle.putString("bjName", cls.getString("name"));
                    start(BxqZyJdFragment.newInstance(bundle));
                }
            });
        }
    }
}
