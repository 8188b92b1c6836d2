package com.dalmelor.mall.base;

/**
 * 各页面契约的基础: View 由 Activity/Fragment 实现, Presenter 由 BasePresenter 实现.
 */
public interface BaseContract {
    interface View {
        void showToast(String msg);

        void showLoading(String msg, boolean cancelable);

        void hideLoading();

        //登录失效(code 2)时由 BaseObserver 调用
        void showLogoutView();
    }

    interface Presenter<V extends View> {
        void attachView(V view);

        void detachView();
    }
}
