/*
 * Binds MoreGameContract.View to BasePresenter and adds no requests or state of its own.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.mvp.contract.MoreGameContract;

public class MoreGamePresenter extends BasePresenter<MoreGameContract.View> implements MoreGameContract.Presenter{
}
