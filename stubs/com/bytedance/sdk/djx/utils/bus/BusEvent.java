// Stand-in for the ByteDance short-drama SDK event base class.
package com.bytedance.sdk.djx.utils.bus;

public class BusEvent {
}
