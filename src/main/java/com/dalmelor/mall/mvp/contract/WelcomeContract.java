/*
 * Pairs an empty view interface with a presenter typed to it, adding nothing to the shared base
 * contract.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;

public interface WelcomeContract {

    //View
    interface View extends BaseContract.View {}

    //Presenter
    interface Presenter extends BaseContract.Presenter<WelcomeContract.View> {}
}
