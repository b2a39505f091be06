package com.talvitro.readbook.ui.xunlianying;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * Start page of the training camp, opened from a scanned code of type 4.
 */
public class XLYStartFragment extends SimplePageFragment<BasePresenter> {

    @Override
    protected String getPageTitle() {
        return "训练营";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
