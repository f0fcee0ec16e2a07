/*
 * Invoice title details: company, code, registration, bank, account and phone, plus an int type.
 * InvoiceDetailBean holds one of these as JSON text, so it must be parsed from that string first.
 */
package com.renlerix.drinker.net.bean;

public class BillInfo {
    private String bank;
    private String bankNo;
    private String code;
    private String companyName;
    private String mobile;
    private String registration;
    private int type;

    public String getBank() {
        return bank;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getCode() {
        return code;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRegistration() {
        return registration;
    }

    public int getType() {
        return type;
    }
}
