/*
 * The picture-detail page of the psychology FM, titled 图文详情; it is injected through the fragment
 * component, with SimplePageFragment doing the rest.
 */
package com.talvitro.readbook.ui.xinlifm;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 心理FM详情：图片
 */
public class XinLiDeImgFragment extends SimplePageFragment<BasePresenter> {

    @Override
    protected String getPageTitle() {
        return "图文详情";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
