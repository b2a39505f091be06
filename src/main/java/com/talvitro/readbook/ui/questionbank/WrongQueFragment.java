package com.talvitro.readbook.ui.questionbank;

import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.util.UrlUtils;
import com.tamsiree.rxkit.view.RxToast;

/**
 * 错题本, a page of the question bank tab: the questions the user answered wrong, each of which
 * can be opened again or deleted.
 */
public class WrongQueFragment extends UserQueFragment {

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected String groupsUrl() {
        return UrlUtils.URL_QUEST_WRONG_NK;
    }

    @Override
    protected String listUrl() {
        return UrlUtils.URL_QUEST_WRONG_LIST;
    }

    @Override
    protected void addActions(LinearLayout row, final JSONObject question) {
        addText(row, "删除", false, v -> {
            JSONObject params = new JSONObject();
            params.put("questionId", question.getString("questionId"));
            request(UrlUtils.URL_QUEST_WRONG_DEL, params, answer -> {
                RxToast.success("删除成功！");
                load();
            });
        });
    }
}
