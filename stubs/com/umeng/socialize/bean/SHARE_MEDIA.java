// Stand-in for Umeng share (com.umeng.socialize), a sign-in/share service not available here: the
// share targets this project names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE
}
