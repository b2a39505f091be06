package com.talvitro.readbook.ui.xunlianying;

import android.widget.TextView;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * Start page of the training camp, opened from a scanned code of type 4; it leads to the camps.
 */
public class XLYStartFragment extends SimplePageFragment<BasePresenter> {

    @Override
    protected String getPageTitle() {
        return "训练营";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        super.initViewAndEvent();
        TextView enter = getView().findViewById(R.id.tv_page_content);
        enter.setText("进入训练营 >");
        enter.setOnClickListener(v -> start(new XLYListFragment()));
    }
}
