/*
 * Request body for an invoice. It holds an address id, a bill type, the ids of the billed records
 * in one string, and a nested UserBillBean with company name, code, bank, bankNo, registration and
 * mobile. Every value is a String and is set through setters.
 */
package com.renlerix.drinker.net.body;

public class BillInvoiceBody {
    private String addressId;
    private String billType;
    /**
     * Several ids travel in this one String, and the caller decides how they are joined.
     */
    private String ids;
    private UserBillBean userBill;

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    /**
     * Returns the stored nested bean, so a caller can attach it once and then fill its fields in
     * place.
     */
    public UserBillBean getUserBill() {
        return userBill;
    }

    public void setUserBill(UserBillBean userBill) {
        this.userBill = userBill;
    }

    public static class UserBillBean {
        private String bank;
        private String bankNo;
        private String code;
        private String companyName;
        private String mobile;
        private String registration;

        public void setBank(String bank) {
            this.bank = bank;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setRegistration(String registration) {
            this.registration = registration;
        }
    }
}
