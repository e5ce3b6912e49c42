/*
 * Reads and saves a resume's single other-language record by posting form fields to the
 * Per_Soc_OtherLang.ashx handler. Both methods take the same path. Each builds a Gson and posts an
 * action name plus either the profile id or the JSON-serialized model. It then turns the reply
 * into an HttpFormat. A failed post becomes a local unsuccessful HttpFormat carrying a fixed
 * disconnect message, while the declared ClientProtocolException and IOException pass on to the
 * caller. Each call builds its own Gson and HttpProxy, so no state is kept between calls.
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
import org.valvadex.ybes.data.model.Per_Soc_OtherLangInfo;

/**
 * The other-language section of a resume, through Per_Soc_OtherLang.ashx. Update inserts it
 * when it has no id yet.
 */
public class Per_Soc_OtherLangProxy extends HttpBase
{	
	/**
	 * Returns one record, not a list, for the given resume profile id.
	 */
	public HttpFormat<Per_Soc_OtherLangInfo> findByResumeProfileId(int resumeProfileId) throws ClientProtocolException, IOException
	{
		HttpFormat<Per_Soc_OtherLangInfo> format;
		Gson gson = buildGson();
		
		List<NameValuePair> values = new ArrayList<NameValuePair>();
		values.add(new BasicNameValuePair("action", "FindByResumeProfileId"));
		values.add(new BasicNameValuePair("resumeProfileId", String.valueOf(resumeProfileId)));
		
		HttpProxy proxy = new HttpProxy();	
		HttpResult result = proxy.doPost("AndroidV1/Per_Soc_OtherLang.ashx", values);
		if (!result.isSuccess())
		{
			format = new HttpFormat<Per_Soc_OtherLangInfo>(false, new HttpMessage("与服务器断开连接，稍后重试"));
		}
		else
		{
			String content = HttpBase.convertToString(result.getContent(), result.getContentEncoding());
			content = HttpBase.filterDateString(content);
			// The anonymous TypeToken subclass keeps the generic argument that erasure would drop,
			// so Gson fills the result with a Per_Soc_OtherLangInfo instead of a map.
			Type type = new TypeToken<HttpFormat<Per_Soc_OtherLangInfo>>(){}.getType();
			format = gson.fromJson(content, type);			
		}
		return format;
	}

	public HttpFormat<Per_Soc_OtherLangInfo> update(Per_Soc_OtherLangInfo model) throws ClientProtocolException, IOException
	{
		HttpFormat<Per_Soc_OtherLangInfo> format;
		Gson gson = buildGson();
		// The model goes out whole as JSON in the single data field, so its id, or the lack of
		// one, travels with it.
		String jsonModel = gson.toJson(model);
		
		List<NameValuePair> values = new ArrayList<NameValuePair>();
		values.add(new BasicNameValuePair("action", "Update"));
		values.add(new BasicNameValuePair("data", jsonModel));
		
		HttpProxy proxy = new HttpProxy();	
		HttpResult result = proxy.doPost("AndroidV1/Per_Soc_OtherLang.ashx", values);
		if (!result.isSuccess())
		{
			format = new HttpFormat<Per_Soc_OtherLangInfo>(false, new HttpMessage("与服务器断开连接，稍后重试"));
		}
		else
		{
			String content = HttpBase.convertToString(result.getContent(), result.getContentEncoding());
			content = HttpBase.filterDateString(content);
			Type type = new TypeToken<HttpFormat<Per_Soc_OtherLangInfo>>(){}.getType();
			format = gson.fromJson(content, type);			
		}
		return format;
	}

}
