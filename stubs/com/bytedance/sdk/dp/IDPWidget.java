// Stand-in for the ByteDance video-feed SDK widget: a fragment the host puts on screen.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    void destroy();
}
