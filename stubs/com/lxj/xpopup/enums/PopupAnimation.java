// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: the entry/exit animation a builder can force on a popup.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter
}
