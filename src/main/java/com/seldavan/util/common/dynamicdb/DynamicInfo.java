/*
 * Plain holder with public fields and no behaviour; every field is null until the code building
 * the draft fills it, so readers must check the lists.
 */
package com.seldavan.util.common.dynamicdb;

import java.util.List;

/**
 * A saved draft of a student dynamic: the row of dynamic_tb with its picture, video and audio
 * lists.
 */
public class DynamicInfo {
    public String id;
    public String bid;
    public String tqid;
    public String customId;
    public String studentId;
    public String headText;
    public String bodyText;
    public String remark;
    public List<String> imagePathList;
    public List<String> oldPics;
    public List<String> videoPathList;
    public List<String> audioPathList;
}
