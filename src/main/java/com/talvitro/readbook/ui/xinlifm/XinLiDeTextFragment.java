/*
 * The text-introduction page of the psychology FM, titled 节目介绍; it is injected through the
 * fragment component, with SimplePageFragment doing the rest.
 */
package com.talvitro.readbook.ui.xinlifm;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 心理FM详情：文字介绍
 */
public class XinLiDeTextFragment extends SimplePageFragment<BasePresenter> {

    @Override
    protected String getPageTitle() {
        return "节目介绍";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
