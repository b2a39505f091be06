package com.talvitro.readbook.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享工具类：show() lists the WeChat targets and hands the chosen one, with the image or the web
 * link, to Umeng's ShareAction.
 */
public class ShareUtils {

    private static final String[] TARGET_NAMES = {"微信好友", "微信朋友圈", "微信收藏"};
    private static final SHARE_MEDIA[] TARGETS = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE};

    private final Activity activity;
    /** Exactly one of these is set, by setShareImgAction or setShareWebAction. */
    private final UMImage image;
    private final UMWeb web;

    private ShareUtils(Activity activity, UMImage image, UMWeb web) {
        this.activity = activity;
        this.image = image;
        this.web = web;
    }

    /**
     * Shows the list of targets; a tap shares to that target.
     */
    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(TARGET_NAMES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ShareAction action = new ShareAction(activity).setPlatform(TARGETS[which]);
                        if (image != null) {
                            action.withMedia(image);
                        } else {
                            action.withMedia(web);
                        }
                        action.share();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public static class ShareBuilder {

        private String id;
        private int type;
        private int resId;
        private String title;
        private String description;
        private Activity activity;
        private Bitmap bitmap;

        /** The id put in the shared link (what the app opens when the link is followed). */
        public ShareBuilder setId(String id) {
            this.id = id;
            return this;
        }

        /** The type put in the shared link; -1 only opens the app. */
        public ShareBuilder setType(int type) {
            this.type = type;
            return this;
        }

        /** The drawable shown as the link's thumbnail. */
        public ShareBuilder setResId(int resId) {
            this.resId = resId;
            return this;
        }

        public ShareBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ShareBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        /** Shares a web link, from the activity. */
        public ShareBuilder setShareWebAction(Activity activity) {
            this.activity = activity;
            this.bitmap = null;
            return this;
        }

        /** Shares the bitmap as an image, from the activity. */
        public ShareBuilder setShareImgAction(Activity activity, Bitmap bitmap) {
            this.activity = activity;
            this.bitmap = bitmap;
            return this;
        }

        public ShareUtils build() {
            if (bitmap != null) {
                return new ShareUtils(activity, new UMImage(activity, bitmap), null);
            }
            // The same link the class QR codes carry: MainFragment reads id and type from it.
            UMWeb web = new UMWeb("https://www.school.example/#/openApp?id=" + id + "&type=" + type);
            web.setTitle(title);
            web.setDescription(description);
            if (resId != 0) {
                web.setThumb(new UMImage(activity, resId));
            }
            return new ShareUtils(activity, null, web);
        }
    }
}
