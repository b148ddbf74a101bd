// Stand-in for the VOD upload SDK's VodInfo (com.alibaba.sdk.android.vod.upload.model), which no
// registry serves: the title and user data the app tags each upload with.
package com.alibaba.sdk.android.vod.upload.model;

public class VodInfo {
    private String title;
    private String userData;

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getUserData() { return userData; }

    public void setUserData(String userData) { this.userData = userData; }
}
