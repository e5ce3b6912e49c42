package org.valvadex.ybes.app.net;

import java.io.IOException;
import java.io.InputStream;

public class HttpResult {
	/**
	 * 是否请求成功
	 */
	private boolean success;
	
	/**
	 * 返回内容编码
	 */
	private String contentEncoding;
	
	/**
	 * 返回内容类型
	 */
	private String contentType;
	
	/**
	 * 返回的内容
	 */
	private byte[] content;
	
	private long contentLength;

	/**
	 * 是否请求成功
	 */
	public boolean isSuccess() {
		return success;
	}

	protected void setSuccess(boolean success) {
		this.success = success;
	}

	/**
	 * 返回内容编码
	 */
	public String getContentEncoding() {
		return contentEncoding;
	}

	protected void setContentEncoding(String contentEncoding) {
		this.contentEncoding = contentEncoding;
	}

	/**
	 * 返回内容类型
	 */
	public String getContentType() {
		return contentType;
	}

	protected void setContentType(String contextType) {
		this.contentType = contextType;
	}

	/**
	 * 返回的内容
	 */
	public byte[] getContent() {
		return content;
	}

	protected void setContent(byte[] content) {
		this.content = content;
	}

	protected void setContent(InputStream isg,long bufferLength) throws IOException {
		int readLength;
		byte[] buffer = new byte[Integer.valueOf(String.valueOf(
				bufferLength))];
		byte[] tmpBuffer = new byte[512*1024];
		int writerIndex=0;
		try 
		{
			while(true)
			{
				readLength = isg.read(tmpBuffer);
				if(readLength == -1 || readLength < 1)
					break;
				
				System.arraycopy(tmpBuffer, 0, buffer, writerIndex, readLength);
				
				writerIndex += readLength;
			}
			this.contentLength=writerIndex;
			this.content=buffer;
		} catch (IOException e) {
			throw e;
		} 
		finally
		{
			isg.close();
		}
	}

	public long getContentLength() {
		return contentLength;
	}

	protected void setContentLength(long contentLength) {
		this.contentLength = contentLength;
	} 
}
