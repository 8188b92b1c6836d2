/*
 * Binds PayContract.View to the base presenter and adds no requests of its own.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.mvp.contract.PayContract;

public class PayPresenter extends BasePresenter<PayContract.View> implements PayContract.Presenter {

}
