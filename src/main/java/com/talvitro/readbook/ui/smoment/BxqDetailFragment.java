package com.talvitro.readbook.ui.smoment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.SimplePageFragment;
import com.talvitro.readbook.util.JsonCallback;
import com.tamsiree.rxkit.view.RxToast;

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
        OkGo.<String>post(getUrl())
                .tag(this)
                .upJson(getParams().toJSONString())
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject result = JSON.parseObject(response.body());
                        if (getView() == null) {
                            return;
                        }
                        if (result.getIntValue("status") == 0) {
                            showData(result.get("data"));
                        } else if (result.getString("msg") != null) {
                            RxToast.error(result.getString("msg"));
                        } else {
                            RxToast.error("请求失败，请稍后重试");
                        }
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
