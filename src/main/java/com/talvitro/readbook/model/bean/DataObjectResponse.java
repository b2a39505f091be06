package com.talvitro.readbook.model.bean;

import java.util.List;

/**
 * The server's envelope with one page of a list in data:
 * {"status":0,"msg":...,"data":{"list":[...],"total":35,"hasNextPage":true}}.
 */
public class DataObjectResponse<T> {

    private int status;
    private String msg;
    private PageData<T> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public PageData<T> getData() {
        return data;
    }

    /**
     * One page: its items, the number of items on all pages, and whether a later page exists.
     */
    public static class PageData<T> {

        private List<T> list;
        private int total;
        private boolean hasNextPage;

        public List<T> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }
    }
}
