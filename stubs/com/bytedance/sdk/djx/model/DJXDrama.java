// Stand-in for the ByteDance short-drama SDK drama model: id and title.
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    public String title;
}
