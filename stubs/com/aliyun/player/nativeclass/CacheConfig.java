// Stand-in for the Aliyun player SDK's CacheConfig (com.aliyun.player.nativeclass), which no registry
// serves; the stand-in player caches nothing.
package com.aliyun.player.nativeclass;

public class CacheConfig {
    public boolean mEnable;
    public String mDir;
    public int mMaxSizeMB;
    public long mMaxDurationS;
}
