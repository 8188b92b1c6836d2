/*
 * Holds two mutable static values shared by every paged grid in the process. A setter call changes
 * the value for all later reads; there is no per-instance copy.
 */
package com.dalmelor.mall.gcs;

/**
 * 分页网格的滚动参数
 */
public class PagerConfig {

    //平滑滚动速度: 每英寸所用毫秒数, 越大越慢
    private static float sMillisecondsPreInch = 60f;
    //触发翻页的最小抛动速度(像素/秒)
    private static int sFlingThreshold = 1000;

    public static float getMillisecondsPreInch() {
        return sMillisecondsPreInch;
    }

    public static void setMillisecondsPreInch(float millisecondsPreInch) {
        sMillisecondsPreInch = millisecondsPreInch;
    }

    public static int getFlingThreshold() {
        return sFlingThreshold;
    }

    public static void setFlingThreshold(int flingThreshold) {
        sFlingThreshold = flingThreshold;
    }
}
