/*
 * Serializable code-and-name pair for one base-data row, so it can travel in an Intent extra;
 * BaseDataAdapter shows only the name, and isUsed can be set but has no getter.
 */
package org.valvadex.ybes.common;

import java.io.Serializable;

/**
 * 基础数据项: a row of a base-data table.
 */
public class QztElementInfo implements Serializable {
	private String code;
	private String name;
	private String isUsed;

	public QztElementInfo() {
	}

	public QztElementInfo(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setIsUsed(String isUsed) {
		this.isUsed = isUsed;
	}
}
