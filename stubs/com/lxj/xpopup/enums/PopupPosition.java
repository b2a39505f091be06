// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: where a drawer popup opens.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left
}
