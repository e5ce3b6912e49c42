/*
 * Routes static doPost calls through one shared HttpProxy, so every caller uses the same cookie
 * session kept by that instance.
 */
package org.valvadex.ybes.app.net;

import java.io.IOException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;

public class HttpProxyManager {
	private static HttpProxy mProxy=new HttpProxy();
	
	public static HttpResult doPost (String url,List<NameValuePair> values) throws ClientProtocolException, IOException
	{
		return mProxy.doPost(url, values);
	}
}
