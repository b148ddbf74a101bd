// Stand-in for the Aliyun player SDK's InfoCode (com.aliyun.player.bean), which no registry serves.
package com.aliyun.player.bean;

public enum InfoCode { CurrentPosition }
