// Stand-in for PictureSelector 2.x (com.luck.picture.lib): one picked media file.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private String compressPath;

    public LocalMedia(String path) {
        this.path = path;
        this.compressPath = path;
    }

    public String getPath() {
        return path;
    }

    /** The stand-in does not compress: the same file as getPath(). */
    public String getCompressPath() {
        return compressPath;
    }
}
