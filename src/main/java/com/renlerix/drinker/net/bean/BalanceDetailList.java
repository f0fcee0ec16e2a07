package com.renlerix.drinker.net.bean;

/**
 * A page of balance or wine-coin records; a record has the shape of BalanceInvite.
 */
public class BalanceDetailList extends BaseList<BalanceDetailList.ListBean> {
    public static class ListBean extends BalanceInvite {
    }
}
