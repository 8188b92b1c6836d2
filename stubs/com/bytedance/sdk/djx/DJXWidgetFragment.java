// Stand-in for the ByteDance short-drama SDK widget page: a TextView with the page's title.
package com.bytedance.sdk.djx;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class DJXWidgetFragment extends Fragment {
    private static final String KEY_TITLE = "title";
    // 页面展示后通知宿主的监听
    private Runnable onShown;

    public static DJXWidgetFragment newInstance(String title) {
        DJXWidgetFragment fragment = new DJXWidgetFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    void setOnShown(Runnable onShown) {
        this.onShown = onShown;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(inflater.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(requireArguments().getString(KEY_TITLE));
        return textView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (onShown != null) {
            onShown.run();
        }
    }
}
