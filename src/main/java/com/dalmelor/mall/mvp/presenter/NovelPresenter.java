/*
 * Ties a NovelContract view to BasePresenter with no members of its own.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.mvp.contract.NovelContract;

public class NovelPresenter extends BasePresenter<NovelContract.View> implements NovelContract.Presenter{
}
