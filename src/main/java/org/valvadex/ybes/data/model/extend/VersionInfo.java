/*
 * Latest app version as parsed by HttpVersion.lastVersion: numeric code, display name and target
 * URL, with getters only.
 */
package org.valvadex.ybes.data.model.extend;

/**
 * 最新版本信息
 */
public class VersionInfo {
	private int versionCode;
	private String versionName;
	private String targetUrl;

	public int getVersionCode() {
		return versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public String getTargetUrl() {
		return targetUrl;
	}
}
