package com.talvitro.readbook.ui.smoment;

import android.os.Bundle;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * Publish page of the class ring, opened from the template list with the chosen template's id.
 */
public class BxqFbFragment extends SimplePageFragment<BasePresenter> {

    public static BxqFbFragment newInstance(String templateId) {
        Bundle bundle = new Bundle();
        bundle.putString("templateId", templateId);
        BxqFbFragment fragment = new BxqFbFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getPageTitle() {
        return "班级发布";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
