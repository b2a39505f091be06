/*
 * The 推荐节目 page of the FM section. Its XinLiTjPresenter arrives through the fragment component's
 * injection.
 */
package com.talvitro.readbook.ui.xinlifm;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 心理FM：推荐节目
 */
public class XinLiTjFragment extends SimplePageFragment<XinLiTjPresenter> {

    @Override
    protected String getPageTitle() {
        return "推荐节目";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
