// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: popup life-cycle callback set with XPopup.Builder.setPopupCallback.
package com.lxj.xpopup.interfaces;

public class SimpleCallback {

    /**
     * Called once the popup has closed and its window is gone.
     */
    public void onDismiss() {
    }
}
