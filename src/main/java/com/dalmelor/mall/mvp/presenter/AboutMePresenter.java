/*
 * Presenter bound to the about-me contract that adds nothing beyond BasePresenter's behaviour.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.mvp.contract.AboutMeContract;

public class AboutMePresenter extends BasePresenter<AboutMeContract.View> implements AboutMeContract.Presenter {

}
