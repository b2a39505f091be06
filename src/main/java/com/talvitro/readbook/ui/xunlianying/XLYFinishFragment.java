package com.talvitro.readbook.ui.xunlianying;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * Page shown when a training camp is finished.
 */
public class XLYFinishFragment extends SimplePageFragment<BasePresenter> {

    @Override
    protected String getPageTitle() {
        return "闯关完成";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
