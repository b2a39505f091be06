/*
 * The psychology FM page titled 心理FM; its XinLiFMPresenter arrives through the fragment
 * component's injection.
 */
package com.talvitro.readbook.ui.xinlifm;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 心理FM
 */
public class XinLiFMFragment extends SimplePageFragment<XinLiFMPresenter> {

    @Override
    protected String getPageTitle() {
        return "心理FM";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
