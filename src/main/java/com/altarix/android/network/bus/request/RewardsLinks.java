package com.altarix.android.network.bus.request;

/**
 * The member's rewards links. The no-argument form, for a member the account reply gave no rewards
 * links, holds none.
 */
public class RewardsLinks {
    private String account, transactions, activity;

    public RewardsLinks() {
    }

    public RewardsLinks(String account, String transactions, String activity) {
        this.account = account;
        this.transactions = transactions;
        this.activity = activity;
    }

    /**
     * The rewards account link is present.
     */
    public boolean isEnrolled() {
        return account != null;
    }

    public String getRewardsUrl() {
        return account;
    }

    public String getProfileUrl() {
        return transactions;
    }

    public String getActivityUrl() {
        return activity;
    }
}
