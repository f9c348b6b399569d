/*
 * Gson fills data with the six values the WeChat pay request is built from: appid, partnerid,
 * prepayid, noncestr, timestamp and sign. All of them, timestamp included, are kept as strings and
 * passed on by the getters unchanged.
 */
package com.raldera.bwsc.bean;

/** Server answer to a WeChat order: the parameters of the WeChat pay request. */
public class WeChatPayBean extends BaseResponseBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * The field names are lower-case so that they match the JSON keys exactly.
         */
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
