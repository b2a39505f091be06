/*
 * Shows a bare detail page for one course: the title is fixed and the content text echoes the two
 * int extras from the opening intent. getIntExtra yields 0 for a missing key, so an absent extra
 * displays as 0 instead of failing.
 */
package com.talvitro.readbook.ui.lizhi;

import android.os.Bundle;
import android.widget.TextView;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 励志课堂详情：由 int 型的 "ID_"（课程 id）和 "INDEX" 打开
 */
public class LiZhiDetailActivity extends SupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().getActivityComponent().inject(this);
        setContentView(R.layout.frag_simple_page);
        // The back button only finishes this activity; no result is returned to the caller.
        findViewById(R.id.tv_page_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_page_title)).setText("励志详情");
        ((TextView) findViewById(R.id.tv_page_content)).setText(
                "ID_: " + getIntent().getIntExtra("ID_", 0) + "\nINDEX: " + getIntent().getIntExtra("INDEX", 0));
    }
}
