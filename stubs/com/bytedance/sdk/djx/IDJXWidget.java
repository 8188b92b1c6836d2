// Stand-in for the ByteDance short-drama SDK widget: a fragment the host puts on screen.
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();
}
