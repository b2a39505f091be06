package com.talvitro.readbook.ui.smoment;

import android.os.Bundle;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * Detail page of one published homework, opened with issueId, classId, sfType ("1" teacher, "0"
 * student) and isOff.
 */
public class BxqFbDetailFragment extends SimplePageFragment<BasePresenter> {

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
}
