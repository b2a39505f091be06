package com.talvitro.readbook.ui.questionbank;

import com.talvitro.readbook.App;
import com.talvitro.readbook.util.UrlUtils;

/**
 * 收藏题目, a page of the question bank tab: the questions the user starred.
 */
public class CollectQueFragment extends UserQueFragment {

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected String groupsUrl() {
        return UrlUtils.URL_QUEST_COLLECT_NK;
    }

    @Override
    protected String listUrl() {
        return UrlUtils.URL_QUEST_COLLECT_LIST;
    }
}
