/*
 * An activity with no arguments that shows a "全部课程" page. It builds a RecyclerView in code,
 * registers ClassMyViewBinder for ClassesDataBean rows and fills the list from one GET request.
 * loaRoot writes a given id into the page's content text.
 */
package com.talvitro.readbook.ui.classes;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.bean.DataListResponse;
import com.talvitro.readbook.model.bean.classes.ClassesDataBean;
import com.talvitro.readbook.ui.classes.viewbinder.ClassMyViewBinder;
import com.talvitro.readbook.util.GsonCallback;
import com.talvitro.readbook.widget.adapter.CommonAdapter;

import me.drakeet.multitype.Items;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * 全部课程：由学习页的"查看全部"打开，不带参数；列出我的直播课（myCurr/4/0，每行一个 ClassMyViewBinder），
 * loaRoot 把所选课程的 id 显示在页面上
 */
public class ClassDetailActivity extends SupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity component injects this activity before the layout is set.
        App.getInstance().getActivityComponent().inject(this);
        // A shared simple-page layout is reused here. Only its back button, title and content text
        // view are used.
        setContentView(R.layout.frag_simple_page);
        findViewById(R.id.tv_page_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_page_title)).setText("全部课程");
        // The list is created in code rather than in the layout and is added below as a sibling of
        // tv_page_content. It is added to that view's parent and fills it.
        RecyclerView rv = new RecyclerView(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        CommonAdapter adapter = new CommonAdapter();
        // Only ClassesDataBean items are registered, so every item in the list must be of that
        // type.
        adapter.register(ClassesDataBean.class, new ClassMyViewBinder(this));
        rv.setAdapter(adapter);
        ((ViewGroup) findViewById(R.id.tv_page_content).getParent()).addView(rv,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The request is tagged with this activity so that it can be cancelled through OkGo by
        // that tag. The response is parsed into a list envelope of ClassesDataBean.
        OkGo.<DataListResponse<ClassesDataBean>>get("https://api.example/User-Server/myCurr/4/0").tag(this)
                .execute(new GsonCallback<DataListResponse<ClassesDataBean>>() {
                    @Override
                    public void onSuccess(Response<DataListResponse<ClassesDataBean>> response) {
                        // When the status is not 0, the status and msg go to
                        // BaseFragment.showRefusal and the list stays as it was.
                        if (response.body().getStatus() != 0) {
                            BaseFragment.showRefusal(ClassDetailActivity.this, response.body().getStatus(), response.body().getMsg());
                            return;
                        }
                        Items items = new Items();
                        // A null data array leaves the items empty, so the list shows no rows
                        // instead of failing.
                        if (response.body().getData() != null) items.addAll(response.body().getData());
                        // setItems replaces any earlier items, and notifyDataSetChanged then
                        // redraws every row.
                        adapter.setItems(items);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Opens the course with this id (a ClassMyViewBinder row's id) on this page.
     */
    public void loaRoot(String id) {
        ((TextView) findViewById(R.id.tv_page_content)).setText("id: " + id);
    }
}
