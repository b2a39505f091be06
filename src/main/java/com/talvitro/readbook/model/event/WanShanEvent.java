/*
 * A mutable holder for the result of the area, school and grade picker. Every field has a setter,
 * so the poster fills only the fields that match type. Fields that don't match type stay at null
 * or 0, so a receiver must check type before reading any of them.
 */
package com.talvitro.readbook.model.event;

/**
 * The area / school / grade picked. type 0 carries the area fields, 3 the school, 4 the grade.
 */
public class WanShanEvent {

    /**
     * The value decides which fields are filled: with 0, read sheng, shi, qu and their ids; with
     * 3, read xuexiao and xuexiaoId; with 4, read nianji and nianjiId.
     */
    private int type;
    /**
     * Each name is paired with an id field. The name is for display, and the id is the number that
     * belongs with it.
     */
    private String sheng;
    private int shengId;
    private String shi;
    private int shiId;
    private String qu;
    private int quId;
    private String xuexiao;
    /**
     * This id stays 0 unless setXuexiaoId is called, so with any type other than 3 a value of 0
     * here means "not set".
     */
    private int xuexiaoId;
    private String nianji;
    /**
     * As with the other ids, 0 here means "not set" unless type is 4.
     */
    private int nianjiId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSheng() {
        return sheng;
    }

    public void setSheng(String sheng) {
        this.sheng = sheng;
    }

    public int getShengId() {
        return shengId;
    }

    public void setShengId(int shengId) {
        this.shengId = shengId;
    }

    public String getShi() {
        return shi;
    }

    public void setShi(String shi) {
        this.shi = shi;
    }

    public int getShiId() {
        return shiId;
    }

    public void setShiId(int shiId) {
        this.shiId = shiId;
    }

    public String getQu() {
        return qu;
    }

    public void setQu(String qu) {
        this.qu = qu;
    }

    public int getQuId() {
        return quId;
    }

    public void setQuId(int quId) {
        this.quId = quId;
    }

    public String getXuexiao() {
        return xuexiao;
    }

    public void setXuexiao(String xuexiao) {
        this.xuexiao = xuexiao;
    }

    public int getXuexiaoId() {
        return xuexiaoId;
    }

    public void setXuexiaoId(int xuexiaoId) {
        this.xuexiaoId = xuexiaoId;
    }

    public String getNianji() {
        return nianji;
    }

    public void setNianji(String nianji) {
        this.nianji = nianji;
    }

    public int getNianjiId() {
        return nianjiId;
    }

    public void setNianjiId(int nianjiId) {
        this.nianjiId = nianjiId;
    }
}
