/*
 * Probes a URL over HTTP and returns its status code: 0 for null or empty input, -1 on any
 * failure; calls are serialized since they share static fields.
 */
package com.seldavan.util;

import java.net.HttpURLConnection;
import java.net.URL;

public class CheckUrl {
	private static URL url;
	private static HttpURLConnection con;
	private static int state =-1;
	
	public static synchronized int isConnect(String urlString) {
		if (urlString != null && urlString.length() > 0) {
			try {
				url = new URL(urlString);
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
