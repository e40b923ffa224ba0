package com.brabenia.app.entity;

/**
 * The content of a scanned course QR code.
 */
public class QRCodeModel {
    private String cc;
    private String code;

    public String getCc() {
        return cc;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
