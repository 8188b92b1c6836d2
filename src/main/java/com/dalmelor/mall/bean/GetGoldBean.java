/*
 * Write-only request body shared by two calls; id, gamesNum and step are Strings, and any not set
 * stays null.
 */
package com.dalmelor.mall.bean;

/**
 * 请求体: 看视频领金币 (mallapp/goldrush/goldRushWatchVideoAward); 领取金币 (mallapp/goldrush/goldRushReceiveGoldCoins)
 */
public class GetGoldBean {

    private String id;
    private String gamesNum;
    private String step;

    public void setId(String id) {
        this.id = id;
    }

    public void setGamesNum(String gamesNum) {
        this.gamesNum = gamesNum;
    }

    public void setStep(String step) {
        this.step = step;
    }
}
