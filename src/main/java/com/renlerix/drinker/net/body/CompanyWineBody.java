/*
 * Holds five strings set one by one through setters: company, contacts, content, location and
 * mobile. There are no getters, and nothing in this class reads the values back.
 */
package com.renlerix.drinker.net.body;

public class CompanyWineBody {
    private String company;
    private String contacts;
    private String content;
    private String location;
    private String mobile;

    public void setCompany(String company) {
        this.company = company;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
