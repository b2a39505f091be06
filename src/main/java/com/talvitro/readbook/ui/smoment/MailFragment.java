package com.talvitro.readbook.ui.smoment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.util.UrlUtils;

/**
 * Address book of one class, opened from a class card with classId, isCreate, unreadCount
 * (pending join requests), bjName and bjBh. The class's creator also gets the join requests
 * (待通过); once some are handled, the list reloads and the card's screen is told.
 */
public class MailFragment extends BxqListFragment {

    public static MailFragment newInstance(Bundle bundle) {
        MailFragment fragment = new MailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        super.initViewAndEvent();
        if ("1".equals(getArguments().getString("isCreate"))) {
            tvAction.setVisibility(View.VISIBLE);
            tvAction.setText("待通过 " + getArguments().getString("unreadCount"));
            tvAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startForResult(BxqSqFragment.newInstance(getArguments().getString("classId")), 1);
                }
            });
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            tvAction.setText("待通过");
            loadData();
            setFragmentResult(RESULT_OK, null);
        }
    }

    @Override
    protected String getPageTitle() {
        return getArguments().getString("bjName") + " 通讯录";
    }

    @Override
    protected String getUrl() {
        return UrlUtils.URL_BXQ_TXUNL;
    }

    @Override
    protected String rowText(JSONObject row) {
        return row.getString("userName") + ("1".equals(row.getString("identity")) ? "（老师）" : "") + "  " + row.getString("phone");
    }
}
