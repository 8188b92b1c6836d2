/*
 * Declares getWith, getEarning and getEarnRed. The first two both deliver an EarningBean and the
 * third an EarnRedBean. The View exposes getPageNo, getTime and getPlatform as String inputs, plus
 * an argument-less getError.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.EarnRedBean;
import com.dalmelor.mall.bean.EarningBean;

public interface MyEarningContract {

    interface Presenter extends BaseContract.Presenter<View> {

        void getWith();

        void getEarning();

        void getEarnRed();
    }

    interface View extends BaseContract.View {

        String getPageNo();

        String getTime();

        String getPlatform();

        void getWithSuccess(EarningBean earningBean);

        void getWithFail(String msg);

        void getEarningSuccess(EarningBean earningBean);

        void getEarningFail(String msg);

        void getEarnRedSuccess(EarnRedBean earnRedBean);

        void getEarnRedFail(String msg);

        void getError();
    }
}
