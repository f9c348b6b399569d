package com.raldera.bwsc.bean;

/** Server answer to binding a phone. */
public class BindPhoneBean extends BaseResponseBean {
}
