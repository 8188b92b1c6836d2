/*
 * Profile-edit contract: the View supplies nickname, sex, birthday and head photo as Strings plus
 * an image File, and receives messages for the info update and the image update.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;

import java.io.File;

public interface UserInfoContract {
    interface View extends BaseContract.View {
        String getNickName();
        String getSex();
        String getBirthday();
        String getHeadPhoto();
        /**
         * This is the only getter not returning a String; the image is handed over as a
         * java.io.File.
         */
        File getImage();
        void updateInfoSuccess(String msg);
        void updateInfoFail(String msg);
        void updateImageSuccess(String msg);
        void updateImageFail(String msg);
    }

    interface Presenter extends BaseContract.Presenter<UserInfoContract.View> {
        void updateInfo();
        void updateImage();
    }
}
