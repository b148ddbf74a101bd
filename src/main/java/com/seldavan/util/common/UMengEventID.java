package com.seldavan.util.common;

/**
 * 描述：友盟计数事件ID
 **/
public class UMengEventID {
}
