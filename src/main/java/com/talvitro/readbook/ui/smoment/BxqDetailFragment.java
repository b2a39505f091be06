package com.talvitro.readbook.ui.smoment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;

/**
 * A detail page of the class circle: a title and back, the text made of the endpoint's data, and
 * the buttons the page adds under it.
 */
abstract class BxqDetailFragment extends SimplePageFragment<BasePresenter> {

    protected abstract String getUrl();

    protected abstract JSONObject getParams();

    /** Shows the data of a successful answer. */
    protected abstract void showData(Object data);

    @Override
    protected void initViewAndEvent() {
        super.initViewAndEvent();
        setContent("");
        loadData();
    }

    protected void loadData() {
        post(getUrl(), getParams(), result -> {
            if (getView() != null) {
                showData(result.get("data"));
            }
        });
    }

    protected void setContent(String text) {
        ((TextView) getView().findViewById(R.id.tv_page_content)).setText(text);
    }

    protected void addButton(String text, View.OnClickListener listener) {
        Button button = new Button(mContext);
        button.setText(text);
        button.setOnClickListener(listener);
        ((ViewGroup) getView()).addView(button, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onDestroyView() {
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }
}
