/*
 * Holds one account's identity, organization, picture and login fields with pass-through
 * accessors. The exceptions are getUser_name, which picks between two stored names, and toString,
 * which builds a one-line dump of the fields.
 */
package com.brabenia.app.entity;

import com.zds.base.util.StringUtil;

import java.io.Serializable;

/**
 * 账户系统用户
 */
public class UserInfo implements Serializable {


    private int user_id;
    private String true_name;
    private String user_name;
    private int org_id;
    /**
     * utype, loginway and web_id are int codes stored as given, with no range check.
     */
    private int utype;

    /**
     * upic and uthumbpic are separate Strings, and setting one does not fill the other.
     */
    private String upic;
    private String uthumbpic;
    private int web_id;
    private String org_name;
    private int loginway;
    private int is_assistant;//1=助教  0=非助教
    private int tcflag;//是否强制修改密码  （0 =不强制 ； 1=强制）

    public int getTcflag() {
        return tcflag;
    }

    public void setTcflag(int tcflag) {
        this.tcflag = tcflag;
    }

    /**
     * String fields are wrapped in single quotes, so an unset name prints as 'null' with quotes,
     * while int fields print bare.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "user_id=" + user_id +
                ", true_name='" + true_name + '\'' +
                ", user_name='" + user_name + '\'' +
                ", org_id=" + org_id +
                ", utype=" + utype +
                ", upic='" + upic + '\'' +
                ", uthumbpic='" + uthumbpic + '\'' +
                ", web_id=" + web_id +
                ", org_name='" + org_name + '\'' +
                ", loginway=" + loginway +
                ", is_assistant=" + is_assistant +
                '}';
    }

    public int getUser_id() {
        return user_id;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    // Prefers the real name, falling back to the account name.
    public String getUser_name() {
        // With true_name empty and user_name "abc", the result is "abc". Once true_name is
        // non-empty it wins, so setUser_name no longer changes what this returns.
        if(StringUtil.isEmpty(true_name)){
            return user_name;
        }
        return true_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getOrg_id() {
        return org_id;
    }

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    public int getUtype() {
        return utype;
    }

    public void setUtype(int utype) {
        this.utype = utype;
    }

    public String getUpic() {
        return upic;
    }

    public void setUpic(String upic) {
        this.upic = upic;
    }

    public String getUthumbpic() {
        return uthumbpic;
    }

    public void setUthumbpic(String uthumbpic) {
        this.uthumbpic = uthumbpic;
    }

    public int getWeb_id() {
        return web_id;
    }

    public void setWeb_id(int web_id) {
        this.web_id = web_id;
    }

    /**
     * Returns the String stored by setOrg_name typed as Object, so callers must cast it or call
     * toString to use it as text.
     */
    public Object getOrg_name() {
        return org_name;
    }

    public int getLoginway() {
        return loginway;
    }

    public void setLoginway(int loginway) {
        this.loginway = loginway;
    }

    public int getIs_assistant() {
        return is_assistant;
    }

    public void setIs_assistant(int is_assistant) {
        this.is_assistant = is_assistant;
    }
}
