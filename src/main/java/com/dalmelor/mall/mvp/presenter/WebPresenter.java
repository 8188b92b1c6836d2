/*
 * Ties the web view to the base presenter and adds no requests of its own.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.mvp.contract.WebContract;

public class WebPresenter extends BasePresenter<WebContract.View> implements WebContract.Presenter {

}
