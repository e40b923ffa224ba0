package com.brabenia.app.util;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user's profile.
 */
public class UserInfoModel {
    private String username;
    private String truename;
    private String useraccount;
    private String userthumbhead;
    private String facepic;
    private int usersex;
    private String userbirth;
    private String useradddress;
    private String password;
    private String email;
    private String phone;
    private String bindcode;
    private int isenable;
    private int usertype;
    private String qqopenid;
    private String wxopenid;
    private String wbopenid;
    private int orgid;
    private String oname;
    private int org_departments;
    private int org_major;
    private String professionalcode;
    private int allow_edit_department;
    private int opid;
    private List<SubDepartmentBean> sub_department;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getUseraccount() {
        return useraccount;
    }

    public void setUseraccount(String useraccount) {
        this.useraccount = useraccount;
    }

    public String getUserthumbhead() {
        return userthumbhead;
    }

    public void setUserthumbhead(String userthumbhead) {
        this.userthumbhead = userthumbhead;
    }

    public String getFacepic() {
        return facepic;
    }

    public void setFacepic(String facepic) {
        this.facepic = facepic;
    }

    public int getUsersex() {
        return usersex;
    }

    public void setUsersex(int usersex) {
        this.usersex = usersex;
    }

    public String getUserbirth() {
        return userbirth;
    }

    public void setUserbirth(String userbirth) {
        this.userbirth = userbirth;
    }

    public String getUseradddress() {
        return useradddress;
    }

    public void setUseradddress(String useradddress) {
        this.useradddress = useradddress;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBindcode() {
        return bindcode;
    }

    public void setBindcode(String bindcode) {
        this.bindcode = bindcode;
    }

    public int getIsenable() {
        return isenable;
    }

    public void setIsenable(int isenable) {
        this.isenable = isenable;
    }

    public int getUsertype() {
        return usertype;
    }

    public void setUsertype(int usertype) {
        this.usertype = usertype;
    }

    public String getQqopenid() {
        return qqopenid;
    }

    public void setQqopenid(String qqopenid) {
        this.qqopenid = qqopenid;
    }

    public String getWxopenid() {
        return wxopenid;
    }

    public void setWxopenid(String wxopenid) {
        this.wxopenid = wxopenid;
    }

    public String getWbopenid() {
        return wbopenid;
    }

    public void setWbopenid(String wbopenid) {
        this.wbopenid = wbopenid;
    }

    public int getOrgid() {
        return orgid;
    }

    public void setOrgid(int orgid) {
        this.orgid = orgid;
    }

    public String getOname() {
        return oname;
    }

    public void setOname(String oname) {
        this.oname = oname;
    }

    public int getOrg_departments() {
        return org_departments;
    }

    public void setOrg_departments(int org_departments) {
        this.org_departments = org_departments;
    }

    public int getOrg_major() {
        return org_major;
    }

    public void setOrg_major(int org_major) {
        this.org_major = org_major;
    }

    public String getProfessionalcode() {
        return professionalcode;
    }

    public void setProfessionalcode(String professionalcode) {
        this.professionalcode = professionalcode;
    }

    public int getAllow_edit_department() {
        return allow_edit_department;
    }

    public void setAllow_edit_department(int allow_edit_department) {
        this.allow_edit_department = allow_edit_department;
    }

    public int getOpid() {
        return opid;
    }

    public void setOpid(int opid) {
        this.opid = opid;
    }

    public List<SubDepartmentBean> getSub_department() {
        return sub_department;
    }

    public void setSub_department(List<SubDepartmentBean> sub_department) {
        this.sub_department = sub_department;
    }

    /**
     * A department of the school, with its majors.
     */
    public static class SubDepartmentBean implements Serializable {
        private int value;
        private String label;
        private List<ChildrenBean> children;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public static class ChildrenBean implements Serializable {
            private int value;
            private String label;

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }
        }
    }
}
