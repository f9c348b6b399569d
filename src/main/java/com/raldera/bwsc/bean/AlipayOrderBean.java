package com.raldera.bwsc.bean;

/** Server answer to an Alipay order: the order string handed to the Alipay SDK. */
public class AlipayOrderBean extends BaseResponseBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String body;

        public String getBody() {
            return body;
        }
    }
}
