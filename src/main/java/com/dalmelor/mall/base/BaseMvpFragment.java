/*
 * Gives fragments the same presenter and binding lifecycle as the activity base, tied to fragment
 * callbacks. The context from onAttach is kept for toasts. The presenter lives from onCreate to
 * onDestroy. Bindings are made for each new view in onCreateView and dropped in onDestroyView.
 * Loading and logout handling are empty defaults that subclasses may override.
 */
package com.dalmelor.mall.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * MVP Fragment 基类: Presenter 在 onCreate 创建并绑定, 布局在 onCreateView 加载并绑定视图,
 * 视图创建后调用 initView / initData.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment implements BaseContract.View {
    protected final String TAG = getClass().getSimpleName();
    protected P mPresenter;
    protected Context mContext;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the presenter is created in onCreate and not with the view, it outlives view
        // recreation, for example while the fragment sits on the back stack.
        mPresenter = createPresenter();
        mPresenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    @Override
    public void showToast(String msg) {
        // mContext is null before onAttach, so a toast requested then is silently dropped.
        if (!TextUtils.isEmpty(msg) && mContext != null) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading(String msg, boolean cancelable) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLogoutView() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Clearing the field lets onDestroy skip a second unbind once the view is already
            // gone.
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        // Bindings are normally released in onDestroyView already; this unbind runs only if that
        // did not happen.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
