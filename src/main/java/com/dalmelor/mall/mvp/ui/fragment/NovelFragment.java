/*
 * Shows the fragment_novel layout with a NovelPresenter created through the base class hook. Its
 * only logic is a flag that drops to false the first time onHiddenChanged reports the fragment
 * visible.
 */
package com.dalmelor.mall.mvp.ui.fragment;

import android.os.Bundle;

import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpFragment;
import com.dalmelor.mall.mvp.contract.NovelContract;
import com.dalmelor.mall.mvp.presenter.NovelPresenter;

public class NovelFragment extends BaseMvpFragment<NovelPresenter> implements NovelContract.View{


    /**
     * True until the fragment is first made visible through onHiddenChanged; it never returns to
     * true.
     */
    private  boolean is_frist = true;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_novel;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView(Bundle savedInstanceState) {


    }

    @Override
    protected NovelPresenter createPresenter() {
        return new NovelPresenter();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden&&is_frist){
            is_frist = false;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
