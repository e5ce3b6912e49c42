/*
 * Wraps one server answer as a success flag, a message and a typed result; the String constructor
 * wraps its text in an HttpMessage and hands off to the other constructor.
 */
package org.valvadex.ybes.app.net;

/**
 * 服务器返回格式: {success, message:{message}, result}
 */
public class HttpFormat<T> {
	private boolean success;
	private HttpMessage message;
	private T result;

	public HttpFormat(boolean success, HttpMessage message) {
		this.success = success;
		this.message = message;
	}

	public HttpFormat(boolean success, String message) {
		this(success, new HttpMessage(message));
	}

	public boolean isSuccess() {
		return success;
	}

	public HttpMessage getMessage() {
		return message;
	}

	public T getResult() {
		return result;
	}
}
