package com.raldera.bwsc.bean;

import java.util.List;

/** Server answer with the user's daily statistics in a date range, by date. */
public class OverviewList extends BaseResponseBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String date;
        private int giftNum;
        private int chatNum;
        private int voiceCallMinutes;
        private int videoCallMinutes;

        public String getDate() {
            return date;
        }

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
