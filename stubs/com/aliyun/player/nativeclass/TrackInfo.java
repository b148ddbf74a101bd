// Stand-in for the Aliyun player SDK's TrackInfo (com.aliyun.player.nativeclass), which no registry serves.
package com.aliyun.player.nativeclass;

public class TrackInfo {
    private final int index;

    public TrackInfo(int index) { this.index = index; }

    public int getIndex() { return index; }
}
