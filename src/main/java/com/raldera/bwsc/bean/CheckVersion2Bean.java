/*
 * Gson maps the version-check answer onto these fields. updateFlag says whether a newer package
 * exists, and packageUrl, isMust and updateText come with it, with isMust carried as a string
 * rather than a boolean.
 */
package com.raldera.bwsc.bean;

/** Server answer to the version check: whether a newer package exists and where. */
public class CheckVersion2Bean extends BaseResponseBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private boolean updateFlag;
        private String packageUrl;
        private String isMust;
        private String updateText;

        public boolean getUpdateFlag() {
            return updateFlag;
        }

        public String getPackageUrl() {
            return packageUrl;
        }

        public String getIsMust() {
            return isMust;
        }

        public String getUpdateText() {
            return updateText;
        }
    }
}
