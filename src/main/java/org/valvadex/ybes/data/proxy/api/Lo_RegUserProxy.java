/*
 * Sends a self-employment application to LoRegUser/ApplyFor and returns the server's answer.
 * applyFor serializes the model with the Gson from buildGson, posts it as the data form field, and
 * parses the filtered response into a QztApiData carrying a Lo_RegUserInfo. A failed request
 * instead yields an unsuccessful result with a fixed reconnect message.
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
import org.valvadex.ybes.data.model.Lo_RegUserInfo;
import org.valvadex.ybes.data.proxy.QztApiData;
import org.valvadex.ybes.data.proxy.http.HttpBase;

/**
 * 自主创业
 * 
 *
 */
public class Lo_RegUserProxy extends HttpBase {
	/**
	 * 自主创业申请
	 * 
	 * @param model
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public QztApiData<Lo_RegUserInfo> applyFor(Lo_RegUserInfo model)
			throws ClientProtocolException, IOException {

		Gson gson = buildGson();
		String jsonMoel = gson.toJson(model);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("data", jsonMoel));

		HttpQztApiProxy httpProxy = new HttpQztApiProxy("");
		HttpResult result = httpProxy.doPost("LoRegUser/ApplyFor",
				params);
		// A failed result is reported in the return value, while exceptions from posting or
		// reading the body are left to the caller through the throws clause.
		if (!result.isSuccess()) {
			return new QztApiData<Lo_RegUserInfo>(false, "与服务器断开连接，稍后重试");
		} else {
			String jsonStr = convertToString(result.getContent(),
					result.getContentEncoding());
			jsonStr = filterDateString(jsonStr);

			Type type = new TypeToken<QztApiData<Lo_RegUserInfo>>() {
			}.getType();
			return gson.fromJson(jsonStr, type);
		}
	}
}
