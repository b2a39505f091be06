package com.talvitro.readbook.ui.pyclass;

import android.os.Bundle;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 课程详情 of one recorded course, opened with the course id under "pyId". Dagger sets its
 * PyDetailPresenter.
 */
public class PyDetailFragment extends SimplePageFragment<PyDetailPresenter> {

    public static PyDetailFragment newInstance(Bundle bundle) {
        PyDetailFragment fragment = new PyDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getPageTitle() {
        return "课程详情";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
