package com.talvitro.readbook.ui.smoment;

import android.os.Bundle;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * Cover page of one class, opened from a class card's menu with the class id.
 */
public class BxqBjFmFragment extends SimplePageFragment<BasePresenter> {

    public static BxqBjFmFragment newInstance(String classId) {
        Bundle bundle = new Bundle();
        bundle.putString("classId", classId);
        BxqBjFmFragment fragment = new BxqBjFmFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getPageTitle() {
        return "班级封面";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
