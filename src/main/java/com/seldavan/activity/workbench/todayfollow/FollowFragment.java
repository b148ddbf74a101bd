/*
 * Gives FollowRecordFragment a setCustomId entry that passes straight to setCustomid.
 */
package com.seldavan.activity.workbench.todayfollow;


/**
 * The follow-up tab of FollowDetailActivity: FollowRecordFragment for the customer.
 */
public class FollowFragment extends FollowRecordFragment {

    public void setCustomId(String customId) {
        setCustomid(customId);
    }
}
