// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: a full-width panel that drops down
// right under the builder's atView, with the shadow only below that view.
package com.lxj.xpopup.impl;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected LayoutParams createContentLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP);
    }

    @Override
    protected void positionContent() {
        int top = 0;
        View anchor = popupInfo.atView;
        if (anchor != null) {
            int[] anchorOnScreen = new int[2];
            int[] selfOnScreen = new int[2];
            anchor.getLocationOnScreen(anchorOnScreen);
            getLocationOnScreen(selfOnScreen);
            top = Math.max(0, anchorOnScreen[1] + anchor.getHeight() - selfOnScreen[1]);
        }
        ((LayoutParams) contentFrame.getLayoutParams()).topMargin = top;
        ((LayoutParams) shadowLayer.getLayoutParams()).topMargin = top;
        // Nothing is drawn above the anchor's bottom edge, so the panel seems to come out from under it.
        setClipBounds(new Rect(0, top, getWidth(), getHeight()));
    }

    @Override
    protected Animator createShowAnimator(View content) {
        return ObjectAnimator.ofFloat(content, View.TRANSLATION_Y, -content.getHeight(), 0f);
    }

    @Override
    protected Animator createDismissAnimator(View content) {
        return ObjectAnimator.ofFloat(content, View.TRANSLATION_Y, content.getTranslationY(), -content.getHeight());
    }
}
