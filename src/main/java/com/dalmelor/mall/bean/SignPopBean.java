/*
 * Holds a sign-in popup's background and button pictures and its ordered text lines. Each
 * SignPopTextSet gives one line's content, colour and size as strings. A caller renders the lines
 * in list order and parses textSize itself.
 */
package com.dalmelor.mall.bean;

import java.util.List;

/**
 * 获取签到配置文件 (signpopset/getSignPopSet)
 */
public class SignPopBean {

    private List<SignPopTextSet> signPopTextSetList;
    private String popPicture;
    private String butPicture;

    public List<SignPopTextSet> getSignPopTextSetList() {
        return signPopTextSetList;
    }

    public String getPopPicture() {
        return popPicture;
    }

    public String getButPicture() {
        return butPicture;
    }

    public static class SignPopTextSet {

        private String content;
        private String textColor;
        /**
         * A string such as "14"; the unit and parsing are left to the caller.
         */
        private String textSize;

        public String getContent() {
            return content;
        }

        public String getTextColor() {
            return textColor;
        }

        public String getTextSize() {
            return textSize;
        }
    }
}
