/*
 * Holds the single prompt text of a server answer, set once at construction.
 */
package org.valvadex.ybes.app.net;

/**
 * 服务器返回的提示信息
 */
public class HttpMessage {
	private String message;

	public HttpMessage(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
