package com.talvitro.readbook.base;

import android.os.Bundle;
import android.widget.TextView;

import com.talvitro.readbook.R;

/**
 * A screen in its plainest working form: a title, a back button, and the arguments it was opened
 * with. Screens with a presenter name it as P; Dagger sets it as in BaseMvpFragment.
 */
public abstract class SimplePageFragment<P extends BasePresenter> extends BaseMvpFragment<P> {

    protected abstract String getPageTitle();

    @Override
    protected int getLayoutId() {
        return R.layout.frag_simple_page;
    }

    @Override
    protected void initViewAndEvent() {
        getView().findViewById(R.id.tv_page_back).setOnClickListener(v -> pop());
        ((TextView) getView().findViewById(R.id.tv_page_title)).setText(getPageTitle());
        StringBuilder text = new StringBuilder();
        Bundle args = getArguments();
        if (args != null) {
            for (String key : args.keySet()) {
                text.append(key).append(": ").append(args.get(key)).append('\n');
            }
        }
        ((TextView) getView().findViewById(R.id.tv_page_content)).setText(text.toString().trim());
    }
}
