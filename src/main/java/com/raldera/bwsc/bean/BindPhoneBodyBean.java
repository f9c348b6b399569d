package com.raldera.bwsc.bean;

/** Request body of binding a phone: the msg_id of the sent code, the code and the new password. */
public class BindPhoneBodyBean {
    private final String msgId;
    private final String code;
    private final String password;

    public BindPhoneBodyBean(String msgId, String code, String password) {
        this.msgId = msgId;
        this.code = code;
        this.password = password;
    }
}
