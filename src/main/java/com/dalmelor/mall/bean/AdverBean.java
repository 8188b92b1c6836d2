/*
 * Response model for an ad slot: status and bid fields, a replay flag, and the list of ad
 * positions to rotate through, each naming a medium, an SDK id and a position number.
 */
package com.dalmelor.mall.bean;

import java.util.List;

/**
 * 获取广告信息 首页等 (ad2/mallappv3)
 */
public class AdverBean {

    private String status;
    private String bidStatus;
    private String bidMediumId;
    private String bidSdkId;
    private int bidPrice; //竞价价格
    private String isRePlay; //是否轮播 "1" 开启
    private List<AdV3Dto> adV3Dto; //轮播的广告位
    private String positionNo;
    private String mobileSystem;

    public String getStatus() {
        return status;
    }

    public String getBidStatus() {
        return bidStatus;
    }

    public String getBidMediumId() {
        return bidMediumId;
    }

    public String getBidSdkId() {
        return bidSdkId;
    }

    /**
     * Returns 0 when the field is absent, since an int cannot be null, unlike the string fields.
     */
    public int getBidPrice() {
        return bidPrice;
    }

    public String getIsRePlay() {
        return isRePlay;
    }

    /**
     * May be null if the response omits the list, as no default is assigned.
     */
    public List<AdV3Dto> getAdV3Dto() {
        return adV3Dto;
    }

    public String getPositionNo() {
        return positionNo;
    }

    public String getMobileSystem() {
        return mobileSystem;
    }

    public static class AdV3Dto {

        private String medium;
        private String sdkId;
        private String adNo; //广告位id

        public String getMedium() {
            return medium;
        }

        public String getSdkId() {
            return sdkId;
        }

        public String getAdNo() {
            return adNo;
        }
    }
}
