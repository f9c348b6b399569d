package com.luck.picture.lib.entity;

/**
 * Stand-in for PictureSelector's LocalMedia: a picked file and its cropped copy. PictureSelector is served,
 * but its resources do not compile with aapt 1 (constraintlayout 2.1.4's attributes, forward @id
 * references in its layouts), so only this type is stood in.
 */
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
