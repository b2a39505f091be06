/*
 * Builds a course list under the page's content view and fills it from the shared course search,
 * choosing a row type per course by price. The adapter registers a binder for each of the two row
 * classes. Each course object is turned back into JSON text and parsed by Gson into the class its
 * price selects.
 */
package com.talvitro.readbook.ui.home;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;
import com.talvitro.readbook.model.bean.home.CzIndex;
import com.talvitro.readbook.model.bean.home.MianFeiIndex;
import com.talvitro.readbook.ui.home.viewbinder.HomeCzViewBinder;
import com.talvitro.readbook.ui.home.viewbinder.MianFeiViewBinder;
import com.talvitro.readbook.widget.adapter.CommonAdapter;


/**
 * 精选课程：curriculum/getAllBySearch 的课程，免费的用 MianFeiViewBinder，其余用 HomeCzViewBinder
 */
public class ClassJXFragment extends SimplePageFragment<BasePresenter> {

    @Override
    protected String getPageTitle() {
        return "精选课程";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        super.initViewAndEvent();
        // Built in code and added to the parent of the content view, so that parent must be a
        // LinearLayout or the cast below throws.
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        CommonAdapter adapter = new CommonAdapter();
        adapter.register(MianFeiIndex.class, new MianFeiViewBinder(this, 0));
        adapter.register(CzIndex.class, new HomeCzViewBinder(this, 0));
        list.setAdapter(adapter);
        ((LinearLayout) getView().findViewById(R.id.tv_page_content).getParent()).addView(list,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A price of 0, a missing price (read as 0) or a negative price makes a free row. A price
        // of 9.9 makes a paid row. Passing this as the tag ties the request to the fragment.
        HomeAllFragment.searchCourses(this, adapter, course ->
                new Gson().fromJson(course.toJSONString(), course.getDoubleValue("price") <= 0 ? MianFeiIndex.class : CzIndex.class));
    }
}
