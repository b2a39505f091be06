package com.talvitro.readbook.ui.xunlianying;

import android.widget.TextView;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * Page shown when every topic of a training camp is answered.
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

    @Override
    protected void initViewAndEvent() {
        super.initViewAndEvent();
        ((TextView) getView().findViewById(R.id.tv_page_content)).setText("恭喜你完成了本期训练营的全部题目！");
    }
}
