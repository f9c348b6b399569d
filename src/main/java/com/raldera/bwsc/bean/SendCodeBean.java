package com.raldera.bwsc.bean;

/** Server answer to an SMS code request: the msg_id a later check must quote. */
public class SendCodeBean extends BaseResponseBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String msg_id;

        public String getMsg_id() {
            return msg_id;
        }
    }
}
