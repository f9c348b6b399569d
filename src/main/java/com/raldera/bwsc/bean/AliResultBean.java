package com.raldera.bwsc.bean;

/** Result of an Alipay payment as the Alipay SDK reports it (not a server answer). */
public class AliResultBean {
    private final String resultStatus;
    private final String result;
    private final String memo;

    public AliResultBean(String resultStatus, String result, String memo) {
        this.resultStatus = resultStatus;
        this.result = result;
        this.memo = memo;
    }
}
