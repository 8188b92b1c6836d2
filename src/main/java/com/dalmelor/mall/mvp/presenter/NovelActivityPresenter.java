/*
 * Ties a NovelActivityContract view to BasePresenter, adding no requests or state.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.mvp.contract.NovelActivityContract;

public class NovelActivityPresenter extends BasePresenter<NovelActivityContract.View> implements NovelActivityContract.Presenter {

}
