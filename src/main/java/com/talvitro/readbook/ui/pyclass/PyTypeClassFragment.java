package com.talvitro.readbook.ui.pyclass;

import android.os.Bundle;

import com.talvitro.readbook.App;

/**
 * The recorded courses of one type, opened from a type icon with "title" (the type's name),
 * "imgUrl" and "typeId": the course list with the type fixed. Dagger sets its PyItemPresenter.
 */
public class PyTypeClassFragment extends PyClassFragment {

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

    @Override
    protected void initViewAndEvent() {
        typeId = getArguments() == null ? null : getArguments().getString("typeId");
        super.initViewAndEvent();
    }
}
