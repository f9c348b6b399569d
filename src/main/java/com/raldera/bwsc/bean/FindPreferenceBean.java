/*
 * Gson fills data from the server's preference answer with one boolean per push switch, and the
 * is-getters hand them to the caller. A switch absent from the JSON stays false, the Java default
 * for a boolean field.
 */
package com.raldera.bwsc.bean;

/** Server answer with the user's message-push switches. */
public class FindPreferenceBean extends BaseResponseBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    /**
     * Gson maps by field name and there are no annotations here, so each field name must match its
     * JSON key exactly.
     */
    public static class DataDTO {
        private boolean pushInform;
        private boolean praiseWarn;
        private boolean chatMessage;
        private boolean sound;
        private boolean vibration;
        private boolean wxMessage;
        private boolean note;
        private boolean officialMessage;

        public boolean isPushInform() {
            return pushInform;
        }

        public boolean isPraiseWarn() {
            return praiseWarn;
        }

        public boolean isChatMessage() {
            return chatMessage;
        }

        public boolean isSound() {
            return sound;
        }

        public boolean isVibration() {
            return vibration;
        }

        public boolean isWxMessage() {
            return wxMessage;
        }

        public boolean isNote() {
            return note;
        }

        public boolean isOfficialMessage() {
            return officialMessage;
        }
    }
}
