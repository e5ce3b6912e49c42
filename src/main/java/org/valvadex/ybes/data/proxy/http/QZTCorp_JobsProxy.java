/*
 * Fetches job postings from AndroidV1/Jobs.ashx by posting form fields through the static
 * HttpProxyManager. The three methods share one pattern: build an "action" field plus any
 * parameters, post, then turn a transport failure into a false HttpFormat. On success the body is
 * converted to a string with the response's encoding, filtered with filterDateString and parsed by
 * Gson. A TypeToken gives the generic type the reply is parsed into.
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
import org.valvadex.ybes.data.model.QZTCorp_JobsInfo;

public class QZTCorp_JobsProxy extends HttpBase
{	
	
	
	
	/**
	 * Looks up one job by id, sent as its decimal string; for example jobsId 42 posts jobsId=42.
	 * Whether a missing job yields null data or a false flag depends on the server's JSON.
	 */
	public HttpFormat<QZTCorp_JobsInfo> Find(int jobsId) throws ClientProtocolException, IOException
	{
		HttpFormat<QZTCorp_JobsInfo> format;
		List<NameValuePair> values = new ArrayList<NameValuePair>();
		values.add(new BasicNameValuePair("action", "Find"));
		values.add(new BasicNameValuePair("jobsId", String.valueOf(jobsId)));
		
		// Unlike Per_UserProxy and SyProxy, this class creates no proxy instance and calls
		// HttpProxyManager statically.
		HttpResult result = HttpProxyManager.doPost("AndroidV1/Jobs.ashx", values);
		if (!result.isSuccess())
		{
			format = new HttpFormat<QZTCorp_JobsInfo>(false, new HttpMessage("与服务器断开连接，稍后重试"));
		}
		else
		{
			String result_json = HttpBase.convertToString(result.getContent(), result.getContentEncoding());
			result_json = HttpBase.filterDateString(result_json);
			Gson gson = buildGson();
			Type type = new TypeToken<HttpFormat<QZTCorp_JobsInfo>>(){}.getType();
			format = gson.fromJson(result_json, type);			
		}
		return format;
	}
	
	
	
	/**
	 * Requests a page of jobs: startRecord and maxRecord are sent unchanged as strings, so
	 * startRecord 20 and maxRecord 10 post "20" and "10". The filter values come from model, which
	 * must not be null because its getters are called directly.
	 */
	public HttpFormat<List<QZTCorp_JobsInfo>> queryLimit(int startRecord, int maxRecord, QZTCorp_JobsInfo model) throws ClientProtocolException, IOException
	{
		HttpFormat<List<QZTCorp_JobsInfo>> format;
		List<NameValuePair> values = new ArrayList<NameValuePair>();
		values.add(new BasicNameValuePair("action", "QueryLimit"));
		values.add(new BasicNameValuePair("startRecord", String.valueOf(startRecord)));
		values.add(new BasicNameValuePair("maxRecord",  String.valueOf(maxRecord)));
		// The filter getters' return values are passed straight into the form pairs, so an unset
		// filter is sent as whatever the getter returns.
		values.add(new BasicNameValuePair("FkBase_WorkArea",model.getFkBase_WorkArea()));
		values.add(new BasicNameValuePair("FkBase_Salary",model.getFkBase_Salary()));
		values.add(new BasicNameValuePair("FkBase_JobPost", model.getFkBase_JobPost()));
		values.add(new BasicNameValuePair("ssdGetCondition", model.getSsdGetCondition()));
		
		HttpResult result = HttpProxyManager.doPost("AndroidV1/Jobs.ashx", values);
		if (!result.isSuccess())
		{
			format = new HttpFormat<List<QZTCorp_JobsInfo>>(false, new HttpMessage("与服务器断开连接，稍后重试"));
		}
		else
		{
			String result_json = HttpBase.convertToString(result.getContent(), result.getContentEncoding());
			
			result_json = HttpBase.filterDateString(result_json);
			
			Gson gson = buildGson();			
			Type type = new TypeToken<HttpFormat<List<QZTCorp_JobsInfo>>>(){}.getType();		
			format = gson.fromJson(result_json, type);
		}
		
		return format;
	}
	
	/**
	 * Sends only action "JobsCount" and parses the reply's data as a String, not a number; callers
	 * that need a count must convert it themselves.
	 */
	public HttpFormat<String> JobsCount() throws ClientProtocolException, IOException
	{
		HttpFormat<String> format;
		List<NameValuePair> values = new ArrayList<NameValuePair>();
		values.add(new BasicNameValuePair("action", "JobsCount"));
		HttpResult result = HttpProxyManager.doPost("AndroidV1/Jobs.ashx", values);
		if (!result.isSuccess())
		{
			format = new HttpFormat<String>(false, new HttpMessage("与服务器断开连接，稍后重试"));
		}
		else
		{
			String result_json = HttpBase.convertToString(result.getContent(), result.getContentEncoding());
			result_json = HttpBase.filterDateString(result_json);
			Gson gson = buildGson();			
			Type type = new TypeToken<HttpFormat<String>>(){}.getType();		
			format = gson.fromJson(result_json, type);
		}
		return format;	
	}

}
