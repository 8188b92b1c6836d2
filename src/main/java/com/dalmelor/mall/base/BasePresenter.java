/*
 * Holds the view only between attachView and detachView, so mView is null outside that window,
 * which async callbacks have to allow for. Also exposes the normal and upload API instances and
 * string lookup through the application.
 */
package com.dalmelor.mall.base;

import androidx.annotation.StringRes;

import com.dalmelor.mall.http.ApiService;
import com.dalmelor.mall.http.RetrofitClient;

public class BasePresenter<V extends BaseContract.View> implements BaseContract.Presenter<V> {
    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    protected ApiService getApiService() {
        return RetrofitClient.getApiService();
    }

    //上传(图片等大请求体)用的接口实例, 超时更长
    protected ApiService getApiService1() {
        return RetrofitClient.getUploadApiService();
    }

    protected String getString(@StringRes int resId) {
        return App.getInstance().getString(resId);
    }
}
