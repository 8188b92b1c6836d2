/*
 * Supplies one Advertise implementation per ad platform, each through its own getter.
 */
package com.dalmelor.mall.utils.AdHelper;

public interface AdvertiseFactory {

    Advertise getAdvertiseChuan();

    Advertise getAdvertiseYou();

    Advertise getAdvertiseKuai();

    Advertise getAdvertiseBai();

    Advertise getAdvertiseMeng();
}
