/*
 * Submits a startup loan application. applyFor serializes the model with the Gson from buildGson
 * and posts it as the single data field to LoanRegUser/ApplyFor. It returns either an unsuccessful
 * QztApiData with a fixed reconnect message or the decoded response, filtered by filterDateString
 * and parsed into a result carrying a Loan_RegUserInfo.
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
import org.valvadex.ybes.data.model.Loan_RegUserInfo;
import org.valvadex.ybes.data.proxy.QztApiData;
import org.valvadex.ybes.data.proxy.http.HttpBase;

/**
 * 创业贷款
 * 
 *
 */
public class Loan_RegUserProxy extends HttpBase {
	/**
	 * 贷款申请
	 * 
	 * @param model
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public QztApiData<Loan_RegUserInfo> applyFor(Loan_RegUserInfo model)
			throws ClientProtocolException, IOException {

		Gson gson = buildGson();
		// The whole model becomes one JSON string, so every field the Gson serializes travels in
		// the data parameter.
		String jsonMoel = gson.toJson(model);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("data", jsonMoel));
		HttpQztApiProxy httpProxy = new HttpQztApiProxy("");
		
		HttpResult result = httpProxy.doPost("LoanRegUser/ApplyFor", params);
		if (!result.isSuccess()) {
			return new QztApiData<Loan_RegUserInfo>(false, "与服务器断开连接，稍后重试");
		} else {
			String jsonStr = convertToString(result.getContent(),
					result.getContentEncoding());
			jsonStr = filterDateString(jsonStr);

			Type type = new TypeToken<QztApiData<Loan_RegUserInfo>>() {
			}.getType();
			// If the filtered text is empty, Gson returns null rather than a QztApiData.
			return gson.fromJson(jsonStr, type);
		}
	}
}
