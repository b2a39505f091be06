package com.talvitro.readbook.model.bean;

import java.util.List;

/**
 * The server's envelope with a list in data: {"status":0,"msg":...,"data":[...]}. status 0 is
 * success; any other status comes with a msg.
 */
public class DataListResponse<T> {

    private int status;
    private String msg;
    private List<T> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }
}
