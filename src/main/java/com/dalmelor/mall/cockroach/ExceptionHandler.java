/*
 * Abstract callback base that Cockroach drives through final package-private entry points, each
 * delegating to a protected hook that a subclass implements. Only the uncaught and bandage paths
 * record the trace. enterSafeMode and mayBeBlackScreen just forward.
 */
package com.dalmelor.mall.cockroach;

import android.text.TextUtils;
import android.util.Log;

import com.dalmelor.mall.base.App;
import com.dalmelor.mall.utils.XUtils;

/**
 * Cockroach捕获到异常时的回调. 每个异常先记入App.errors, 并把本次运行的全部异常堆栈
 * 存到"errorMethoh", 下次启动时由MainActivity上报, 上报成功后两处一并清空
 */
public abstract class ExceptionHandler {

    /**
     * 未捕获的异常(任意线程)
     */
    final void uncaughtExceptionHappened(Thread thread, Throwable throwable) {
        // Recording comes before the hook, so the trace is saved even if the subclass hook throws.
        record(throwable);
        onUncaughtExceptionHappened(thread, throwable);
    }

    /**
     * 主线程消息循环中被兜住的异常, 应用继续运行
     */
    final void bandageExceptionHappened(Throwable throwable) {
        record(throwable);
        onBandageExceptionHappened(throwable);
    }

    final void enterSafeMode() {
        onEnterSafeMode();
    }

    final void mayBeBlackScreen(Throwable e) {
        onMayBeBlackScreen(e);
    }

    private static void record(Throwable throwable) {
        // Locking on App.errors keeps the add and the join of the whole list together across
        // crashing threads. The saved value is every trace so far, joined by newlines, not just
        // this one.
        synchronized (App.errors) {
            App.errors.add(Log.getStackTraceString(throwable));
            XUtils.setSP("errorMethoh", TextUtils.join("\n", App.errors));
        }
    }

    /**
     * 子线程或(进入安全模式前的)主线程未捕获的异常
     */
    protected abstract void onUncaughtExceptionHappened(Thread thread, Throwable throwable);

    /**
     * 安全模式下主线程抛出、已被拦截的异常
     */
    protected abstract void onBandageExceptionHappened(Throwable throwable);

    /**
     * 主线程第一次崩溃后进入安全模式: 主线程继续处理消息, 后续异常都被拦截
     */
    protected abstract void onEnterSafeMode();

    /**
     * 异常发生在Activity生命周期或界面绘制中, 页面可能黑屏或显示不全
     */
    protected abstract void onMayBeBlackScreen(Throwable e);
}
