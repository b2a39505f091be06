// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: a full-height drawer that slides in
// from the left edge of the window (PopupPosition.Left, the only side the app opens).
package com.lxj.xpopup.core;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

public class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected LayoutParams createContentLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START);
    }

    @Override
    protected Animator createShowAnimator(View content) {
        return ObjectAnimator.ofFloat(content, View.TRANSLATION_X, -content.getWidth(), 0f);
    }

    @Override
    protected Animator createDismissAnimator(View content) {
        return ObjectAnimator.ofFloat(content, View.TRANSLATION_X, content.getTranslationX(), -content.getWidth());
    }
}
