// Stand-in for Tencent GDT's negative-feedback (complaint) listener.
package com.qq.e.comm.listeners;

public interface NegativeFeedbackListener {
    void onComplainSuccess();
}
