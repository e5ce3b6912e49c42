/*
 * Submits an online project registration. projectRegister serializes the whole model to JSON with
 * the Gson from buildGson and posts it as a single form field named data to
 * EdtProject/ProjectRegister. A failed request yields an unsuccessful QztApiData with a fixed
 * reconnect message, and a successful body is decoded, passed through filterDateString and parsed.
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
import org.valvadex.ybes.data.model.Edt_ProjectRegisterInfo;
import org.valvadex.ybes.data.proxy.QztApiData;
import org.valvadex.ybes.data.proxy.http.HttpBase;

/**
 * 在线报名
 * 
 *
 */
public class Edt_ProjectRegisterProxy extends HttpBase {
	/**
	 * 项目报名
	 * 
	 * @param model
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public QztApiData<Object> projectRegister(Edt_ProjectRegisterInfo model)
			throws ClientProtocolException, IOException {

		Gson gson = buildGson();
		String jsonMoel = gson.toJson(model);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("data", jsonMoel));
		HttpQztApiProxy httpProxy = new HttpQztApiProxy("");
		
		HttpResult result = httpProxy.doPost("EdtProject/ProjectRegister", params);
		if (!result.isSuccess()) {
			return new QztApiData<Object>(false, "与服务器断开连接，稍后重试");
		} else {
			String jsonStr = convertToString(result.getContent(),
					result.getContentEncoding());
			jsonStr = filterDateString(jsonStr);

			// The payload is typed as Object, so Gson leaves any data field as generic maps,
			// lists, strings or numbers rather than a model class.
			Type type = new TypeToken<QztApiData<Object>>() {
			}.getType();
			return gson.fromJson(jsonStr, type);
		}
	}
}
