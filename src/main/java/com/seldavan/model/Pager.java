/*
 * Starts each list at page 1 with 20 rows; callers change the public fields in place.
 */
package com.seldavan.model;

/**
 * Paging state of a list screen: the page last asked for and the rows per page.
 */
public class Pager {
    public int pageNum = 1;
    public int pageSize = 20;
}
