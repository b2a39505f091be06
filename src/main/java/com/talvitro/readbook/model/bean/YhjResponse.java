package com.talvitro.readbook.model.bean;

import java.util.List;

/**
 * The coupons of an order: {"status":0,"msg":...,"data":{"couponsUse":[...],"couponsNoUse":[...]}}.
 * K is the type of a coupon the order can use, B of one it cannot.
 */
public class YhjResponse<K, B> {

    private int status;
    private String msg;
    private CouponsData<K, B> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public CouponsData<K, B> getData() {
        return data;
    }

    public static class CouponsData<K, B> {

        private List<K> couponsUse;
        private List<B> couponsNoUse;

        public List<K> getCouponsUse() {
            return couponsUse;
        }

        public List<B> getCouponsNoUse() {
            return couponsNoUse;
        }
    }
}
