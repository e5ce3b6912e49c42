/*
 * Records and lists job applications through AndroidV1/Per_OfferNote.ashx. insert posts one record
 * as JSON, and findListByUserId posts paging fields and a user id. Both calls decode the body,
 * rewrite .NET dates before Gson parses it into HttpFormat, and turn a failed HttpResult into a
 * false HttpFormat with the fixed disconnect message.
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
import org.valvadex.ybes.data.model.Per_OfferNoteInfo;

/**
 * 个人应聘记录: Per_OfferNote.ashx, the "action" field names the operation.
 */
public class Per_OfferNoteProxy extends HttpBase
{
	public HttpFormat<Per_OfferNoteInfo> insert(Per_OfferNoteInfo model) throws ClientProtocolException, IOException
	{
		HttpFormat<Per_OfferNoteInfo> format;
		Gson gson = buildGson();
		// The record is serialized by the same Gson that parses the reply, so outgoing and
		// incoming dates both use DATE_FORMAT.
		String jsonModel = gson.toJson(model);

		List<NameValuePair> values = new ArrayList<NameValuePair>();
		values.add(new BasicNameValuePair("action", "Insert"));
		values.add(new BasicNameValuePair("data", jsonModel));

		HttpResult result = HttpProxyManager.doPost("AndroidV1/Per_OfferNote.ashx", values);
		if (!result.isSuccess())
		{
			// This branch covers only an unsuccessful HttpResult; exceptions from doPost are not
			// caught and reach the caller.
			format = new HttpFormat<Per_OfferNoteInfo>(false, new HttpMessage("与服务器断开连接，稍后重试"));
		}
		else
		{
			String content = HttpBase.convertToString(result.getContent(), result.getContentEncoding());
			// The rewrite must precede fromJson, or a \/Date(ms)\/ value would fail against this
			// Gson's single date pattern.
			content = HttpBase.filterDateString(content);
			Type type = new TypeToken<HttpFormat<Per_OfferNoteInfo>>(){}.getType();
			format = gson.fromJson(content, type);
		}
		return format;
	}

	/**
	 * pageIndex is a page number starting at 1, not a record offset.
	 */
	public HttpFormat<List<Per_OfferNoteInfo>> findListByUserId(int pageIndex, int maxRecord, int userId) throws ClientProtocolException, IOException
	{
		HttpFormat<List<Per_OfferNoteInfo>> format;
		List<NameValuePair> values = new ArrayList<NameValuePair>();
		values.add(new BasicNameValuePair("action", "FindListByUserId"));
		// The paging values are sent as plain decimal text, for example maxRecord 20 as "20", with
		// no range check on this side.
		values.add(new BasicNameValuePair("pageIndex", String.valueOf(pageIndex)));
		values.add(new BasicNameValuePair("maxRecord", String.valueOf(maxRecord)));
		values.add(new BasicNameValuePair("userId", String.valueOf(userId)));

		HttpResult result = HttpProxyManager.doPost("AndroidV1/Per_OfferNote.ashx", values);
		if (!result.isSuccess())
		{
			format = new HttpFormat<List<Per_OfferNoteInfo>>(false, new HttpMessage("与服务器断开连接，稍后重试"));
		}
		else
		{
			String content = HttpBase.convertToString(result.getContent(), result.getContentEncoding());
			content = HttpBase.filterDateString(content);
			Gson gson = buildGson();
			Type type = new TypeToken<HttpFormat<List<Per_OfferNoteInfo>>>(){}.getType();
			// A reply whose data is not a JSON array fails here, because the type asks for a list
			// of records.
			format = gson.fromJson(content, type);
		}
		return format;
	}
}
