// Stand-in for the OSS Android SDK's PutObjectRequest (com.alibaba.sdk.android.oss.model): an object key
// with the bytes or the file to store under it.
package com.alibaba.sdk.android.oss.model;

public class PutObjectRequest {
    private final String objectKey;
    private final byte[] uploadData;
    private final String uploadFilePath;

    /**
     * The bucket name is dropped by both constructors, while the SDK uploads into that bucket.
     */
    public PutObjectRequest(String bucketName, String objectKey, byte[] uploadData) {
        this.objectKey = objectKey;
        this.uploadData = uploadData;
        this.uploadFilePath = null;
    }

    public PutObjectRequest(String bucketName, String objectKey, String uploadFilePath) {
        this.objectKey = objectKey;
        this.uploadData = null;
        this.uploadFilePath = uploadFilePath;
    }

    public String getObjectKey() { return objectKey; }

    public byte[] getUploadData() { return uploadData; }

    public String getUploadFilePath() { return uploadFilePath; }
}
