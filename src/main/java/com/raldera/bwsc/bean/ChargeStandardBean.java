package com.raldera.bwsc.bean;

/** Server answer with the coin prices of a message, a voice minute and a video minute. */
public class ChargeStandardBean extends BaseResponseBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private int perMessage;
        private int perVoiceCallMinute;
        private int perVideoCallMinute;

        public int getPerMessage() {
            return perMessage;
        }

        public int getPerVoiceCallMinute() {
            return perVoiceCallMinute;
        }

        public int getPerVideoCallMinute() {
            return perVideoCallMinute;
        }
    }
}
