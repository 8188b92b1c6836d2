/*
 * Sends profile changes to the server: updateInfo sends birthday, gender and nickname, and
 * updateImage uploads an image string. Each method builds a request bean from values read from the
 * view at call time, sends one request composed with RxUtils.rxBaseHelper(mView), and passes the
 * result or the failure message to a matching view callback. The two calls share no state and can
 * run in any order.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.ImageBean;
import com.dalmelor.mall.bean.UpdateUserInfo;
import com.dalmelor.mall.mvp.contract.UserInfoContract;
import com.dalmelor.mall.utils.RxUtils;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.View> implements UserInfoContract.Presenter {
    @Override
    public void updateInfo() {
        // Every field is set from the current view values, so empty or unchanged values are sent
        // as they are rather than left out.
        UpdateUserInfo updateUserInfo = new UpdateUserInfo();
        updateUserInfo.setBirthday(mView.getBirthday());
        // The view's getSex value fills the gender field directly, with no conversion here.
        updateUserInfo.setGender(mView.getSex());
        updateUserInfo.setNickName(mView.getNickName());
        getApiService().updateInfo(updateUserInfo).compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse< String >>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        mView.updateInfoSuccess(response.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<String> response) {
                        super.onFail(response);
                        mView.updateInfoFail(response.getMsg());
                    }
                });
    }

    @Override
    public void updateImage() {
        ImageBean imageBean = new ImageBean();
        // The image is sent as the string the view returns, stored in the bean's base64 field.
        imageBean.setBase64Url(mView.getImage());
        // This request goes through getApiService1() rather than getApiService(), so it uses a
        // different service accessor from updateInfo.
        getApiService1().updateImage(imageBean).compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse< String >>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        mView.updateImageSuccess(response.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<String> response) {
                        super.onFail(response);
                        mView.updateImageFail(response.getMsg());

                    }
                });
    }
}
