package com.raldera.bwsc.bean;

/** Server answer to a password change. */
public class UpdatePwdBean extends BaseResponseBean {
}
