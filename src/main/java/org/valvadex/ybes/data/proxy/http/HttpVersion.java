/*
 * Asks the server for the newest app version by posting action=LastVersion to
 * AndroidV1/Version.ashx, then turns the reply into HttpFormat<VersionInfo>. A failed HttpResult
 * becomes a false result carrying the fixed disconnect message, and no exception is thrown for it.
 */
package org.valvadex.ybes.data.proxy.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.message.BasicNameValuePair;
import org.valvadex.ybes.app.net.HttpFormat;
import org.valvadex.ybes.app.net.HttpMessage;
import org.valvadex.ybes.app.net.HttpProxyManager;
import org.valvadex.ybes.app.net.HttpResult;
import org.valvadex.ybes.data.model.extend.VersionInfo;

/**
 * 版本检查: the latest version from Version.ashx.
 */
public class HttpVersion extends HttpBase
{
	public HttpFormat<VersionInfo> lastVersion() throws ClientProtocolException, IOException
	{
		HttpFormat<VersionInfo> format;
		List<NameValuePair> values = new ArrayList<NameValuePair>();
		values.add(new BasicNameValuePair("action", "LastVersion"));

		HttpResult result = HttpProxyManager.doPost("AndroidV1/Version.ashx", values);
		if (!result.isSuccess())
		{
			format = new HttpFormat<VersionInfo>(false, new HttpMessage("与服务器断开连接，稍后重试"));
		}
		else
		{
			// A missing content encoding falls back to utf-8; an unknown encoding throws
			// UnsupportedEncodingException, which is an IOException.
			String result_json = HttpBase.convertToString(result.getContent(), result.getContentEncoding());
			// Server dates of the \/Date(ms)\/ form must be rewritten first, because buildGson
			// only reads yyyy-MM-dd HH:mm:ss.
			result_json = HttpBase.filterDateString(result_json);
			Gson gson = buildGson();
			// The anonymous TypeToken subclass keeps the generic argument, so data is parsed as
			// VersionInfo and not as a raw map.
			Type type = new TypeToken<HttpFormat<VersionInfo>>(){}.getType();
			format = gson.fromJson(result_json, type);
		}
		return format;
	}
}
