/*
 * Holds a book's name, location, hash tag, encryption and DRM types, digest, image path and
 * annotation count, and publishes table names and alias strings as constants. Most alias strings
 * match field names here, such as name, location, hashTag, encryptionType, digest, drmType and
 * annotationCount. md5, idString and originContentPath have no matching field in this class, and
 * imageDataPath has no alias. The fields are declared after the accessors and toString, which list
 * them all.
 */
package com.vallezo.android.sdk.data.model.statistics;

public class BookMetadataBean {
    /**
     * The three table name constants sit with the aliases and are not read anywhere in this class.
     */
    public static final String METADATA_TABLE_NAME = "Metadata";
    public static final String THUMBNAIL_TABLE_NAME = "Thumbnail";
    public static final String ANNOTATION_TABLE_NAME = "Annotation";

    /**
     * Each alias is a plain string; renaming a field does not change the alias that names it.
     */
    public static final String MD5_ALIAS = "md5";
    public static final String ID_STRING_ALIAS = "idString";
    public static final String NAME_ALIAS = "name";
    public static final String LOCATION_ALIAS = "location";
    public static final String HASH_TAG_ALIAS = "hashTag";
    public static final String ORIGIN_CONTENT_PATH_ALIAS = "originContentPath";
    public static final String ENCRYPTION_TYPE_ALIAS = "encryptionType";
    public static final String DIGEST_ALIAS = "digest";
    public static final String DRM_TYPE_ALIAS = "drmType";
    public static final String ANNOTATION_COUNT_ALIAS = "annotationCount";

    public String getHashTag() {
        return hashTag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setHashTag(String hashTag) {
        this.hashTag = hashTag;
    }

    public int getEncryptionType() {
        return encryptionType;
    }

    public void setEncryptionType(int encryptionType) {
        this.encryptionType = encryptionType;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public int getDrmType() {
        return drmType;
    }

    public void setDrmType(int drmType) {
        this.drmType = drmType;
    }

    public String getImageDataPath() {
        return imageDataPath;
    }

    public void setImageDataPath(String imageDataPath) {
        this.imageDataPath = imageDataPath;
    }

    public int getAnnotationCount() {
        return annotationCount;
    }

    public void setAnnotationCount(int annotationCount) {
        this.annotationCount = annotationCount;
    }

    /**
     * Covers every field, including imageDataPath and annotationCount, which have accessors but no
     * Chinese comment on their declaration.
     */
    @Override
    public String toString() {
        return "BookMetadataBean{" +
                "name='" + name + '\'' +
                ", location='" + location + '\'' +
                ", hashTag='" + hashTag + '\'' +
                ", encryptionType=" + encryptionType +
                ", digest='" + digest + '\'' +
                ", drmType=" + drmType +
                ", imageDataPath='" + imageDataPath + '\'' +
                ", annotationCount=" + annotationCount +
                '}';
    }

    /**
     * 书名
     */
    private String name;
    /**
     * 存储路径
     */
    private String location;
    /**
     * No comment is given for hashTag; it is set and read only through setHashTag and getHashTag.
     */
    private String hashTag;
    /**
     * 加密类型
     */
    private int encryptionType = 0;
    /**
     * 摘要
     */
    private String digest;
    /**
     * drm类型
     */
    private int drmType = 0;
    /**
     * imageDataPath has accessors and appears in toString, but no alias constant names it.
     */
    private String imageDataPath;
    private int annotationCount;
}
