package com.luck.picture.lib.entity;

/** Stand-in for PictureSelector's LocalMedia (PictureSelector is not served here): a picked file and its cropped copy. */
public class LocalMedia {
    private final String path;
    private final String cutPath;

    public LocalMedia(String path, String cutPath) {
        this.path = path;
        this.cutPath = cutPath;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return cutPath;
    }
}
