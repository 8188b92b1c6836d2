/*
 * Attaches ProductListContract.View to the base presenter and defines no requests or state of its
 * own.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.mvp.contract.ProductListContract;

public class ProductListePresenter extends BasePresenter<ProductListContract.View> implements ProductListContract.Presenter {

}
