package com.talvitro.readbook.ui.smoment;

import android.os.Bundle;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * Class detail page, opened from a class card with the class id (bjId) and the list's mode
 * (sfType: "1" teacher, "0" student).
 */
public class BxqBjDetailFragment extends SimplePageFragment<BasePresenter> {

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
}
