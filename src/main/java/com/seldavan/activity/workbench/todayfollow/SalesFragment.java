/*
 * Adds two entry points to SalesMsgFragment for the customer's sales tab. Each passes straight
 * through to the fragment's own setter, and the description picked in SalesLinkListActivity
 * arrives through setSalesSelection.
 */
package com.seldavan.activity.workbench.todayfollow;


/**
 * The sales tab of FollowDetailActivity: SalesMsgFragment for the customer; the description picked
 * in SalesLinkListActivity (request 9) comes back through setSalesSelection.
 */
public class SalesFragment extends SalesMsgFragment {

    public void setCustomId(String customId) {
        setCustomid(customId);
    }

    /**
     * The id and name are handed to setDescriptionMsg unchanged.
     */
    public void setSalesSelection(String id, String name) {
        setDescriptionMsg(id, name);
    }
}
