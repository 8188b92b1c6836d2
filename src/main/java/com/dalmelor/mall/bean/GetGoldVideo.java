/*
 * Read-only reply with isWatchVideo and reward as Strings, left null when absent.
 */
package com.dalmelor.mall.bean;

/**
 * 领取金币 (mallapp/goldrush/goldRushReceiveGoldCoins)
 */
public class GetGoldVideo {

    private String isWatchVideo;
    private String reward;

    public String getIsWatchVideo() {
        return isWatchVideo;
    }

    public String getReward() {
        return reward;
    }
}
