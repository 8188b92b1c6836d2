package com.dalmelor.mall.utils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * 第二个进度对话框的关闭入口, 按自己的tag查找, 与DialogUtil的互不影响
 */
public class DialogUtilTwo {

    private static final String TAG = "DialogUtilTwo_progress";

    public static void dismissProgressDialog(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }
}
