/*
 * Creates, deletes and lists a user's resume profiles through AndroidV1/Per_ResumeProfile.ashx.
 * Each call builds a fresh HttpProxy, posts an action name with either the whole profile as JSON
 * or a user id, then decodes the reply, rewrites .NET dates and parses it with buildGson. A failed
 * HttpResult becomes a false HttpFormat with the fixed disconnect message, and protocol or I/O
 * exceptions propagate.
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
import org.valvadex.ybes.data.model.Per_ResumeProfileInfo;

/**
 * Resume profiles of a user, through Per_ResumeProfile.ashx; the "action" field names the call.
 */
public class Per_ResumeProfileProxy extends HttpBase
{	
	public HttpFormat<Per_ResumeProfileInfo> insert(Per_ResumeProfileInfo model) throws ClientProtocolException, IOException
	{
		HttpFormat<Per_ResumeProfileInfo> format;
		Gson gson = buildGson();
		// The new profile is serialized whole; its date fields go out in DATE_FORMAT because the
		// same Gson both writes the request and reads the reply.
		String jsonModel = gson.toJson(model);
		
		List<NameValuePair> values = new ArrayList<NameValuePair>();
		values.add(new BasicNameValuePair("action", "Insert"));
		values.add(new BasicNameValuePair("data", jsonModel));
		
		// A new HttpProxy is made for each call, and none is stored on this class, so separate
		// calls share no proxy state here.
		HttpProxy proxy = new HttpProxy();	
		HttpResult result = proxy.doPost("AndroidV1/Per_ResumeProfile.ashx", values);
		if (!result.isSuccess())
		{
			format = new HttpFormat<Per_ResumeProfileInfo>(false, new HttpMessage("与服务器断开连接，稍后重试"));
		}
		else
		{
			String content = HttpBase.convertToString(result.getContent(), result.getContentEncoding());
			// Dates must be rewritten before parsing, since this Gson reads only yyyy-MM-dd
			// HH:mm:ss.
			content = HttpBase.filterDateString(content);
			Type type = new TypeToken<HttpFormat<Per_ResumeProfileInfo>>(){}.getType();
			format = gson.fromJson(content, type);			
		}
		return format;
	}

	public HttpFormat<Per_ResumeProfileInfo> delete(Per_ResumeProfileInfo model) throws ClientProtocolException, IOException
	{
		HttpFormat<Per_ResumeProfileInfo> format;
		Gson gson = buildGson();
		// Deletion sends the full profile as JSON in the data field, not just an id, so the model
		// passed in must be a complete object.
		String jsonModel = gson.toJson(model);
		
		List<NameValuePair> values = new ArrayList<NameValuePair>();
		values.add(new BasicNameValuePair("action", "Delete"));
		values.add(new BasicNameValuePair("data", jsonModel));
		
		HttpProxy proxy = new HttpProxy();	
		HttpResult result = proxy.doPost("AndroidV1/Per_ResumeProfile.ashx", values);
		if (!result.isSuccess())
		{
			format = new HttpFormat<Per_ResumeProfileInfo>(false, new HttpMessage("与服务器断开连接，稍后重试"));
		}
		else
		{
			String content = HttpBase.convertToString(result.getContent(), result.getContentEncoding());
			content = HttpBase.filterDateString(content);
			Type type = new TypeToken<HttpFormat<Per_ResumeProfileInfo>>(){}.getType();
			format = gson.fromJson(content, type);			
		}
		return format;
	}

	/**
	 * No paging fields are sent, so a single reply carries the whole list that the server returns
	 * for userId.
	 */
	public HttpFormat<List<Per_ResumeProfileInfo>> queryUserList(int userId) throws ClientProtocolException, IOException
	{
		HttpFormat<List<Per_ResumeProfileInfo>> format;
		Gson gson = buildGson();
		
		List<NameValuePair> values = new ArrayList<NameValuePair>();
		values.add(new BasicNameValuePair("action", "QueryUserList"));
		values.add(new BasicNameValuePair("userId", String.valueOf(userId)));
		
		HttpProxy proxy = new HttpProxy();	
		HttpResult result = proxy.doPost("AndroidV1/Per_ResumeProfile.ashx", values);
		if (!result.isSuccess())
		{
			format = new HttpFormat<List<Per_ResumeProfileInfo>>(false, new HttpMessage("与服务器断开连接，稍后重试"));
		}
		else
		{
			String content = HttpBase.convertToString(result.getContent(), result.getContentEncoding());
			content = HttpBase.filterDateString(content);
			// The list TypeToken keeps the element type, so each item is parsed as a
			// Per_ResumeProfileInfo.
			Type type = new TypeToken<HttpFormat<List<Per_ResumeProfileInfo>>>(){}.getType();
			format = gson.fromJson(content, type);			
		}
		return format;
	}

}
