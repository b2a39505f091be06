package com.talvitro.readbook.ui.home;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;
import com.talvitro.readbook.model.bean.home.CzIndex;
import com.talvitro.readbook.model.bean.home.MianFeiIndex;
import com.talvitro.readbook.ui.home.viewbinder.HomeCzViewBinder;
import com.talvitro.readbook.ui.home.viewbinder.MianFeiViewBinder;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.PreferenceUtils;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.tamsiree.rxkit.view.RxToast;

import me.drakeet.multitype.Items;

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
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        CommonAdapter adapter = new CommonAdapter();
        adapter.register(MianFeiIndex.class, new MianFeiViewBinder(this, 0));
        adapter.register(CzIndex.class, new HomeCzViewBinder(this, 0));
        list.setAdapter(adapter);
        ((LinearLayout) getView().findViewById(R.id.tv_page_content).getParent()).addView(list,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        JSONObject params = new JSONObject();
        params.put("page", 1);
        params.put("limit", 10);
        params.put("order", "0");
        params.put("gradeId", PreferenceUtils.getNianji());
        OkGo.<String>post("https://api.example/curriculum/getAllBySearch").tag(this).upJson(params.toJSONString()).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject result = JSON.parseObject(response.body());
                if (result.getIntValue("status") != 0) {
                    RxToast.error(result.getString("msg"));
                    return;
                }
                Items items = new Items();
                JSONArray list = result.getJSONObject("data").getJSONArray("list");
                for (int i = 0; i < list.size(); i++) {
                    JSONObject course = list.getJSONObject(i);
                    items.add(new Gson().fromJson(course.toJSONString(), course.getDoubleValue("price") <= 0 ? MianFeiIndex.class : CzIndex.class));
                }
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
