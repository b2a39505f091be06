package com.talvitro.readbook.ui.questionbank;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.util.JsonCallback;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

/**
 * A page of the question bank tab (QuestBankFragment): rows built in code in one scrolling list,
 * the question bank requests, and the start of a question set on the main screen.
 */
public abstract class QuestPageFragment extends BaseFragment {

    /** Called with the whole answer when its status is 0. */
    interface OnData {
        void onData(JSONObject answer);
    }

    protected LinearLayout page;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_quest_page;
    }

    @Override
    protected void initViewAndEvent() {
        page = getView().findViewById(R.id.ll_quest_page);
    }

    /** Posts the parameters as JSON; any other status is a refusal (showRefusal). */
    protected void request(String url, JSONObject params, final OnData onData) {
        OkGo.<String>post(url).upJson(params.toJSONString()).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (page == null) {
                    return;
                }
                JSONObject obj = RxDataTool.isNullString(response.body()) ? null : JSON.parseObject(response.body());
                if (obj != null && obj.getIntValue("status") == 0) {
                    onData.onData(obj);
                } else if (obj != null && obj.getString("msg") != null) {
                    showRefusal(obj.getIntValue("status"), obj.getString("msg"));
                } else {
                    RxToast.error("请求失败，请稍后重试");
                }
            }

            @Override
            public void onError(Response<String> response) {
                RxToast.error("网络连接中断，请检查网络设置！");
            }
        });
    }

    /** A line of text, bold for a heading; tappable when a listener is given. */
    protected TextView addText(LinearLayout into, String text, boolean heading, View.OnClickListener click) {
        float density = getResources().getDisplayMetrics().density;
        TextView view = new TextView(mContext);
        view.setText(text);
        view.setTextSize(heading ? 15 : 14);
        view.setTextColor(ContextCompat.getColor(mContext, R.color.base_222222));
        view.setTypeface(heading ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        view.setPadding((int) (8 * density), (int) (10 * density), (int) (8 * density), (int) (10 * density));
        view.setOnClickListener(click);
        into.addView(view);
        return view;
    }

    /** A row of choices; the chosen ones are drawn in the primary colour. */
    protected LinearLayout addChoice(LinearLayout row, String text, boolean chosen, View.OnClickListener click) {
        TextView chip = addText(row, text, false, click);
        chip.setBackgroundResource(chosen ? R.drawable.bg_btn_red_light : R.drawable.bg_btn_gray);
        chip.setTextColor(ContextCompat.getColor(mContext, chosen ? R.color.colorPrimary : R.color.base_222222));
        ((LinearLayout.LayoutParams) chip.getLayoutParams()).setMarginEnd((int) (8 * getResources().getDisplayMetrics().density));
        return row;
    }

    protected LinearLayout addRow() {
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        page.addView(row);
        return row;
    }

    /** Opens a question set on the main screen with QuestDetailFragment's arguments. */
    protected void openSet(String titleHolderTypeId, String catalogueIdOrTitleHolderId, String questionTypeIds, String numId, String titleName) {
        Bundle bundle = new Bundle();
        bundle.putString("titleHolderTypeId", titleHolderTypeId);
        bundle.putString("catalogueIdOrTitleHolderId", catalogueIdOrTitleHolderId);
        bundle.putString("questionTypeIds", questionTypeIds);
        bundle.putString("numId", numId);
        bundle.putString("titleName", titleName);
        ((MainFragment) getParentFragment().getParentFragment()).start(QuestDetailFragment.newInstance(bundle));
    }

    @Override
    public void onDestroyView() {
        page = null;
        super.onDestroyView();
    }
}
