/*
 * Builds the home course page in code under the content view's parent: a banner, a four-column
 * grid of navigation cells, a "更多" link and a course list. Two independent requests fill it. The
 * first supplies banner and nav data. searchCourses fills the list and is shared with
 * ClassJXFragment, which passes its own row mapping. Both requests are tagged with the fragment,
 * and a non-zero status shows the server's message and leaves that part empty.
 */
package com.talvitro.readbook.ui.home;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.common.util.SizeUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.SimplePageFragment;
import com.talvitro.readbook.model.bean.home.BannerBean;
import com.talvitro.readbook.model.bean.home.CzIndex;
import com.talvitro.readbook.ui.home.bean.Nav;
import com.talvitro.readbook.ui.home.viewbinder.HomeCzViewBinder;
import com.talvitro.readbook.ui.home.viewbinder.ImageAdapter;
import com.talvitro.readbook.ui.home.viewbinder.NavAdapter;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.PreferenceUtils;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.to.aboomy.pager2banner.Banner;

import java.util.Arrays;
import java.util.function.Function;

import me.drakeet.multitype.Items;

/**
 * 首页：全部课程。轮播图和导航格（contentStyle/getUserCoupons），课程卡片（curriculum/getAllBySearch，
 * HomeCzViewBinder），"更多"打开 LoadMoreFragment
 */
public class HomeAllFragment extends SimplePageFragment<HomeAllPresenter> {

    @Override
    protected String getPageTitle() {
        return "全部课程";
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        super.initViewAndEvent();
        // The content view's parent must be a LinearLayout. Views are appended below it in the
        // order added here.
        LinearLayout page = (LinearLayout) getView().findViewById(R.id.tv_page_content).getParent();
        Banner banner = new Banner(getContext());
        ImageAdapter bannerAdapter = new ImageAdapter();
        banner.setAdapter(bannerAdapter);
        // The banner gets a fixed 150dp height converted to pixels, while the other views wrap or
        // match their content.
        page.addView(banner, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtil.dp2px(150)));
        RecyclerView navs = new RecyclerView(getContext());
        // Four cells per row; for example, eight nav entries fill two rows.
        navs.setLayoutManager(new GridLayoutManager(getContext(), 4));
        page.addView(navs);
        TextView more = new TextView(getContext());
        more.setText("更多");
        // Opens the list page with type "0", contentId "1" and this page's title. The cast assumes
        // this fragment sits inside MainFragment, or the click throws.
        more.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "0");
            bundle.putString("title", getPageTitle());
            bundle.putString("contentId", "1");
            ((MainFragment) getParentFragment()).start(LoadMoreFragment.newInstance(bundle));
        });
        page.addView(more);
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        CommonAdapter adapter = new CommonAdapter();
        adapter.register(CzIndex.class, new HomeCzViewBinder(this, 0));
        list.setAdapter(adapter);
        page.addView(list);

        // No parameters are posted. The tag lets pending requests for this fragment be cancelled
        // together.
        OkGo.<String>post("https://api.example/contentStyle/getUserCoupons").tag(this).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject result = JSON.parseObject(response.body());
                // Any non-zero status is reported and stops here, so the banner and grid stay
                // empty.
                if (result.getIntValue("status") != 0) {
                    showRefusal(result.getIntValue("status"), result.getString("msg"));
                    return;
                }
                // data.banner is read back as JSON text and parsed by Gson into an array, then
                // wrapped as a fixed-size list.
                bannerAdapter.setList(Arrays.asList(new Gson().fromJson(result.getJSONObject("data").getString("banner"), BannerBean[].class)));
                // The grid has no adapter until this response arrives, so it shows nothing before
                // then.
                navs.setAdapter(new NavAdapter(Arrays.asList(new Gson().fromJson(result.getJSONObject("data").getString("nav"), Nav[].class))));
            }
        });
        // Every course becomes a paid-card row here, unlike the price-based split in
        // ClassJXFragment.
        searchCourses(this, adapter, course -> new Gson().fromJson(course.toJSONString(), CzIndex.class));
    }

    /** The first page (10) of the courses of the user's grade, each made a row of the adapter by row. */
    static void searchCourses(Object tag, CommonAdapter adapter, Function<JSONObject, Object> row) {
        // The JSON body always asks for page 1 with a limit of 10 and order "0". The grade id is
        // read from preferences at call time.
        JSONObject params = new JSONObject();
        params.put("page", 1);
        params.put("limit", 10);
        params.put("order", "0");
        params.put("gradeId", PreferenceUtils.getNianji());
        OkGo.<String>post("https://api.example/curriculum/getAllBySearch").tag(tag).upJson(params.toJSONString()).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject result = JSON.parseObject(response.body());
                if (result.getIntValue("status") != 0) {
                    // Gets the application object because this static helper has no fragment of
                    // its own to report through.
                    showRefusal(App.getInstance(), result.getIntValue("status"), result.getString("msg"));
                    return;
                }
                // Rows keep server order. An empty list still replaces the adapter's earlier rows
                // with none.
                Items items = new Items();
                JSONArray list = result.getJSONObject("data").getJSONArray("list");
                for (int i = 0; i < list.size(); i++) {
                    items.add(row.apply(list.getJSONObject(i)));
                }
                // setItems swaps the whole list, so a full refresh is needed for the RecyclerView
                // to redraw.
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
