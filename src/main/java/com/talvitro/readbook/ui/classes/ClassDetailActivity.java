package com.talvitro.readbook.ui.classes;

import android.os.Bundle;
import android.widget.TextView;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 全部课程：由学习页的"查看全部"打开，不带参数；loaRoot 把所选课程的 id 显示在页面上
 */
public class ClassDetailActivity extends SupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().getActivityComponent().inject(this);
        setContentView(R.layout.frag_simple_page);
        findViewById(R.id.tv_page_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_page_title)).setText("全部课程");
    }

    /**
     * Opens the course with this id (a ClassMyViewBinder row's id) on this page.
     */
    public void loaRoot(String id) {
        ((TextView) findViewById(R.id.tv_page_content)).setText("id: " + id);
    }
}
