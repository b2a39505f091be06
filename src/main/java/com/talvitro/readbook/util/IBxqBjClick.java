package com.talvitro.readbook.util;

/**
 * Tap on an item of a class's operations menu (BxqBjCaoZuoPopup): 0 edits the class, 1 changes
 * its cover, 2 dissolves it.
 */
public interface IBxqBjClick {

    void onClickItem(int position);
}
