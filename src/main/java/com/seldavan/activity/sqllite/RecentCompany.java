package com.seldavan.activity.sqllite;

/**
 * 最近联系过的用户 记录
 */
public class RecentCompany {

    /**
     * 机构ID
     */
    public String bid;
    /**
     * 用户ID
     */
    public String tqid;

}
