package com.brabenia.app.entity;

/**
 * 登录日志 (one login record).
 */
public class LoginLogModel {
    private String device;
    private String city;
    private String ipaddress;
    private String createtime;
    private boolean isbj;

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIpaddress() {
        return ipaddress;
    }

    public void setIpaddress(String ipaddress) {
        this.ipaddress = ipaddress;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public boolean isIsbj() {
        return isbj;
    }

    public void setIsbj(boolean isbj) {
        this.isbj = isbj;
    }
}
