/*
 * Generic reply made of a success flag, a message and a payload. The constructor leaves data null
 * and there is no setter, so only reflective parsing can fill it.
 */
package org.valvadex.ybes.data.proxy;

/**
 * 接口返回格式: {success, msg, data}
 */
public class QztApiData<T> {
	private boolean success;
	private String msg;
	private T data;

	public QztApiData(boolean success, String msg) {
		this.success = success;
		this.msg = msg;
	}

	public boolean isSuccess() {
		return success;
	}

	public String getMsg() {
		return msg;
	}

	public T getData() {
		return data;
	}
}
