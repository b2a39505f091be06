// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: a full-width sheet at the bottom of
// the window that slides up.
package com.lxj.xpopup.core;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected LayoutParams createContentLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }

    @Override
    protected Animator createShowAnimator(View content) {
        return ObjectAnimator.ofFloat(content, View.TRANSLATION_Y, content.getHeight(), 0f);
    }

    @Override
    protected Animator createDismissAnimator(View content) {
        return ObjectAnimator.ofFloat(content, View.TRANSLATION_Y, content.getTranslationY(), content.getHeight());
    }
}
