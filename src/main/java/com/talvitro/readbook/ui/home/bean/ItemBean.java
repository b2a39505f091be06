/*
 * Mutable holder for one home-section entry. Every field except itemType is a String with a getter
 * and a setter. itemType has only a setter, so the row layout a multi-type adapter picks depends
 * entirely on what the builder sets. Numeric-looking values such as price, purchase and the counts
 * stay as text, so readers convert them as needed. A fresh instance has itemType 0 and every
 * string null.
 */
package com.talvitro.readbook.ui.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A content item of a home section, filled by hand from the JSON keys of the same names. The item
 * type is set by whoever builds it.
 */
public class ItemBean implements MultiItemEntity, Serializable {

    /**
     * 0 until setItemType runs. getItemType returns it unchanged.
     */
    private int itemType;
    private String contentStyleId;
    private String contentId;
    private String type;
    private String name;
    private String img;
    private String imgGIF;
    private String label;
    private String title;
    private String outlineId;
    private String purchase;
    /**
     * Kept as text, so a value like "9.9" must be parsed before any arithmetic. An unset price is
     * null, not zero.
     */
    private String price;
    /**
     * Compared as a string wherever it is checked, so "1" and 1 are not interchangeable.
     */
    private String ustype;
    private String subjectNum;
    private String outlineNum;
    private String curriculumStart;
    private String listenNum;
    /**
     * Discount entries as JSON text rather than a parsed array. Readers must parse it again to
     * reach the entries.
     */
    private String vipDiscounts;

    /**
     * Call this before the item reaches a multi-type adapter; otherwise the row is treated as type
     * 0.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getContentStyleId() {
        return contentStyleId;
    }

    public void setContentStyleId(String contentStyleId) {
        this.contentStyleId = contentStyleId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImgGIF() {
        return imgGIF;
    }

    public void setImgGIF(String imgGIF) {
        this.imgGIF = imgGIF;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOutlineId() {
        return outlineId;
    }

    public void setOutlineId(String outlineId) {
        this.outlineId = outlineId;
    }

    public String getPurchase() {
        return purchase;
    }

    public void setPurchase(String purchase) {
        this.purchase = purchase;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUstype() {
        return ustype;
    }

    public void setUstype(String ustype) {
        this.ustype = ustype;
    }

    public String getSubjectNum() {
        return subjectNum;
    }

    public void setSubjectNum(String subjectNum) {
        this.subjectNum = subjectNum;
    }

    public String getOutlineNum() {
        return outlineNum;
    }

    public void setOutlineNum(String outlineNum) {
        this.outlineNum = outlineNum;
    }

    public String getCurriculumStart() {
        return curriculumStart;
    }

    public void setCurriculumStart(String curriculumStart) {
        this.curriculumStart = curriculumStart;
    }

    public String getListenNum() {
        return listenNum;
    }

    public void setListenNum(String listenNum) {
        this.listenNum = listenNum;
    }

    public String getVipDiscounts() {
        return vipDiscounts;
    }

    public void setVipDiscounts(String vipDiscounts) {
        this.vipDiscounts = vipDiscounts;
    }

    /**
     * Echoes whatever setItemType stored, so two ItemBeans with the same fields can still lay out
     * differently.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
