/*
 * Declares the video-setting, gold and error-report requests. The View receives video data as a
 * GoldRushVo.GoldRushDto and gold as a GetGoldVideo, and it supplies getItemId and
 * getErrorMessage. Every failure carries only a message.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.GetGoldVideo;
import com.dalmelor.mall.bean.GoldRushVo;

public interface MoreNewsContract {

    interface Presenter extends BaseContract.Presenter<View> {

        void getVideoSet();

        void getGold();

        void errorMessage();
    }

    interface View extends BaseContract.View {

        void videoSuccess(GoldRushVo.GoldRushDto goldRushDto);

        void videoFail(String msg);

        void getGoldSuccess(GetGoldVideo goldVideo);

        void getGoldFail(String msg);

        void getErrorSuccess(String msg);

        void getErrorFail(String msg);

        String getItemId();

        String getErrorMessage();
    }
}
