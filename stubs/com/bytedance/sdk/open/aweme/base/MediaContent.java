// Stand-in for the Douyin open SDK shared media content.
package com.bytedance.sdk.open.aweme.base;

public class MediaContent {
    public ImageObject mMediaObject;
}
