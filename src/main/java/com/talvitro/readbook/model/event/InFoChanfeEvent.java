package com.talvitro.readbook.model.event;

/**
 * Posted when the user changed the profile; empty values are left as they are.
 */
public class InFoChanfeEvent {

    private String imageUrl;
    private String nickName;
    private String sign;

    public InFoChanfeEvent(String imageUrl, String nickName, String sign) {
        this.imageUrl = imageUrl;
        this.nickName = nickName;
        this.sign = sign;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSign() {
        return sign;
    }
}
