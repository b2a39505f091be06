/*
 * A search page titled 搜索; it asks the fragment component to inject it, and SimplePageFragment
 * supplies the rest.
 */
package com.talvitro.readbook.ui.sousuo;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 搜索
 */
public class SousuoFragment extends SimplePageFragment<BasePresenter> {

    @Override
    protected String getPageTitle() {
        return "搜索";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
