package com.talvitro.readbook.ui.xunlianying;

import android.os.Bundle;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * Detail page of one training camp, opened from the camp list with the camp id and a type: 0 for
 * a complete or running camp, 1 for an ended one.
 */
public class XLYDetailFragment extends SimplePageFragment<BasePresenter> {

    public static XLYDetailFragment newInstance(int id, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("type", type);
        XLYDetailFragment fragment = new XLYDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getPageTitle() {
        return "训练营详情";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
