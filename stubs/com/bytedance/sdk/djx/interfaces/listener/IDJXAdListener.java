// Stand-in for the ByteDance short-drama SDK in-feed ad listener; the stand-in shows no ads, so it has no events.
package com.bytedance.sdk.djx.interfaces.listener;

public abstract class IDJXAdListener {
}
