/*
 * Every outcome is reported through the BaseContract.View given to the constructor. Subclasses
 * implement onSuccess and may override onFail, whose default shows the logout view for code 2 and
 * otherwise does nothing.
 */
package com.dalmelor.mall.base;

import android.util.Log;

import com.dalmelor.mall.R;

import java.net.SocketTimeoutException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 接口回调: code 0 走 onSuccess, 其余走 onFail; 网络或解析异常走 onError.
 */
public abstract class BaseObserver<T extends BaseResponse<?>> implements Observer<T> {
    private static final String TAG = "BaseObserver";
    //成功
    private static final int CODE_SUCCESS = 0;
    //未登录或登录失效
    private static final int CODE_NOT_LOGIN = 2;

    protected BaseContract.View view;

    public BaseObserver(BaseContract.View view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T response) {
        // Only code 0 counts as success; code 2, for example, goes to onFail and from there to the
        // logout view.
        if (response.getCode() == CODE_SUCCESS) {
            onSuccess(response);
        } else {
            onFail(response);
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "request error", e);
        // A timeout shows the localized time-out string; every other error, a parse failure
        // included, shows one fixed network failure message.
        if (e instanceof SocketTimeoutException) {
            view.showToast(App.getInstance().getString(R.string.http_error_time_out));
        } else {
            view.showToast("网络链接失败");
        }
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T response);

    protected void onFail(T response) {
        if (response.getCode() == CODE_NOT_LOGIN) {
            view.showLogoutView();
        }
    }
}
