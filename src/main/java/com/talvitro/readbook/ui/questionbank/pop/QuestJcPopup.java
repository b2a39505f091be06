/*
 * Bottom sheet that posts a question's id and the user's typed doubt as JSON and reports the
 * server's answer with toasts. The question id is fixed at construction. The submit click
 * validates, disables the button and sends the request, and both callbacks enable the button
 * again, so one submission at a time is in flight from this sheet.
 */
package com.talvitro.readbook.ui.questionbank.pop;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.UrlUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

/**
 * 疑问解答: the user writes what is unclear or wrong about one question, and the text is sent
 * with the question's id to the error-correction endpoint. The sheet closes once the server has
 * taken it.
 */
public class QuestJcPopup extends BottomPopupView {

    private String questionId;

    public QuestJcPopup(@NonNull Context context, String questionId) {
        super(context);
        this.questionId = questionId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_quest_jc;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        final EditText etContent = findViewById(R.id.et_quest_jc);
        final View btnSubmit = findViewById(R.id.btn_quest_jc);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means text made only of spaces counts as empty and is refused
                // with a warning before any request is sent.
                String content = etContent.getText().toString().trim();
                if (RxDataTool.isNullString(content)) {
                    RxToast.warning("请输入你的疑问！");
                    return;
                }
                // Disabled before the post so repeated taps cannot send the same doubt twice;
                // onSuccess and onError each re-enable it.
                btnSubmit.setEnabled(false);
                JSONObject params = new JSONObject();
                params.put("questionId", questionId);
                params.put("content", content);
                OkGo.<String>post(UrlUtils.URL_QUEST_JC)
                        .upJson(params.toJSONString())
                        .execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                btnSubmit.setEnabled(true);
                                // A blank body gives null and falls through to the generic failure
                                // toast; fastjson's getIntValue returns 0 for a missing key, so a
                                // body with no "status" counts as success.
                                JSONObject obj = RxDataTool.isNullString(response.body()) ? null : JSON.parseObject(response.body());
                                if (obj != null && obj.getIntValue("status") == 0) {
                                    RxToast.success("提交成功！");
                                    // Closing only on success keeps the typed text in place for
                                    // another try after any failure.
                                    dismiss();
                                } else if (obj != null && obj.getString("msg") != null) {
                                    // A non-zero status that comes with a message goes to the
                                    // shared refusal handler with both.
                                    BaseFragment.showRefusal(getContext(), obj.getIntValue("status"), obj.getString("msg"));
                                } else {
                                    RxToast.error("提交失败，请稍后重试");
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                btnSubmit.setEnabled(true);
                                RxToast.error("网络连接中断，请检查网络设置！");
                            }
                        });
            }
        });
    }
}
