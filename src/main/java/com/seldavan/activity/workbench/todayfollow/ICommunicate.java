/*
 * Host activity callbacks; FollowInfoFragment reports its loaded row count through setTowInteger.
 */
package com.seldavan.activity.workbench.todayfollow;

/**
 * 定义一个接口，用来Fragment和FollowInfoFragment中的textview通信
 *
 */
public interface ICommunicate {

    public void setTowInteger(int tempCount);
    public void notifyGo();
    public void setOneInteger(int tempCount);
}
