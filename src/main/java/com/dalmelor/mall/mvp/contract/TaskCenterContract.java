/*
 * Task-center contract: task data, goods, integral tasks and gold tasks. Every failure carries a
 * message and an int code, and getError takes nothing. The View supplies type, size, score, page
 * and game number as Strings.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.GoodsBean;
import com.dalmelor.mall.bean.TaskBean;

public interface TaskCenterContract {
    interface View extends BaseContract.View {
        void getTaskSuccess(TaskBean taskBean);
        void getTaskFail(String msg,int code);
        void geGoodsSuccess(GoodsBean goodsBean);
        void getGoodsFail(String msg,int code);
        /**
         * Both the integral and gold successes deliver a String point number.
         */
        void getIntegralSuccess(String pointNo);
        void getIntegralFail(String msg,int code);
        void getGoldSuccess(String pointNo);
        void getGoldFail(String msg,int code);
        String getType();
        /**
         * Size, score, page and game number are numeric-looking values exposed as Strings.
         */
        String getSize();
        String getScore();
        String getCurrent();
        String getGameNum();
        void getError();
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void getTaskDate();
        void getIntegralTask();
        void getIntegralGameTask();
        void getGoldTask();
        void getGoods();
    }
}
