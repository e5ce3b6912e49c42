/*
 * Submits a course enrollment. courseRegister serializes the Train_EnrollInfo to JSON with the
 * Gson from buildGson and posts it as the data form field to Train/CourseRegister. On success it
 * decodes the body using its reported content encoding, filters it with filterDateString and
 * parses it into a QztApiData carrying a Train_EnrollInfo.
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
import org.valvadex.ybes.data.model.Train_EnrollInfo;
import org.valvadex.ybes.data.proxy.QztApiData;
import org.valvadex.ybes.data.proxy.http.HttpBase;

/**
 * 在线报名
 * 
 *
 */
public class Train_EnrollProxy extends HttpBase {

	/**
	 * 课程报名
	 * 
	 * @param model
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public QztApiData<Train_EnrollInfo> courseRegister(Train_EnrollInfo model)
			throws ClientProtocolException, IOException {

		Gson gson = buildGson();
		String jsonMoel = gson.toJson(model);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("data", jsonMoel));

		HttpQztApiProxy httpProxy = new HttpQztApiProxy("");
		
		HttpResult result = httpProxy.doPost("Train/CourseRegister", params);
		if (!result.isSuccess()) {
			// The Chinese message tells the user the server connection was lost and asks them to
			// retry later.
			return new QztApiData<Train_EnrollInfo>(false, "与服务器断开连接，稍后重试");
		} else {
			String jsonStr = convertToString(result.getContent(),
					result.getContentEncoding());
			jsonStr = filterDateString(jsonStr);

			Type type = new TypeToken<QztApiData<Train_EnrollInfo>>() {
			}.getType();
			return gson.fromJson(jsonStr, type);
		}
	}
}
