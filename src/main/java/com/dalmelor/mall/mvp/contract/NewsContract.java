/*
 * Declares the video-setting, gold and active-main requests. Results arrive as a
 * GoldRushVo.GoldRushDto, a GetGoldVideo and an ActiveMainBean, each with a failure callback that
 * carries only a message, and getItemId is the View's only input.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.ActiveMainBean;
import com.dalmelor.mall.bean.GetGoldVideo;
import com.dalmelor.mall.bean.GoldRushVo;

public interface NewsContract {

    interface Presenter extends BaseContract.Presenter<View> {

        void getVideoSet();

        void getGold();

        void getActiveMain();
    }

    interface View extends BaseContract.View {

        void videoSuccess(GoldRushVo.GoldRushDto goldRushDto);

        void videoFail(String msg);

        void getGoldSuccess(GetGoldVideo goldVideo);

        void getGoldFail(String msg);

        String getItemId();

        void getActiveMainSuccess(ActiveMainBean activeMainBean);

        void getActiveMainFail(String msg);
    }
}
