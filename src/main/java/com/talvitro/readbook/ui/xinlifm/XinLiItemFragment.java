/*
 * The 节目列表 page of the FM section. Its XinLiItemPresenter arrives through the fragment component's
 * injection.
 */
package com.talvitro.readbook.ui.xinlifm;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 心理FM：节目列表
 */
public class XinLiItemFragment extends SimplePageFragment<XinLiItemPresenter> {

    @Override
    protected String getPageTitle() {
        return "节目列表";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
