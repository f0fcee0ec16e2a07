package com.renlerix.drinker.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Page of saved bank cards built on BaseList, so it also carries totalCount; rows are Serializable
 * and can be put in an Intent or Bundle.
 */
public class BankCardBean extends BaseList<BankCardBean.ListBean> {
    public static class ListBean implements Serializable {
        private String bank;
        private String bankLogo;
        private String bankName;
        /**
         * The card number is a String, so digits and any masking are kept exactly as sent.
         */
        private String bankNo;
        private int id;

        public String getBank() {
            return bank;
        }

        public String getBankLogo() {
            return bankLogo;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankNo() {
            return bankNo;
        }

        public int getId() {
            return id;
        }
    }
}
