// Stand-in for the Douyin open SDK share-to-contacts request and result.
package com.bytedance.sdk.open.douyin;

import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.douyin.api.BaseResp;
import com.bytedance.sdk.open.douyin.model.ContactHtmlObject;

public class ShareToContact {

    public static class Request {
        // 分享网页
        public ContactHtmlObject htmlObject;
        // 分享图片
        public MediaContent mMediaContent;
    }

    public static class Response extends BaseResp {
    }
}
