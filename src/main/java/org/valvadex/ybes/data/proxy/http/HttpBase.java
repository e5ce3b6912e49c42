package org.valvadex.ybes.data.proxy.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 数据访问基类: the Gson of every proxy and the reply text helpers.
 */
public class HttpBase {
	/**
	 * Dates travel in this form both ways once filterDateString has rewritten the server's.
	 */
	public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

	private static final Pattern NET_DATE = Pattern.compile("\\\\?/Date\\((-?\\d+)([+-]\\d{4})?\\)\\\\?/");

	protected Gson buildGson() {
		return new GsonBuilder().setDateFormat(DATE_FORMAT).create();
	}

	public static String convertToString(byte[] content, String encoding) throws UnsupportedEncodingException {
		return new String(content, encoding == null ? "utf-8" : encoding);
	}

	/**
	 * Rewrites .NET's "\/Date(ms)\/" into the form buildGson reads.
	 */
	public static String filterDateString(String content) {
		if (content == null)
			return null;
		Matcher matcher = NET_DATE.matcher(content);
		StringBuffer sb = new StringBuffer();
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
		while (matcher.find()) {
			matcher.appendReplacement(sb, sdf.format(new Date(Long.parseLong(matcher.group(1)))));
		}
		matcher.appendTail(sb);
		return sb.toString();
	}
}
