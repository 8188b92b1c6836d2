// Stand-in for the ByteDance video-feed SDK draw-feed listener.
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

public interface IDPDrawListener {
    void onDPClickAuthorName(Map<String, Object> map);

    void onDPClickAvatar(Map<String, Object> map);

    void onDPClickComment(Map<String, Object> map);

    void onDPClickLike(boolean isLike, Map<String, Object> map);

    void onDPClose();

    void onDPPageChange(int position);

    void onDPPageChange(int position, Map<String, Object> map);

    void onDPRefreshFinish();

    void onDPReportResult(boolean success);

    void onDPReportResult(boolean success, Map<String, Object> map);

    void onDPRequestFail(int code, String msg, Map<String, Object> map);

    void onDPRequestStart(Map<String, Object> map);

    void onDPRequestSuccess(List<Map<String, Object>> list);

    void onDPVideoCompletion(Map<String, Object> map);

    void onDPVideoContinue(Map<String, Object> map);

    void onDPVideoOver(Map<String, Object> map);

    void onDPVideoPause(Map<String, Object> map);

    void onDPVideoPlay(Map<String, Object> map);
}
