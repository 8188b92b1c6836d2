package com.dalmelor.mall.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 版本更新: 用户确认更新后显示下载进度并开始下载, 强制更新("1")时对话框不可取消
 */
public class UpdateManager {

    private final Activity mActivity;

    public UpdateManager(Activity activity) {
        mActivity = activity;
    }

    /**
     * @param url           安装包地址
     * @param content       更新内容
     * @param isForceUpdate "1"为强制更新
     */
    public void showNoticeDialog(String url, String content, String isForceUpdate) {
        boolean force = "1".equals(isForceUpdate);

        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, mActivity.getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(mActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        final ProgressBar progressBar = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        layout.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        final TextView tvProgress = new TextView(mActivity);
        tvProgress.setText("0%");
        layout.addView(tvProgress);

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle("正在下载新版本")
                .setMessage(content)
                .setView(layout)
                .setCancelable(!force);
        if (!force) {
            builder.setNegativeButton("后台下载", null);
        }
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        AppDownloadManager downloadManager = new AppDownloadManager(mActivity);
        downloadManager.setUpdateListener(new AppDownloadManager.OnUpdateListener() {
            @Override
            public void update(int currentBytes, int totalBytes) {
                if (totalBytes <= 0) {
                    return;
                }
                int percent = (int) (currentBytes * 100L / totalBytes);
                progressBar.setProgress(percent);
                tvProgress.setText(percent + "%");
                if (percent >= 100 && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        downloadManager.downloadApk(url, mActivity.getApplicationInfo().loadLabel(mActivity.getPackageManager()).toString(), content);
    }
}
