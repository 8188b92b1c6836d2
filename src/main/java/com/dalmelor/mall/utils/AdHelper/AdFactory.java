/*
 * Returns a new Advertise implementation on every call, one method per provider class. Nothing is
 * cached, so each caller gets its own listener field and ad state.
 */
package com.dalmelor.mall.utils.AdHelper;

public class AdFactory implements AdvertiseFactory {
    @Override
    public Advertise getAdvertiseChuan() {
        return new AdChuan();
    }

    @Override
    public Advertise getAdvertiseYou() {
        return new AdYou();
    }

    @Override
    public Advertise getAdvertiseBai() {
        return new AdBai();
    }

    @Override
    public Advertise getAdvertiseKuai() {
        return new AdKuai();
    }

    @Override
    public Advertise getAdvertiseMeng() {
        return new AdMeng();
    }
}
