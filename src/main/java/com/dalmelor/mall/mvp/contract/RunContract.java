/*
 * Step-counting contract for a run screen. The View supplies the active, ad number, item id, step
 * count and error text as Strings. It receives a typed bean or list for each step, gold, level and
 * default request, plus String results for video gold, step saving and error reporting. The
 * Presenter declares nine actions with no arguments.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.GetGoldVideo;
import com.dalmelor.mall.bean.NullBean;
import com.dalmelor.mall.bean.StepBean;
import com.dalmelor.mall.bean.StepDefeat;
import com.dalmelor.mall.bean.StepGold;
import com.dalmelor.mall.bean.StepLevelBean;

import java.util.List;

public interface RunContract {
    interface View extends BaseContract.View {
        /**
         * Steps and step levels arrive as lists, while gold and default results each arrive as a
         * single bean.
         */
        void getStepSuccess(List<StepBean> stepBean);
        void getStepFail(String msg);
        void getStepGoldSuccess(StepGold stepGold);
        void getStepGoldFail(String msg);
        void getStepLevelSuccess(List<StepLevelBean> stepLevelBean);
        void getStepLevelFail(String msg);
        void getGoldSuccess(GetGoldVideo goldVideo);
        void getGoldFail(String msg);
        void getStepDefaultSuccess(StepDefeat stepDefeat);
        void getStepDefaultFail(String msg);
        void getcollectFail(String msg);
        /**
         * The collect outcome on success carries only a NullBean, so it gives no payload to read.
         */
        void getcollectSuccess(NullBean nullBean);
        void getErrorSuccess(String msg);
        void getErrorFail(String msg);
        String getActive();
        String getadNo();
        String getItemId();
        /**
         * Step count is exposed as a String rather than a number.
         */
        String getStepNum();
        String getErrorMessage();
        /**
         * This is distinct from getErrorSuccess and getErrorFail: it takes no message at all.
         */
        void getError();
        void getVideoGoldSuccess(String videoGold);
        void getVideoGoldFail(String msg);
        void saveStepSuccess(String msg);
        void saveStepFail(String msg);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void getStep();
        void getStepGold();
        void getStepLevel();
        void getGold();
        void getStepDefeat();
        void collectAction();
        void saveStep();
        void errorMessage();
        void getVideoGold();
    }
}
