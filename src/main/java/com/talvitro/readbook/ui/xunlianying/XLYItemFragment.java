package com.talvitro.readbook.ui.xunlianying;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.util.UrlUtils;
import com.tamsiree.rxkit.view.RxToast;

/**
 * Question page of a training camp, opened from the camp's detail with the topic's "topicId",
 * "name" and "content": the user writes an answer and submits it. When it was the camp's last
 * open topic the finish page follows; otherwise the detail shows again.
 */
public class XLYItemFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xly_item;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        titled(getArguments().getString("name"));
        ((TextView) getView().findViewById(R.id.tv_content)).setText(getArguments().getString("content"));
        getView().findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        JSONObject params = new JSONObject();
        params.put("topicId", getArguments().getString("topicId"));
        params.put("answer", ((EditText) getView().findViewById(R.id.et_answer)).getText().toString());
        post(UrlUtils.URL_XLY_ANS_SUB, params, json -> {
            RxToast.success("提交成功");
            setFragmentResult(RESULT_OK, null);
            JSONObject data = json.getJSONObject("data");
            if (data.getIntValue("myTopicNum") >= data.getIntValue("topicNum")) {
                startWithPop(new XLYFinishFragment());
            } else {
                pop();
            }
        });
    }

    @Override
    public void onDestroyView() {
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }
}
