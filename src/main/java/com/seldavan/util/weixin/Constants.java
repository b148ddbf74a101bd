/*
 * Holds fixed strings: a WeChat app ID and the title and text template for an invitation message.
 */
package com.seldavan.util.weixin;

public class Constants {
	
    // 应用ID
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	
	public static class ShowMsgActivity {
		public static final String STitle = "晨星课堂";
		/**
		 * The three %s slots take, in order, the inviter, the institution name and the invite
		 * code.
		 */
		public static final String SMessage = "【晨星课堂】%s 邀请您加入【%s机构】移动早教服务平台，下载地址http://www.edu-app.example/download/。邀请码为：%s，登录后输入邀请码即可加入。";
		public static final String BAThumbData = "showmsg_thumb_data";
	}

	
}
