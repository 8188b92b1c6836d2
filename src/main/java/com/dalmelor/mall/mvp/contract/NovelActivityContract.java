/*
 * Empty Presenter and View types, bound together only through BaseContract.Presenter<View>.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;

public interface NovelActivityContract {

    interface Presenter extends BaseContract.Presenter<View> {

    }

    interface View extends BaseContract.View {

    }
}
