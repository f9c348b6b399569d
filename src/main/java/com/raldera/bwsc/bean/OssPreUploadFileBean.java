package com.raldera.bwsc.bean;

/** One file of a pre-upload request: the local key and the file's base64 MD5. */
public class OssPreUploadFileBean {
    private final String key;
    private final String md5;
    private final boolean isPublic;

    public OssPreUploadFileBean(String key, String md5) {
        this(key, md5, true);
    }

    public OssPreUploadFileBean(String key, String md5, boolean isPublic) {
        this.key = key;
        this.md5 = md5;
        this.isPublic = isPublic;
    }
}
