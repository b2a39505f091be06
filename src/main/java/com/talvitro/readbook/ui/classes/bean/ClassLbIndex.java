/*
 * Carries one course entry for a multi-item list through plain getters and setters over string
 * fields, plus a raw fastjson JSONArray of VIP discounts. The class is serializable and reports
 * item type 9 as its view type.
 */
package com.talvitro.readbook.ui.classes.bean;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ClassLbIndex implements Serializable,MultiItemEntity {

    /**
     * Every scalar field is a String, so any numeric value or flag is held as text and parsing it
     * is left to the caller.
     */
    private String alreadyPlay;
    private String collectNum;
    private String id;
    private String imgUrl;
    private String imgUrlPC;
    private String label;
    private String lastPlay;
    private String name;
    private String playNum;
    private String price;
    private String purchase;
    private String schedule;
    private String totalPlay;
    private String ustype;

    /**
     * Kept as an unparsed fastjson JSONArray rather than typed objects, so readers must pull
     * entries out by index and key themselves. It is null until setVipDiscounts is called.
     */
    private JSONArray vipDiscounts;

    public JSONArray getVipDiscounts() {
        return vipDiscounts;
    }

    public void setVipDiscounts(JSONArray vipDiscounts) {
        this.vipDiscounts = vipDiscounts;
    }

    public String getImgUrlPC() {
        return imgUrlPC;
    }

    public void setImgUrlPC(String imgUrlPC) {
        this.imgUrlPC = imgUrlPC;
    }

    public String getPlayNum() {
        return playNum;
    }

    public void setPlayNum(String playNum) {
        this.playNum = playNum;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public String getLastPlay() {
        return lastPlay;
    }

    public void setLastPlay(String lastPlay) {
        this.lastPlay = lastPlay;
    }

    public String getTotalPlay() {
        return totalPlay;
    }

    public void setTotalPlay(String totalPlay) {
        this.totalPlay = totalPlay;
    }

    public String getAlreadyPlay() {
        return alreadyPlay;
    }

    public void setAlreadyPlay(String alreadyPlay) {
        this.alreadyPlay = alreadyPlay;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPurchase() {
        return purchase;
    }

    public void setPurchase(String purchase) {
        this.purchase = purchase;
    }

    public String getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(String collectNum) {
        this.collectNum = collectNum;
    }

    public String getUstype() {
        return ustype;
    }

    public void setUstype(String ustype) {
        this.ustype = ustype;
    }

    /**
     * Returns 9, which differs from ClassHorBean's 7, so the two beans resolve to separate view
     * types when one multi-item adapter holds both.
     */
    @Override
    public int getItemType() {
        return 9;
    }
}
