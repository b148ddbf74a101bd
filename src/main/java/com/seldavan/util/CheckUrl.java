package com.seldavan.util;

import java.net.HttpURLConnection;
import java.net.URL;

public class CheckUrl {
	private static URL url;
	private static HttpURLConnection con;
	private static int state =-1;
	
	public static synchronized int isConnect(String url1) {
		if (url1 != null && url1.length() > 0) {
			try {
				url = new URL(url1);
				con = (HttpURLConnection) url.openConnection();
				state = con.getResponseCode();
				System.out.println("======" + state);
			} catch (Exception e) {
				// 连接失败时返回 -1
				state = -1;
			}
			return state;
		} else {
			return 0;
		}
	}
}
