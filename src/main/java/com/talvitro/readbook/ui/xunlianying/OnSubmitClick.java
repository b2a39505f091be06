package com.talvitro.readbook.ui.xunlianying;

/**
 * Called when a popup's choice is confirmed. The card stage popup passes the chosen stage id as
 * thisok.
 */
public interface OnSubmitClick {

    void onSubSuccess(String thisok, String id);
}
