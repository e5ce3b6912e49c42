/*
 * Updates and looks up SyModel records on AndroidV1/SyModel.ashx through a new HttpProxy2 for each
 * call. Each method builds form pairs with an "action" field. A failed transport gives a false
 * HttpFormat with a disconnect message. On success the decoded, date-filtered body is parsed with
 * the Gson from buildGson.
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
import org.valvadex.ybes.app.net.HttpProxy2;
import org.valvadex.ybes.app.net.HttpResult;
import org.valvadex.ybes.data.model.SyModel;

public class SyProxy extends HttpBase
{
	/**
	 * Serialises the whole model to JSON as the "data" field with action "Update". The same Gson
	 * instance both writes the request and reads the reply.
	 */
	public HttpFormat<SyModel> update(SyModel model) throws ClientProtocolException, IOException
	{
		HttpFormat<SyModel> format;
		Gson gson = buildGson();
		String jsonModel = gson.toJson(model);
		List<NameValuePair> values = new ArrayList<NameValuePair>();
		values.add(new BasicNameValuePair("action", "Update"));
		values.add(new BasicNameValuePair("data", jsonModel));
		HttpProxy2 proxy = new HttpProxy2();
		HttpResult result = proxy.doPost("AndroidV1/SyModel.ashx", values);
		if (!result.isSuccess())
		{
			format = new HttpFormat<SyModel>(false, new HttpMessage("与服务器断开连接，稍后重试"));
		}
		else
		{
			String json = HttpBase.convertToString(result.getContent(), result.getContentEncoding());
			json = HttpBase.filterDateString(json);
			// An anonymous TypeToken subclass keeps the generic argument, so Gson builds SyModel
			// objects inside HttpFormat rather than untyped maps.
			Type type = new TypeToken<HttpFormat<SyModel>>(){}.getType();
			format = gson.fromJson(json, type);
		}
		return format;
	}
	
	
	/**
	 * Posts action "FindBySyId" with the id as a decimal string. Exceptions from the post or from
	 * decoding the body reach the caller.
	 */
	public HttpFormat<SyModel> findBySyId(int syId) throws ClientProtocolException, IOException
	{
		Gson gson = buildGson();
		HttpFormat<SyModel> format;
		List<NameValuePair> values = new ArrayList<NameValuePair>();		
		values.add(new BasicNameValuePair("action", "FindBySyId"));
		values.add(new BasicNameValuePair("syId", String.valueOf(syId)));
		
		HttpProxy2 proxy = new HttpProxy2();
		HttpResult result = proxy.doPost("AndroidV1/SyModel.ashx", values);
		if (!result.isSuccess())
		{
			format = new HttpFormat<SyModel>(false, new HttpMessage("与服务器断开连接，稍后重试"));
		}
		else
		{
			String json = HttpBase.convertToString(result.getContent(), result.getContentEncoding());
			json = HttpBase.filterDateString(json);
			Type type = new TypeToken<HttpFormat<SyModel>>(){}.getType();
			format = gson.fromJson(json, type);
		}		
		return format;
	}
	
	

}
