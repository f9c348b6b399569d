package com.tencent.mm.opensdk.modelbase;

/** Stand-in for the WeChat open SDK's BaseResp: errCode 0 paid, -1 error, -2 cancelled. */
public class BaseResp {
    public int errCode;
    public String errStr;
}
