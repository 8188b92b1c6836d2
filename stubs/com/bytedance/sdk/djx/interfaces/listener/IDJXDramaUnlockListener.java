// Stand-in for the ByteDance short-drama SDK episode-unlock listener; the stand-in has no locked episodes, so it has no events.
package com.bytedance.sdk.djx.interfaces.listener;

public abstract class IDJXDramaUnlockListener {
}
