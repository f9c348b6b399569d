package com.raldera.bwsc.bean;

/** Request body carrying the url of an uploaded picture. */
public class UploadImageRequest {
    private final String url;

    public UploadImageRequest(String url) {
        this.url = url;
    }
}
