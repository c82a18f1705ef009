/*
 * Holds a bucket name and endpoint that have no setters after construction. The two-argument
 * constructor and create both take the bucket name first and the endpoint second, so swapping the
 * arguments silently swaps the fields.
 */
package com.vallezo.android.sdk.data.config.oss;

public class OssConfigBucket {
    private String endPoint;
    private String bucketName;

    public OssConfigBucket() {
    }

    public OssConfigBucket(String bucketName, String endPoint) {
        this.bucketName = bucketName;
        this.endPoint = endPoint;
    }

    public OssConfigBucket(OssConfigBucket other) {
        bucketName = other.getBucketName();
        endPoint = other.getEndPoint();
    }

    public static OssConfigBucket create(final String bucket, final String endPoint) {
        return new OssConfigBucket(bucket, endPoint);
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getBucketName() {
        return bucketName;
    }
}
