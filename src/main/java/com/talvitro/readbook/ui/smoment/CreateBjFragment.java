package com.talvitro.readbook.ui.smoment;

import android.os.Bundle;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * Creates a class, or edits one when opened with type "1" and the class's current values (bjName,
 * bjId, bjCount, njId, njName).
 */
public class CreateBjFragment extends SimplePageFragment<BasePresenter> {

    public static CreateBjFragment newInstance(Bundle bundle) {
        CreateBjFragment fragment = new CreateBjFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getPageTitle() {
        if (getArguments() != null && "1".equals(getArguments().getString("type"))) {
            return "编辑班级";
        }
        return "创建班级";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
