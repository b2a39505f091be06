// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: a popup is a full-window view
// (shadow layer + content) shown in its own android.app.Dialog window over the activity.
package com.lxj.xpopup.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout {

    /**
     * Fixed at 300 ms in this stub, while XPopup reads the duration from a global setting that
     * apps can change through XPopup.setAnimationDuration.
     */
    protected static final int ANIMATION_DURATION = 300;
    private static final int SHADOW_COLOR = 0x7F000000;

    /** Set by XPopup.Builder when the popup is built through it. */
    public PopupInfo popupInfo = new PopupInfo();

    /** Dims the window behind the content; part-shadow popups move its top edge. */
    protected final View shadowLayer;
    /** Holds the popup's own views and applies the size limits. */
    protected final FrameLayout contentFrame;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Dialog dialog;
    private boolean created;
    private boolean showing;
    private boolean dismissing;
    private Animator runningAnimator;
    private Runnable afterDismiss;

    public BasePopupView(@NonNull Context context) {
        super(context);
        shadowLayer = new View(context);
        addView(shadowLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        contentFrame = new ContentFrame(context);
    }

    /** Layout of a custom popup's content; 0 when the popup builds its views in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, the first time the popup is shown, after its content views exist. */
    protected void onCreate() {
    }

    /** Called each time the popup has finished appearing. */
    protected void onShow() {
    }

    /** Called each time the popup has closed. */
    protected void onDismiss() {
    }

    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    /** Puts the popup's views into the content frame: the layout of getImplLayoutId() by default. */
    protected void addContent(FrameLayout frame) {
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), frame, true);
        }
    }

    /** Where the content frame sits in the window (centered by default). */
    protected LayoutParams createContentLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /** Widest the content may be in px; 0 = the window's width. */
    protected int getContentMaxWidth() {
        return 0;
    }

    /** Last placement step once the window is laid out (part-shadow popups follow their anchor). */
    protected void positionContent() {
    }

    /**
     * By default every popup kind gets the same scale-and-fade unless a subclass overrides this,
     * whereas XPopup picks the animation by popup kind, for example sliding bottom popups up from
     * the edge.
     */
    protected Animator createShowAnimator(View content) {
        return scaleAlpha(content, true);
    }

    protected Animator createDismissAnimator(View content) {
        return scaleAlpha(content, false);
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        if (!created) {
            created = true;
            ((ContentFrame) contentFrame).maxWidth = getContentMaxWidth();
            addView(contentFrame, createContentLayoutParams());
            addContent(contentFrame);
            onCreate();
        }
        ((ContentFrame) contentFrame).maxHeight = getMaxHeight();
        showing = true;
        dismissing = false;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        contentFrame.setVisibility(INVISIBLE);
        shadowLayer.setBackgroundColor(Color.TRANSPARENT);

        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(false);
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) {
                dismiss();
            }
            return true;
        });
        setUpWindow(dialog.getWindow());
        dialog.show();
        post(this::startShow);
        return this;
    }

    public void dismiss() {
        if (!showing || dismissing) {
            return;
        }
        dismissing = true;
        hideSoftInput();
        if (runningAnimator != null) {
            runningAnimator.cancel();
        }
        Animator animator = together(dismissAnimator(contentFrame), shadowAnimator(false));
        runningAnimator = animator;
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                runningAnimator = null;
                finishDismiss();
            }
        });
        animator.start();
    }

    public void delayDismiss(long delay) {
        handler.postDelayed(this::dismiss, delay);
    }

    /** Closes the popup after delay, then runs runnable once it is gone. */
    public void delayDismissWith(long delay, Runnable runnable) {
        handler.postDelayed(() -> {
            afterDismiss = runnable;
            dismiss();
        }, delay);
    }

    private void setUpWindow(Window window) {
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(0);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        // In this stub the popup rises above the keyboard only through the window's resize mode.
        // XPopup instead moves the popup view itself when the keyboard opens.
        int softInput = popupInfo.isMoveUpToKeyboard
                ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        if (popupInfo.autoOpenSoftInput) {
            softInput |= WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE;
        }
        window.setSoftInputMode(softInput);
        // Keep the activity's status bar look (e.g. dark icons) while the popup window has focus.
        Activity activity = findActivity(getContext());
        if (activity != null && activity.getWindow() != null) {
            window.getDecorView().setSystemUiVisibility(
                    activity.getWindow().getDecorView().getSystemUiVisibility());
        }
    }

    private void startShow() {
        if (!showing || dismissing) {
            return;
        }
        positionContent();
        if (popupInfo.autoOpenSoftInput) {
            EditText editText = findFirstEditText(contentFrame);
            if (editText != null) {
                editText.requestFocus();
            }
        }
        requestLayout();
        // Runs after the layout pass that positionContent asked for.
        post(() -> {
            if (!showing || dismissing) {
                return;
            }
            contentFrame.setVisibility(VISIBLE);
            Animator animator = together(showAnimator(contentFrame), shadowAnimator(true));
            runningAnimator = animator;
            animator.addListener(new AnimatorListenerAdapter() {
                private boolean canceled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    canceled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (canceled) {
                        return;
                    }
                    runningAnimator = null;
                    onShow();
                }
            });
            animator.start();
        });
    }

    private Animator showAnimator(View content) {
        // Of all the PopupAnimation values, only ScaleAlphaFromCenter is honoured here, and any
        // other value falls back to the subclass's own animator. XPopup plays whichever animation
        // is chosen in the builder.
        if (popupInfo.popupAnimation == PopupAnimation.ScaleAlphaFromCenter) {
            return scaleAlpha(content, true);
        }
        return createShowAnimator(content);
    }

    private Animator dismissAnimator(View content) {
        if (popupInfo.popupAnimation == PopupAnimation.ScaleAlphaFromCenter) {
            return scaleAlpha(content, false);
        }
        return createDismissAnimator(content);
    }

    private void finishDismiss() {
        showing = false;
        dismissing = false;
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss();
        }
        if (afterDismiss != null) {
            Runnable runnable = afterDismiss;
            afterDismiss = null;
            runnable.run();
        }
    }

    private Animator shadowAnimator(boolean in) {
        int target = popupInfo.hasShadowBg ? SHADOW_COLOR : Color.TRANSPARENT;
        ValueAnimator animator = ValueAnimator.ofArgb(in ? Color.TRANSPARENT : target, in ? target : Color.TRANSPARENT);
        animator.addUpdateListener(animation -> {
            int color = (int) animation.getAnimatedValue();
            shadowLayer.setBackgroundColor(color);
            if (popupInfo.hasStatusBarShadow && dialog != null && dialog.getWindow() != null) {
                dialog.getWindow().setStatusBarColor(color);
            }
        });
        return animator;
    }

    private static Animator together(Animator content, Animator shadow) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(content, shadow);
        set.setDuration(ANIMATION_DURATION);
        return set;
    }

    private static Animator scaleAlpha(View content, boolean in) {
        float fromScale = in ? 0.85f : 1f;
        float toScale = in ? 1f : 0.85f;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(content, View.SCALE_X, fromScale, toScale),
                ObjectAnimator.ofFloat(content, View.SCALE_Y, fromScale, toScale),
                ObjectAnimator.ofFloat(content, View.ALPHA, in ? 0f : 1f, in ? 1f : 0f));
        return set;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no view of the content took end here; a tap beside the content closes the popup.
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) {
            Rect rect = new Rect();
            contentFrame.getHitRect(rect);
            if (!rect.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        return true;
    }

    private void hideSoftInput() {
        View focused = findFocus();
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
        }
    }

    private static EditText findFirstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findFirstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** A FrameLayout that measures no larger than maxWidth x maxHeight (0 = no limit). */
    private static class ContentFrame extends FrameLayout {
        int maxWidth;
        int maxHeight;

        ContentFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(limit(widthMeasureSpec, maxWidth), limit(heightMeasureSpec, maxHeight));
        }

        private static int limit(int spec, int max) {
            if (max <= 0) {
                return spec;
            }
            int size = MeasureSpec.getSize(spec);
            switch (MeasureSpec.getMode(spec)) {
                case MeasureSpec.EXACTLY:
                    return MeasureSpec.makeMeasureSpec(Math.min(size, max), MeasureSpec.EXACTLY);
                case MeasureSpec.AT_MOST:
                    return MeasureSpec.makeMeasureSpec(Math.min(size, max), MeasureSpec.AT_MOST);
                default:
                    return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            }
        }
    }
}
