package com.talvitro.readbook.ui.questionbank.pop;

import android.content.Context;

import androidx.annotation.NonNull;

import com.talvitro.readbook.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Shown while the lesson that explains the current question is being opened: a spinner and a
 * short note. It has no buttons; whoever shows it closes it.
 */
public class QuestAiPopup extends CenterPopupView {

    public QuestAiPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_quest_ai;
    }
}
