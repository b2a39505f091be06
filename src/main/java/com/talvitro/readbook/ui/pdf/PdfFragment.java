package com.talvitro.readbook.ui.pdf;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * 教材阅读: the page that shows one textbook, supplied through PageModule.
 */
public class PdfFragment extends SimplePageFragment<BasePresenter> {

    @Override
    protected String getPageTitle() {
        return "教材阅读";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
