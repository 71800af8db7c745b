/*
 * Carries a user's check-in bonus status as a mutable bean: the last sign-in date string, two
 * sign-in day counts and a list of reward coin amounts.
 */
package com.mellador.globalreader.payment.billingrepo.data;

public class CheckInBonusStatusData {

    /**
     * Starts as a fixed date string rather than null, so reading it before it is set never returns
     * null.
     */
    public String lastSignInDate = "2021-01-01";
    public int alreadySignInDays;
    /**
     * Starts as an empty array, so a loop over it before it is set runs zero times instead of
     * failing on null.
     */
    public int[] rewardCoinList = new int[0];
    public int totalSignInDays;

    public int getAlreadySignInDays() {
        return this.alreadySignInDays;
    }

    public String getLastSignInDate() {
        return this.lastSignInDate;
    }

    public int[] getRewardCoinList() {
        return this.rewardCoinList;
    }

    public int getTotalSignInDays() {
        return this.totalSignInDays;
    }

    public void setAlreadySignInDays(final int value) {
        this.alreadySignInDays = value;
    }

    public void setLastSignInDate(String value) {
        this.lastSignInDate = value;
    }

    public void setRewardCoinList(int[] value) {
        this.rewardCoinList = value;
    }

    public void setTotalSignInDays(final int value) {
        this.totalSignInDays = value;
    }

}
