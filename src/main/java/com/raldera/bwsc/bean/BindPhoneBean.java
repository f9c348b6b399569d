package com.raldera.bwsc.bean;

/** Server answer to binding a phone: data is the bound phone number. */
public class BindPhoneBean extends BaseResponseBean {
    private String data;

    public String getData() {
        return data;
    }
}
