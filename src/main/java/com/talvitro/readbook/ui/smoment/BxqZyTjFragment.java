package com.talvitro.readbook.ui.smoment;

import android.os.Bundle;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * Submissions of one published homework, opened from the teacher's publish list with issueId,
 * classId and sfType.
 */
public class BxqZyTjFragment extends SimplePageFragment<BasePresenter> {

    public static BxqZyTjFragment newInstance(Bundle bundle) {
        BxqZyTjFragment fragment = new BxqZyTjFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getPageTitle() {
        return "作业提交";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
