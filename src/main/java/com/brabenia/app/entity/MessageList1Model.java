/*
 * Holds one message entry as a bean with no declared constructor, so a new instance has msgid and
 * msgstype at 0 and the five String fields at null until set.
 */
package com.brabenia.app.entity;

public class MessageList1Model {
    private String sendtype;
    /**
     * msgstype is an int while sendtype and sendcata are Strings.
     */
    private int msgstype;
    private String title;
    private String sendcata;
    /**
     * create_time is plain text; sorting by it compares characters, which matches time order only
     * if every value uses the same zero-padded layout.
     */
    private String create_time;
    private String cata;
    private int msgid;

    public String getCata() {
        return cata;
    }

    public void setCata(String cata) {
        this.cata = cata;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getMsgid() {
        return msgid;
    }

    public void setMsgid(int msgid) {
        this.msgid = msgid;
    }

    public int getMsgstype() {
        return msgstype;
    }

    public void setMsgstype(int msgstype) {
        this.msgstype = msgstype;
    }

    public String getSendcata() {
        return sendcata;
    }

    public void setSendcata(String sendcata) {
        this.sendcata = sendcata;
    }

    public String getSendtype() {
        return sendtype;
    }

    public void setSendtype(String sendtype) {
        this.sendtype = sendtype;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
