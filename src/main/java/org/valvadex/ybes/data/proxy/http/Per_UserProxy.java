/*
 * Sends user registration and login requests to the server's AndroidV1/Per_User.ashx endpoint and
 * returns the parsed reply. Both methods serialise the given Per_UserInfo to JSON with the Gson
 * from buildGson. They post it as the "data" form field, with an "action" field that picks the
 * operation, through a new HttpProxy made for each call. A failed transport gives a locally built
 * failure HttpFormat. Otherwise the response body is decoded, passed through filterDateString and
 * parsed with the same Gson.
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
import org.valvadex.ybes.app.net.HttpProxy;
import org.valvadex.ybes.app.net.HttpResult;
import org.valvadex.ybes.data.model.Per_UserInfo;

public class Per_UserProxy extends HttpBase
{	
	/**
	 * Posts action "Register" with the whole model as JSON. The server's reply is returned as-is,
	 * so a rejected registration shows up as whatever success flag and message the server sent.
	 * ClientProtocolException and IOException are not caught here and reach the caller.
	 */
	public HttpFormat<Per_UserInfo> register(Per_UserInfo model) throws ClientProtocolException, IOException
	{
		HttpFormat<Per_UserInfo> format;
		Gson gson = buildGson();
		String jsonModel = gson.toJson(model);		
		
		List<NameValuePair> values = new ArrayList<NameValuePair>();
		values.add(new BasicNameValuePair("action", "Register"));
		values.add(new BasicNameValuePair("data", jsonModel));		
		
		HttpProxy proxy = new HttpProxy();	
		HttpResult result = proxy.doPost("AndroidV1/Per_User.ashx", values);
		// This branch covers only a failed HTTP exchange. The caller gets a false HttpFormat whose
		// message reads "disconnected from the server, try again later", with no data.
		if (!result.isSuccess())
		{
			format = new HttpFormat<Per_UserInfo>(false, new HttpMessage("与服务器断开连接，稍后重试"));
		}
		else
		{
			String content = HttpBase.convertToString(result.getContent(), result.getContentEncoding());
			content = HttpBase.filterDateString(content);
			Type type = new TypeToken<HttpFormat<Per_UserInfo>>(){}.getType();
			format = gson.fromJson(content, type);			
		}
		return format;		
	}
	
	/**
	 * Same flow as register except for action "Login", so changes to parsing or error handling
	 * must be made in both methods.
	 */
	public HttpFormat<Per_UserInfo> login(Per_UserInfo model) throws ClientProtocolException, IOException
	{
		HttpFormat<Per_UserInfo> format;
		Gson gson = buildGson();
		String jsonModel = gson.toJson(model);
		
		List<NameValuePair> values = new ArrayList<NameValuePair>();
		values.add(new BasicNameValuePair("action", "Login"));
		values.add(new BasicNameValuePair("data", jsonModel));		
		
		HttpProxy proxy = new HttpProxy();	
		HttpResult result = proxy.doPost("AndroidV1/Per_User.ashx", values);
		if (!result.isSuccess())
		{
			format = new HttpFormat<Per_UserInfo>(false, new HttpMessage("与服务器断开连接，稍后重试"));
		}
		else
		{
			String content = HttpBase.convertToString(result.getContent(), result.getContentEncoding());
			content = HttpBase.filterDateString(content);
			Type type = new TypeToken<HttpFormat<Per_UserInfo>>(){}.getType();
			format = gson.fromJson(content, type);			
		}
		return format;
	}

}
