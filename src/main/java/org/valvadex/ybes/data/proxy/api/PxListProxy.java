/*
 * Loads one page of training courses for a department. courseList posts StartRecord, MaxRecord and
 * DeptCode as form fields to Train/CourseList. A failed request returns an unsuccessful QztApiData
 * with a fixed reconnect message. Otherwise the body is decoded, run through filterDateString and
 * parsed with the Gson from buildGson into a list of Train_CourseInfo.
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
import org.valvadex.ybes.data.model.Train_CourseInfo;
import org.valvadex.ybes.data.proxy.QztApiData;
import org.valvadex.ybes.data.proxy.http.HttpBase;

/**
 * 培训课程
 * 
 *
 */
public class PxListProxy extends HttpBase {
	
	/**
	 * 课程列表
	 * 
	 * @param deptCode
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public QztApiData<List<Train_CourseInfo>> courseList(String deptCode,
			int startRecord, int maxRecord) throws ClientProtocolException,
			IOException {
		Gson gson = buildGson();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("StartRecord", String
				.valueOf(startRecord)));
		params.add(new BasicNameValuePair("MaxRecord",
				String.valueOf(maxRecord)));
		// deptCode is passed as given, with no null or empty check here.
		params.add(new BasicNameValuePair("DeptCode", deptCode));
		HttpQztApiProxy httpProxy = new HttpQztApiProxy("");
		
		HttpResult result = httpProxy.doPost("Train/CourseList", params);
		if (!result.isSuccess()) {
			return new QztApiData<List<Train_CourseInfo>>(false, "与服务器断开连接，稍后重试");
		} else {
			String jsonStr = convertToString(result.getContent(),
					result.getContentEncoding());
			jsonStr = filterDateString(jsonStr);

			// The TypeToken keeps the nested generic type, so the list elements come back as
			// Train_CourseInfo objects.
			Type type = new TypeToken<QztApiData<List<Train_CourseInfo>>>() {
			}.getType();
			return gson.fromJson(jsonStr, type);
		}
	}

}
