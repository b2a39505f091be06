package com.talvitro.readbook.model.bean;

/**
 * The server's envelope with one object in data: {"status":0,"msg":...,"data":{...}}. status 0 is
 * success; any other status comes with a msg.
 */
public class DataBaseResponse<T> {

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
