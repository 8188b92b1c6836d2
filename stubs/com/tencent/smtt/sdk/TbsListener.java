// Stand-in for the X5 (Tencent TBS) kernel download listener; the stand-in downloads no kernel, so it is never called.
package com.tencent.smtt.sdk;

public interface TbsListener {

    void onDownloadFinish(int i);

    void onInstallFinish(int i);

    void onDownloadProgress(int i);
}
