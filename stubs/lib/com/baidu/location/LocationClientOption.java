// Stand-in for the Baidu location SDK's options: kept as given; the stand-in device ignores them.
package com.baidu.location;

public class LocationClientOption {

	private boolean openGps;
	private String coorType;
	private int priority;
	private String prodName;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setProdName(String prodName) {
		this.prodName = prodName;
	}
}
