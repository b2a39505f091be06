package com.talvitro.readbook.ui.smoment;

import android.os.Bundle;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * Address book of one class, opened from a class card with classId, isCreate, unreadCount
 * (pending join requests), bjName and bjBh.
 */
public class MailFragment extends SimplePageFragment<BasePresenter> {

    public static MailFragment newInstance(Bundle bundle) {
        MailFragment fragment = new MailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getPageTitle() {
        return "通讯录";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
