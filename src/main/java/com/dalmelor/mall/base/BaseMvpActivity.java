/*
 * Subclasses supply the layout, the presenter and the view setup, and must implement showLoading,
 * hideLoading and showLogoutView themselves. The base keeps the presenter attached from onCreate
 * until onDestroy, where it detaches it and releases the view bindings. showToast drops null or
 * empty messages.
 */
package com.dalmelor.mall.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * MVP 页面基类: 设置布局, 绑定 ButterKnife 生成的 _ViewBinding, 创建并绑定 Presenter,
 * 再依次调用 initToolbar / initView / initData.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity implements BaseContract.View {
    protected final String TAG = getClass().getSimpleName();
    protected P mPresenter;
    protected Context mContext;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        // Binding has to follow setContentView, because the bound views are looked up in the
        // layout that was just set.
        mUnbinder = ButterKnife.bind(this);
        // The presenter is attached before initView and initData run, so both may already call
        // into it. createPresenter must not return null, or attachView throws.
        mPresenter = createPresenter();
        mPresenter.attachView(this);
        initToolbar();
        initView(savedInstanceState);
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    //状态栏/标题栏设置, 子类按需覆盖
    protected void initToolbar() {
    }

    //输入框内容(去掉首尾空格)
    protected String getXString(TextView textView) {
        return textView.getText().toString().trim();
    }

    @Override
    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching clears the presenter's reference to this activity, so the presenter no longer
        // holds a destroyed page.
        mPresenter.detachView();
        mUnbinder.unbind();
    }
}
