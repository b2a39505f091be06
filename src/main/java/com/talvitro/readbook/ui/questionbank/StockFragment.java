/*
 * Loads the banks and question types once, then the textbooks (holders) for the chosen bank and
 * version, then a tapped textbook's catalogues. Each answer updates the fields, and render
 * rebuilds the whole page from them. The selection lives in bankPos, versionPos, the toggled
 * typeIds and holderPos. open passes the chosen ids to openSet.
 */
package com.talvitro.readbook.ui.questionbank;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.util.UrlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 题库练习, the first page of the question bank tab: choose a bank and its textbook version, the
 * question types if wanted, then a textbook and one of its catalogues (or the whole textbook);
 * that set opens in QuestDetailFragment.
 */
public class StockFragment extends QuestPageFragment {

    /**
     * Null until the first request answers; bank() and render both read it, so nothing may run
     * before that answer.
     */
    private JSONArray banks;
    private JSONArray questionTypes;
    private int bankPos;
    private int versionPos;
    /**
     * Keeps the tapped order of the types and persists across bank and version changes.
     */
    private final List<String> typeIds = new ArrayList<>();
    private JSONArray holders = new JSONArray();
    /** The textbook whose catalogues are listed, or -1. */
    private int holderPos = -1;
    private JSONArray catalogues = new JSONArray();

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        super.initViewAndEvent();
        // The holders request runs only after banks and questionTypes are set, so render never
        // sees them null.
        request(UrlUtils.URL_QUEST_VERSION, new JSONObject(), answer -> {
            banks = answer.getJSONObject("data").getJSONArray("types");
            questionTypes = answer.getJSONObject("data").getJSONArray("questionTypes");
            loadHolders();
        });
    }

    private JSONObject bank() {
        return banks.getJSONObject(bankPos);
    }

    private void loadHolders() {
        JSONObject params = new JSONObject();
        params.put("titleHolderTypeId", bank().getString("titleHolderTypeId"));
        JSONArray versions = bank().getJSONArray("versions");
        // A bank without versions, or with versionPos out of range, sends no versionId at all.
        if (versionPos < versions.size()) {
            params.put("versionId", versions.getJSONObject(versionPos).getString("versionId"));
        }
        request(UrlUtils.URL_QUEST_TJ, params, answer -> {
            holders = answer.getJSONArray("data");
            // A fresh textbook list collapses the expanded entry, because the old position could
            // now point at a different textbook.
            holderPos = -1;
            render();
        });
    }

    private void loadCatalogues(int position) {
        JSONObject params = new JSONObject();
        params.put("titleHolderId", holders.getJSONObject(position).getString("titleHolderId"));
        request(UrlUtils.URL_QUEST_TJ_ML, params, answer -> {
            catalogues = answer.getJSONArray("data");
            // holderPos moves only when the catalogues arrive, so a refused request keeps the
            // previous expansion.
            holderPos = position;
            render();
        });
    }

    private void render() {
        // The page is rebuilt from scratch each time, so render can run after any state change.
        page.removeAllViews();
        addText(page, "题库", true, null);
        LinearLayout row = addRow();
        for (int i = 0; i < banks.size(); i++) {
            final int index = i;
            addChoice(row, banks.getJSONObject(i).getString("titleHolderTypeName"), i == bankPos, v -> {
                bankPos = index;
                // The old bank's version position means nothing in the new bank, so the first
                // version is used.
                versionPos = 0;
                loadHolders();
            });
        }
        addText(page, "版本", true, null);
        row = addRow();
        JSONArray versions = bank().getJSONArray("versions");
        for (int i = 0; i < versions.size(); i++) {
            final int index = i;
            addChoice(row, versions.getJSONObject(i).getString("versionName"), i == versionPos, v -> {
                versionPos = index;
                loadHolders();
            });
        }
        addText(page, "题型", true, null);
        row = addRow();
        for (int i = 0; i < questionTypes.size(); i++) {
            final String id = questionTypes.getJSONObject(i).getString("questionTypeId");
            addChoice(row, questionTypes.getJSONObject(i).getString("questionTypeName"), typeIds.contains(id), v -> {
                // remove returns false when the id is absent, so one tap adds a type and the next
                // removes it. This change needs only a redraw, not a request.
                if (!typeIds.remove(id)) {
                    typeIds.add(id);
                }
                render();
            });
        }
        addText(page, "教材", true, null);
        for (int i = 0; i < holders.size(); i++) {
            final int index = i;
            final JSONObject holder = holders.getJSONObject(i);
            // Tapping any textbook, including the one already open, requests its catalogues again;
            // it never collapses.
            addText(page, (i == holderPos ? "▼ " : "▶ ") + holder.getString("name"), false, v -> loadCatalogues(index));
            if (i == holderPos) {
                addText(page, "    全册练习", false, v -> open(holder.getString("titleHolderId"), holder.getString("name")));
                for (int j = 0; j < catalogues.size(); j++) {
                    final JSONObject catalogue = catalogues.getJSONObject(j);
                    addText(page, "    " + catalogue.getString("name"), false,
                            v -> open(catalogue.getString("catalogueId"), catalogue.getString("name")));
                }
            }
        }
    }

    private void open(String catalogueIdOrTitleHolderId, String titleName) {
        // Types tapped as "3" then "5" are sent as "3,5"; with no types chosen, null is sent.
        // numId is always null from this page.
        openSet(bank().getString("titleHolderTypeId"), catalogueIdOrTitleHolderId,
                typeIds.isEmpty() ? null : TextUtils.join(",", typeIds), null, titleName);
    }
}
