package com.talvitro.readbook.ui.smoment;

import android.os.Bundle;

import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * Statistics page of one class, opened from a class card with gradeName, className and classId.
 * FragmentComponent has no injector for it, so nothing is injected.
 */
public class BxqTjFragment extends SimplePageFragment<BasePresenter> {

    public static BxqTjFragment newInstance(Bundle bundle) {
        BxqTjFragment fragment = new BxqTjFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getPageTitle() {
        return "班级统计";
    }

    @Override
    protected void initInject() {
    }
}
