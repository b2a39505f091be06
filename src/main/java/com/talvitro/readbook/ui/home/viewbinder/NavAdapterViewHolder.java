/*
 * A TransformersLayout holder that shows one navigation entry's name and icon, loading the icon
 * through Glide from the media host plus the entry's image path.
 */
package com.talvitro.readbook.ui.home.viewbinder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.home.bean.Nav;
import com.zaaach.transformerslayout.holder.Holder;

import java.util.List;

public class NavAdapterViewHolder extends Holder<Nav> {

        private TextView text;
        private ImageView icon;

        NavAdapterViewHolder(View view) {
            super(view);
        }

        @Override
        protected void initView(View view) {
            icon = view.findViewById(R.id.iv_menu_icon);
            text = view.findViewById(R.id.tv_menu_text);
        }

        @Override
        public void onBind(Context context, List<Nav> data, Nav item, int position) {
            // A null entry returns early, so the views keep whatever they last showed.
            if(item == null)
                return ;

            text.setText(item.getName());
            // The image is decoded as a bitmap and scaled by fitCenter. DiskCacheStrategy.ALL
            // stores both the fetched and the transformed image, and bg_btn_blue shows until the
            // load finishes.
            Glide.with(context)
                    .asBitmap()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.bg_btn_blue)
                    .load("https://media.example/"+item.getImg())
                    .into(icon);
        }
    }
