package com.raldera.bwsc.bean;

/** Common part of every server answer: code (200 = success) and message. */
public class BaseResponseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }
}
