package com.talvitro.readbook.ui.pyclass;

import android.os.Bundle;

import com.talvitro.readbook.App;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * The recorded courses of one type, opened from a type icon with "title" (the type's name),
 * "imgUrl" and "typeId". Dagger sets its PyItemPresenter.
 */
public class PyTypeClassFragment extends SimplePageFragment<PyItemPresenter> {

    public static PyTypeClassFragment newInstance(Bundle bundle) {
        PyTypeClassFragment fragment = new PyTypeClassFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getPageTitle() {
        String title = getArguments() == null ? null : getArguments().getString("title");
        return title != null ? title : "分类课程";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }
}
