// Stand-in for the ByteDance novel SDK widget factory: the book store is a fragment with a TextView.
package com.bytedance.sdk.nov.api;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.DJXWidgetFragment;
import com.bytedance.sdk.djx.IDJXWidget;

public class NovWidgetFactory {

    // 书城首页
    public IDJXWidget createStoryHome() {
        final Fragment fragment = DJXWidgetFragment.newInstance("书城");
        return new IDJXWidget() {
            @Override
            public Fragment getFragment() {
                return fragment;
            }
        };
    }
}
