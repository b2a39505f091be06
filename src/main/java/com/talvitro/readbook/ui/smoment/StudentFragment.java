package com.talvitro.readbook.ui.smoment;

import android.os.Bundle;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * Classmates of one class, opened from a class card with classId, isCreate, bjName and bjBh.
 */
public class StudentFragment extends SimplePageFragment<BasePresenter> {

    public static StudentFragment newInstance(Bundle bundle) {
        StudentFragment fragment = new StudentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getPageTitle() {
        return "同学录";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
