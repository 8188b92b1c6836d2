/*
 * Ties the Webold view to the base presenter and adds no requests of its own.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.mvp.contract.WeboldContract;

public class WeboldPresenter extends BasePresenter<WeboldContract.View> implements WeboldContract.Presenter {
}
