/*
 * Holds one record of nine fields, six int and three String, each reached only through its own
 * public getter and setter. No method reads another field, checks its input or converts a value,
 * so what a caller sets is exactly what it later gets back. Unset int fields read as 0 and unset
 * String fields read as null.
 */
package com.brabenia.app.entity;

/**
 * Mutable and unsynchronized, with only the implicit no-argument constructor, so instances are
 * filled field by field after creation.
 */
public class VersionInfo {

	/**
	 * <appvid>app序号id</appvid><br/>
	 */
	private int appvid;
	/**
	 * <webid>web端id</webid><br/>
	 */
	private int webid;
	/**
	 * <appvcode>app更新码</appvcode><br/>
	 */
	private int appvcode;
	/**
	 * <appvname>app名称</appvname><br/>
	 */
	private String appvname;
	/**
	 * <isforce>是否强制更新</isforce><br/>
	 */
	private int isforce;
	/**
	 * <appvtype>系统类型</appvtype><br/>
	 */
	private int appvtype;
	/**
	 * <appvpath>app更新的下载地址</appvpath><br/>
	 */
	private String appvpath;
	/**
	 * <appvstatus>app状态</appvstatus><br/>
	 */
	private int appvstatus;
	/**
	 * <appvcont>app描述</appvcont><br/>
	 */
	private String appvcont;

	public int getAppvid() {
		return appvid;
	}

	public void setAppvid(int appvid) {
		this.appvid = appvid;
	}

	public int getWebid() {
		return webid;
	}

	public void setWebid(int webid) {
		this.webid = webid;
	}

	public int getAppvcode() {
		return appvcode;
	}

	public void setAppvcode(int appvcode) {
		this.appvcode = appvcode;
	}

	public String getAppvname() {
		return appvname;
	}

	public void setAppvname(String appvname) {
		this.appvname = appvname;
	}

	/**
	 * Returns the value as a raw int; nothing here limits it to 0 or 1.
	 */
	public int getIsforce() {
		return isforce;
	}

	public void setIsforce(int isforce) {
		this.isforce = isforce;
	}

	public int getAppvtype() {
		return appvtype;
	}

	public void setAppvtype(int appvtype) {
		this.appvtype = appvtype;
	}

	public String getAppvpath() {
		return appvpath;
	}

	public void setAppvpath(String appvpath) {
		this.appvpath = appvpath;
	}

	public int getAppvstatus() {
		return appvstatus;
	}

	public void setAppvstatus(int appvstatus) {
		this.appvstatus = appvstatus;
	}

	public String getAppvcont() {
		return appvcont;
	}

	public void setAppvcont(String appvcont) {
		this.appvcont = appvcont;
	}

}
