// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: the options an XPopup.Builder
// collects for one popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean hasStatusBarShadow = false;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    /** Built-in popups (lists) close themselves after a choice. */
    public boolean autoDismiss = true;
    public boolean autoOpenSoftInput = false;
    public boolean isMoveUpToKeyboard = true;
    /** Largest height of the popup's content in px; 0 = no limit. */
    public int maxHeight = 0;
    public PopupPosition popupPosition;
    public PopupAnimation popupAnimation;
    /** The view a part-shadow popup opens under. */
    public View atView;
    public SimpleCallback xPopupCallback;
}
