// Stand-in for the Aliyun player SDK's VidAuth (com.aliyun.player.source), which no registry serves:
// a media id with its play auth.
package com.aliyun.player.source;

public class VidAuth {
    private String vid;
    private String playAuth;

    public String getVid() { return vid; }

    public void setVid(String vid) { this.vid = vid; }

    public String getPlayAuth() { return playAuth; }

    public void setPlayAuth(String playAuth) { this.playAuth = playAuth; }

    /** The stand-ins serve every region alike. */
    public void setRegion(String region) { }
}
