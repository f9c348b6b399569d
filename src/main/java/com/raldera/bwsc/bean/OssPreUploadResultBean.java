package com.raldera.bwsc.bean;

import java.util.Map;

/** Server answer to a pre-upload: object keys to upload under, public urls, and the storage base url. */
public class OssPreUploadResultBean extends BaseResponseBean {
    private Map<String, String> keys;
    private Map<String, String> urls;
    private String uploadUrl;

    public Map<String, String> getKeys() {
        return keys;
    }

    public Map<String, String> getUrls() {
        return urls;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }
}
