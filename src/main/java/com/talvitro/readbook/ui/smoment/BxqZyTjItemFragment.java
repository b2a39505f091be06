package com.talvitro.readbook.ui.smoment;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * One page of the homework submissions of the class ring.
 */
public class BxqZyTjItemFragment extends SimplePageFragment<BasePresenter> {

    @Override
    protected String getPageTitle() {
        return "作业提交";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
