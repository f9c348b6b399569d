/*
 * Gson maps the user-info answer onto a nested tree. data holds userMessage with the profile
 * fields, wealth with a value and a level, and updateState. The nested classes expose only
 * getters, so the tree is not changed after parsing. Fields absent from the JSON stay null, false
 * or 0.
 */
package com.raldera.bwsc.bean;

/** Server answer with the user's profile, wealth level and avatar review state. */
public class LoginUserInfoBean extends BaseResponseBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private UserMessageDTO userMessage;
        private WealthDTO wealth;
        /**
         * updateState is kept as the boolean the server sends, so a missing key reads as false.
         */
        private boolean updateState;

        public UserMessageDTO getUserMessage() {
            return userMessage;
        }

        public WealthDTO getWealth() {
            return wealth;
        }

        public boolean isUpdateState() {
            return updateState;
        }

        /**
         * Field names match the JSON keys one to one, so names such as bron must stay as they are
         * or the value is no longer read.
         */
        public static class UserMessageDTO {
            private int id;
            private String nickName;
            private String avatar;
            private int sex;
            private String phoneNumber;
            private boolean guest;
            private int authenticationType;
            private boolean authentication;
            /**
             * realNameAuthStatus arrives as a string, not as a boolean or an int, so callers
             * compare it as text; authentication beside it is a separate boolean.
             */
            private String realNameAuthStatus;
            /**
             * vipTime, bron, height, weight and income are strings, so any numeric use needs
             * parsing by the caller, and that parsing can fail on whatever text the server sends.
             */
            private String vipTime;
            private String bron;
            private String lastCity;
            private String height;
            private String weight;
            private String emotionState;
            private String education;
            private String income;
            private String job;
            private String signature;
            /**
             * signatureFlag and voiceSignaturesFlag are booleans separate from signature and
             * voiceSignatures; a missing flag reads false whatever the text field holds.
             */
            private boolean signatureFlag;
            private String voiceSignatures;
            private boolean voiceSignaturesFlag;
            private String displayTag;
            private String wxNum;

            public int getId() {
                return id;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getSex() {
                return sex;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public boolean isGuest() {
                return guest;
            }

            public int getAuthenticationType() {
                return authenticationType;
            }

            public boolean isAuthentication() {
                return authentication;
            }

            public String getRealNameAuthStatus() {
                return realNameAuthStatus;
            }

            public String getVipTime() {
                return vipTime;
            }

            public String getBron() {
                return bron;
            }

            public String getLastCity() {
                return lastCity;
            }

            public String getHeight() {
                return height;
            }

            public String getWeight() {
                return weight;
            }

            public String getEmotionState() {
                return emotionState;
            }

            public String getEducation() {
                return education;
            }

            public String getIncome() {
                return income;
            }

            public String getJob() {
                return job;
            }

            public String getSignature() {
                return signature;
            }

            public boolean isSignatureFlag() {
                return signatureFlag;
            }

            public String getVoiceSignatures() {
                return voiceSignatures;
            }

            public boolean isVoiceSignaturesFlag() {
                return voiceSignaturesFlag;
            }

            public String getDisplayTag() {
                return displayTag;
            }

            public String getWxNum() {
                return wxNum;
            }
        }

        /**
         * level comes as a nested object, so a missing level key leaves getLevel returning null
         * while getValue reads 0.
         */
        public static class WealthDTO {
            private int value;
            private LevelDTO level;

            public int getValue() {
                return value;
            }

            public LevelDTO getLevel() {
                return level;
            }

            /**
             * LevelDTO carries groupId beside id, min and max, while CharmLevelBean.DataDTO
             * carries a title instead; the two are separate types and cannot be used in place of
             * each other.
             */
            public static class LevelDTO {
                private int id;
                private int groupId;
                private int min;
                private int max;

                public int getId() {
                    return id;
                }

                public int getGroupId() {
                    return groupId;
                }

                public int getMin() {
                    return min;
                }

                public int getMax() {
                    return max;
                }
            }
        }
    }
}
