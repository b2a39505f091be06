package com.talvitro.readbook.widget.macgic;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

/**
 * Loads the images of XPopup's image viewer with Glide; the view's current picture (the thumbnail)
 * stays until the full image arrives.
 */
public class ImageLoader implements XPopupImageLoader {

    @Override
    public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
        Glide.with(imageView)
                .load(uri)
                .placeholder(imageView.getDrawable())
                .into(imageView);
    }
}
