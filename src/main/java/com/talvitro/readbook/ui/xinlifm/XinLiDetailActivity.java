/*
 * Shows a list of FM programmes as one block of text on the simple page layout, and its back view
 * closes the activity. The list is the Serializable "DATA" inside the Bundle extra "DATA". Each
 * entry is written as its title, its content if any, and then a blank line.
 */
package com.talvitro.readbook.ui.xinlifm;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.xinliFm.XinLiFMBean;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 心理FM详情：Intent 的 "DATA" 是一个 Bundle，其 "DATA" 是节目列表（List&lt;XinLiFMBean&gt;），逐条显示标题和内容
 */
public class XinLiDetailActivity extends SupportActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().getActivityComponent().inject(this);
        setContentView(R.layout.frag_simple_page);
        findViewById(R.id.tv_page_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_page_title)).setText("心理FM");

        StringBuilder text = new StringBuilder();
        Bundle bundle = getIntent().getBundleExtra("DATA");
        // A missing Bundle or list gives an empty page instead of a crash. The unchecked cast
        // relies on the sender putting a List of XinLiFMBean there.
        List<XinLiFMBean> list = bundle == null ? null : (List<XinLiFMBean>) bundle.getSerializable("DATA");
        if (list != null) {
            // For example, entries ("A", "x") and ("B", empty) build "A\nx\n\nB\n\n", and trim()
            // reduces it to "A\nx\n\nB".
            for (XinLiFMBean bean : list) {
                text.append(bean.getTitle()).append('\n');
                if (!TextUtils.isEmpty(bean.getContent())) {
                    text.append(bean.getContent()).append('\n');
                }
                text.append('\n');
            }
        }
        ((TextView) findViewById(R.id.tv_page_content)).setText(text.toString().trim());
    }
}
