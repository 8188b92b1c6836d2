// Stand-in for the ByteDance video-feed SDK grid listener.
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

public interface IDPGridListener {
    void onDPRequestStart(Map<String, Object> map);

    void onDPRefreshFinish();

    void onDPRequestSuccess(List<Map<String, Object>> list);

    void onDPRequestFail(int code, String msg, Map<String, Object> map);

    void onDPClientShow(Map<String, Object> map);

    void onDPClickAvatar(Map<String, Object> map);

    void onDPClickComment(Map<String, Object> map);

    void onDPClickAuthorName(Map<String, Object> map);

    void onDPClickLike(boolean isLike, Map<String, Object> map);

    void onDPVideoCompletion(Map<String, Object> map);

    void onDPVideoPlay(Map<String, Object> map);

    void onDPVideoPause(Map<String, Object> map);

    void onDPVideoContinue(Map<String, Object> map);

    void onDPVideoOver(Map<String, Object> map);

    void onDPGridItemClick(Map<String, Object> map);

    void onDPReportResult(boolean success, Map<String, Object> map);
}
