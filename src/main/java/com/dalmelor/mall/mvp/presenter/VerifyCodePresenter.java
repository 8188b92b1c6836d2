/*
 * Ties the verify-code view to the base presenter and adds no requests of its own.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.mvp.contract.VerifyCodeContract;

public class VerifyCodePresenter extends BasePresenter<VerifyCodeContract.View> implements VerifyCodeContract.Presenter {

}
