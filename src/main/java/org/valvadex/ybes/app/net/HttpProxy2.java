/*
 * Runs the same POST flow as HttpProxy against a second base URL from the ybes.proxy2.url
 * property. Each doPost builds a throwaway client with the kept cookies, posts the form with user
 * headers from Global, and reduces the reply to an HttpResult. Cookies are saved back only after a
 * 200 reply, so a session lives as long as this instance.
 */
package org.valvadex.ybes.app.net;

import java.io.IOException;
import java.net.URI;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.valvadex.ybes.app.Global;

/**
 * 处理网络请求
 */
public class HttpProxy2 {
	
	/**
	 * Shared by successive doPost calls on this instance; there is no setter, so only a 200 reply
	 * replaces it.
	 */
	private CookieStore cookieStore;
	/**
	 * 请求Uri根路径
	 */
	private String baseUrl=System.getProperty("ybes.proxy2.url", "http://192.168.1.166:18000/"); 
	
	
	public CookieStore getCookieStore() {
		return cookieStore;
	}
	
	
	/**
	 * 请求事件处理完成
	 *
	 */
	public interface OnHttpCompletedListener
	{
		public void onCompleted(HttpProxy proxy,HttpResult result);
	}
	

	/**
	 * 获取请求内容
	 */
	public HttpResult doPost (String url,List<NameValuePair> values) throws ClientProtocolException, IOException
	{
		//客户端协议参数
		HttpParams httpParams = new BasicHttpParams();
		// Timeouts are in milliseconds: 15000 to connect, 30000 between reads.
		HttpConnectionParams.setConnectionTimeout(httpParams, 15000);
		HttpConnectionParams.setSoTimeout(httpParams, 30000);
		HttpConnectionParams.setSocketBufferSize(httpParams, 8192);
		HttpClientParams.setRedirecting(httpParams, true);		
		String ua="Mozilla/5.0 (Windows; U; Windows NT 5.1; zh-CN; rv:1.9.2) App_Android/2012 Firefox/3.6";
		HttpProtocolParams.setUserAgent(httpParams, ua);
		HttpProtocolParams.setContentCharset(httpParams, "utf-8");
        
		//客户端连接
		DefaultHttpClient httpClient =
				new DefaultHttpClient(httpParams);
		httpClient.setCookieStore(cookieStore);
		
		//请求服务器连接
		URI uri=URI.create(this.baseUrl+url);
		HttpPost httpPost = new HttpPost(uri);
		// userId, loginName and password travel as plain request headers on every call, read from
		// Global when the request is built.
		httpPost.setHeader("userId", String.valueOf(Global.getUserId()));
		httpPost.setHeader("loginName", Global.getLoginName());
		httpPost.setHeader("password", Global.getPassword());
		httpPost.setEntity(new UrlEncodedFormEntity(values,"utf-8"));
		
		//获取服务器响应信息
		HttpResponse response = httpClient.execute(httpPost);
		
        StatusLine statusLine=response.getStatusLine(); 
        
        HttpResult result=new HttpResult();
        
        // Only 200 counts as success; for any other status, e.g. 204 or 404, the entity is left
        // unread and the result is empty with length 0 and utf-8 encoding.
        if(statusLine.getStatusCode() != HttpStatus.SC_OK)
        {
        	result.setSuccess(false);
        	result.setContent(new byte[0]);
        	result.setContentEncoding("utf-8");
        	result.setContentLength(0);
        }
        else
        {        	
            //获取返回实体
            HttpEntity resEntity=response.getEntity();
            
            // Taken from the client after a successful exchange, so cookies set in this reply
            // reach the next call.
            cookieStore=httpClient.getCookieStore();
           
            Header contentTypeHeader = resEntity.getContentType();
            if(contentTypeHeader != null)
            {
            	String contentType = contentTypeHeader.getValue();
            	// split(";")[0] drops the parameters: "application/json;charset=utf-8" gives type
            	// "application/json" and encoding "utf-8".
            	result.setContentType(contentType.split(";")[0].trim());
            	result.setContentEncoding(EntityUtils.getContentCharSet(resEntity));
            }
            
            result.setContent(resEntity.getContent(), resEntity.getContentLength());
            result.setSuccess(true);
        }
        // Shutting down the per-call connection manager frees its sockets; by this point the body
        // has been fully read.
        httpClient.getConnectionManager().shutdown();
        return result;
	}
}
