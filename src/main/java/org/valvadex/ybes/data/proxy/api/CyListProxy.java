/*
 * Fetches one page of startup projects from the remote API. projectList sends the paging values as
 * form fields to EdtProject/ProjectList. A failed request becomes an unsuccessful QztApiData with
 * a fixed reconnect message. Otherwise the body is decoded as text, filtered with filterDateString
 * and parsed with the Gson from buildGson.
 */
package org.valvadex.ybes.data.proxy.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.message.BasicNameValuePair;
import org.valvadex.ybes.app.net.HttpQztApiProxy;
import org.valvadex.ybes.app.net.HttpResult;
import org.valvadex.ybes.data.model.Edt_ProjectInfo;
import org.valvadex.ybes.data.proxy.QztApiData;
import org.valvadex.ybes.data.proxy.http.HttpBase;

/**
 * 创业项目
 * 
 *
 */
public class CyListProxy extends HttpBase {

	/**
	 * 项目列表
	 * 
	 * @param startRecord
	 * @param maxRecord
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public QztApiData<List<Edt_ProjectInfo>> projectList(int startRecord,
			int maxRecord) throws ClientProtocolException, IOException {

		Gson gson = buildGson();
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		// Form fields carry text, so both ints go through String.valueOf, and neither is
		// range-checked here.
		params.add(new BasicNameValuePair("StartRecord", String
				.valueOf(startRecord)));
		params.add(new BasicNameValuePair("MaxRecord",
				String.valueOf(maxRecord)));

		HttpQztApiProxy httpProxy = new HttpQztApiProxy("");
		
		HttpResult result = httpProxy.doPost("EdtProject/ProjectList", params);
		if (!result.isSuccess()) {
			return new QztApiData<List<Edt_ProjectInfo>>(false, "与服务器断开连接，稍后重试");
		} else {
			String jsonStr = convertToString(result.getContent(),
					result.getContentEncoding());
			jsonStr = filterDateString(jsonStr);

			// The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson
			// builds Edt_ProjectInfo objects rather than generic maps.
			Type type = new TypeToken<QztApiData<List<Edt_ProjectInfo>>>() {
			}.getType();
			return gson.fromJson(jsonStr, type);
		}
	}
}
