package com.talvitro.readbook.ui.mine.shoucang;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 收藏的书籍: a page with its title and a back button. Dagger sets its ShouCangSjPresenter.
 */
public class ShouCangSjFragment extends SimplePageFragment<ShouCangSjPresenter> {

    @Override
    protected String getPageTitle() {
        return "收藏的书籍";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
