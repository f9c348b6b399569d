/*
 * Gson fills data with four int totals. OverviewList.DataDTO extends this DataDTO, so the same
 * getters also serve each day of a date range, and renaming a field here changes both answers.
 */
package com.raldera.bwsc.bean;

/** Server answer with the user's all-time totals of gifts, chats and call minutes. */
public class OverviewOrderBean extends BaseResponseBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private int giftNum;
        private int chatNum;
        private int voiceCallMinutes;
        private int videoCallMinutes;

        public int getGiftNum() {
            return giftNum;
        }

        public int getChatNum() {
            return chatNum;
        }

        public int getVoiceCallMinutes() {
            return voiceCallMinutes;
        }

        public int getVideoCallMinutes() {
            return videoCallMinutes;
        }
    }
}
