/*
 * The 我的节目 page of the FM section. It uses the same XinLiItemPresenter type as the programme list
 * and is injected through the fragment component.
 */
package com.talvitro.readbook.ui.xinlifm;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 心理FM：我的节目
 */
public class XinLiIMytemFragment extends SimplePageFragment<XinLiItemPresenter> {

    @Override
    protected String getPageTitle() {
        return "我的节目";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
