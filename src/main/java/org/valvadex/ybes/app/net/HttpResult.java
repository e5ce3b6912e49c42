/*
 * Holds a reply reduced to a success flag, media type, encoding and a fully buffered body. The
 * proxies in this package fill it through protected setters.
 */
package org.valvadex.ybes.app.net;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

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
	
	/**
	 * Bytes actually read, which can differ from the declared Content-Length.
	 */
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

	protected void setContentType(String contentType) {
		this.contentType = contentType;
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

	/**
	 * Copies the stream through a 512 KB chunk into buffer, growing it to the larger of double its
	 * size and the size needed. With length -1, a 1000-byte read grows 0 to 1000, a further 300
	 * grows it to 2000, and the result is trimmed to 1300. When the declared length matches what
	 * arrives, the array is kept as is.
	 */
	protected void setContent(InputStream input,long bufferLength) throws IOException {
		int readLength;
		// bufferLength is -1 when the reply has no Content-Length; the buffer grows as it is read
		byte[] buffer = new byte[(int) Math.max(bufferLength, 0)];
		byte[] tmpBuffer = new byte[512*1024];
		int writerIndex=0;
		try 
		{
			while(true)
			{
				readLength = input.read(tmpBuffer);
				if(readLength < 1)
					break;
				
				if (writerIndex + readLength > buffer.length)
					buffer = Arrays.copyOf(buffer, Math.max(buffer.length * 2, writerIndex + readLength));
				System.arraycopy(tmpBuffer, 0, buffer, writerIndex, readLength);
				
				writerIndex += readLength;
			}
			this.contentLength=writerIndex;
			this.content=writerIndex == buffer.length ? buffer : Arrays.copyOf(buffer, writerIndex);
		}
		finally
		{
			input.close();
		}
	}

	public long getContentLength() {
		return contentLength;
	}

	protected void setContentLength(long contentLength) {
		this.contentLength = contentLength;
	} 
}
