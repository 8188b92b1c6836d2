package com.dalmelor.mall.utils;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * 加载中对话框: 同一时间只显示一个, 由dismissProgressDialog关闭
 */
public class DialogUtil {

    private static final String TAG = "DialogUtil_progress";

    //最近一次显示的对话框及其FragmentManager; 提交后尚未添加时也能被关闭
    private static ProgressDialogFragment sShowing;
    private static FragmentManager sShowingFm;

    /**
     * 显示默认文字("加载中...")的进度对话框, 不可取消
     */
    public static void showDefaulteMessageProgressDialog(FragmentActivity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment existing = fm.findFragmentByTag(TAG);
        if ((existing instanceof ProgressDialogFragment && !((ProgressDialogFragment) existing).dismissRequested)
                || (sShowing != null && sShowingFm == fm && !sShowing.dismissRequested)) {
            return;
        }
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        dialog.setCancelable(false);
        sShowing = dialog;
        sShowingFm = fm;
        fm.beginTransaction().add(dialog, TAG).commitAllowingStateLoss();
    }

    public static void dismissProgressDialog(FragmentManager fragmentManager) {
        if (sShowing != null && sShowingFm == fragmentManager) {
            sShowing.requestDismiss();
            sShowing = null;
            sShowingFm = null;
        }
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        if (fragment instanceof ProgressDialogFragment) {
            ((ProgressDialogFragment) fragment).requestDismiss();
        }
    }

    public static class ProgressDialogFragment extends DialogFragment {

        boolean dismissRequested;

        void requestDismiss() {
            dismissRequested = true;
            if (isAdded()) {
                dismissAllowingStateLoss();
            }
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            int padding = dp(16);
            LinearLayout layout = new LinearLayout(requireContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(padding, padding, padding, padding);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xCC000000);
            bg.setCornerRadius(dp(8));
            layout.setBackground(bg);

            ProgressBar progressBar = new ProgressBar(requireContext());
            layout.addView(progressBar, new LinearLayout.LayoutParams(dp(40), dp(40)));

            TextView textView = new TextView(requireContext());
            textView.setText("加载中...");
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = dp(8);
            layout.addView(textView, lp);
            return layout;
        }

        @Override
        public void onStart() {
            super.onStart();
            //关闭请求早于添加完成时, 显示后立即关闭
            if (dismissRequested) {
                dismissAllowingStateLoss();
            }
        }

        private int dp(int value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
        }
    }
}
