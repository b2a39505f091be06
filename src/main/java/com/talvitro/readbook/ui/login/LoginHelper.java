package com.talvitro.readbook.ui.login;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.talvitro.readbook.util.PreferenceUtils;

/**
 * Signs the app in with a login (or card-binding) answer.
 */
public class LoginHelper {

    /**
     * Stores {@code data} as the signed-in profile, marks the app signed in and sends the profile's
     * {@code token} as the "token" header of every request. The phone stands in for the user id
     * when the answer has none (the app's user ids are phone numbers); an empty pass keeps the
     * stored one.
     */
    public static void setAppProfile(JSONObject data, String pass, String phone) {
        JSONObject profile = JSON.parseObject(data.toJSONString());
        if (!profile.containsKey("userId")) {
            profile.put("userId", phone);
        }
        PreferenceUtils.setAppProfileJson(profile);
        if (!TextUtils.isEmpty(pass)) {
            PreferenceUtils.setAppPass(pass);
        }
        PreferenceUtils.setAppFlag(true);

        HttpHeaders headers = new HttpHeaders();
        headers.put("token", profile.getString("token"));
        OkGo.getInstance().addCommonHeaders(headers);
    }
}
