// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: loads the image shown by the image viewer popup.
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

import androidx.annotation.NonNull;

public interface XPopupImageLoader {
    void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView);
}
