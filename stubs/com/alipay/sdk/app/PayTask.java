// Stand-in for the Alipay SDK PayTask: no payment is made; every payment answers 6001 (user cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static Map<String, String> sTestAnswer;

    public PayTask(Activity activity) {
    }

    /**
     * 同步返回支付结果（要在子线程调用）：resultStatus、result、memo。不支付，回答 6001 用户取消。
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        if (sTestAnswer != null) {
            return new HashMap<>(sTestAnswer);
        }
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "6001");
        answer.put("result", "");
        answer.put("memo", "用户取消");
        return answer;
    }

    /** 仅供测试：设定之后 payV2 的回答，null 恢复为 6001 用户取消 */
    public static void setTestAnswer(Map<String, String> answer) {
        sTestAnswer = answer;
    }
}
