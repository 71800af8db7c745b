/*
 * Serializable holder for a chapter purchase response: coin balance, award coin balance, an error
 * code and the htmlExloc and jsonExloc strings. Fields are public and also reachable through final
 * getters and setters, so either path reads and writes the same state. The exloc strings start as
 * empty strings rather than null.
 */
package com.evlerio.reader.domain.store;

import java.io.Serializable;

public final class ChapterPurchaseResult
implements Serializable {

    public int awardCoinBalance;

    public String htmlExloc = "";

    public String jsonExloc = "";

    public int coinBalance;

    public int errorCode;

    public final int getAwardCoinBalance() {
        return this.awardCoinBalance;
    }

    public final int getCoinBalance() {
        return this.coinBalance;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final String getHtmlExloc() {
        return this.htmlExloc;
    }

    public final String getJsonExloc() {
        return this.jsonExloc;
    }

    public final void setAwardCoinBalance(int awardCoinBalance) {
        this.awardCoinBalance = awardCoinBalance;
    }

    public final void setCoinBalance(int coinBalance) {
        this.coinBalance = coinBalance;
    }

    public final void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public final void setHtmlExloc(String htmlExloc) {
        this.htmlExloc = htmlExloc;
    }

    public final void setJsonExloc(String jsonExloc) {
        this.jsonExloc = jsonExloc;
    }

    /**
     * errorCode starts at -1, so a result whose code is never set still differs from 0.
     */
    public ChapterPurchaseResult() {
        this.errorCode = -1;
    }
}
