// Stand-in for the ByteDance short-drama SDK playback listener; the stand-in plays nothing, so it has no events.
package com.bytedance.sdk.djx.interfaces.listener;

public abstract class IDJXDramaListener {
}
