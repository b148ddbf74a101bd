/*
 * Plain record for one row of the labels table, holding its id and text.
 */
package com.seldavan.activity.sqllite;

public class Labels {
    public long id;
    public String label;
}
