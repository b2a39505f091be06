package com.talvitro.readbook.ui.questionbank;

import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The user's own questions (mistakes or collected ones) by grade and subject: one row per group,
 * then the questions of the chosen group; a question opens alone in QuestDetailFragment. The list
 * is read again each time the page is shown, so what a set just added is there.
 */
public abstract class UserQueFragment extends QuestPageFragment {

    private int groupPos;

    /** The endpoint of the groups. */
    protected abstract String groupsUrl();

    /** The endpoint of a group's questions. */
    protected abstract String listUrl();

    /** Adds what a question's row offers besides opening it. */
    protected void addActions(LinearLayout row, JSONObject question) {
    }

    @Override
    protected void initViewAndEvent() {
        super.initViewAndEvent();
        load();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && page != null) {
            load();
        }
    }

    protected void load() {
        request(groupsUrl(), new JSONObject(), answer -> {
            JSONArray groups = answer.getJSONArray("data");
            if (groups.isEmpty()) {
                page.removeAllViews();
                addText(page, "暂无题目", false, null);
                return;
            }
            if (groupPos >= groups.size()) {
                groupPos = 0;
            }
            loadList(groups);
        });
    }

    /** Shows the groups and the questions of the chosen one, once those have come. */
    private void loadList(final JSONArray groups) {
        final JSONObject group = groups.getJSONObject(groupPos);
        JSONObject params = new JSONObject();
        params.put("gradeId", group.getString("gradeId"));
        params.put("subjectId", group.getString("subjectId"));
        params.put("page", 1);
        params.put("limit", 50);
        request(listUrl(), params, answer -> {
            JSONArray list = answer.getJSONObject("data").getJSONArray("list");
            page.removeAllViews();
            LinearLayout groupRow = addRow();
            for (int i = 0; i < groups.size(); i++) {
                final int index = i;
                JSONObject one = groups.getJSONObject(i);
                addChoice(groupRow, one.getString("gradeName") + one.getString("subjectName") + "(" + one.getIntValue("num") + ")",
                        i == groupPos, v -> {
                            groupPos = index;
                            load();
                        });
            }
            final String titleName = group.getString("gradeName") + group.getString("subjectName");
            for (int i = 0; i < list.size(); i++) {
                final JSONObject question = list.getJSONObject(i);
                LinearLayout row = addRow();
                addText(row, (i + 1) + ". [" + question.getString("questionTypeName") + "] " + question.getString("topic"), false,
                        v -> openSet(question.getString("titleHolderTypeId"), question.getString("catalogueIdOrTitleHolderId"),
                                null, question.getString("questionId"), titleName));
                ((LinearLayout.LayoutParams) row.getChildAt(0).getLayoutParams()).weight = 1;
                addActions(row, question);
            }
        });
    }
}
