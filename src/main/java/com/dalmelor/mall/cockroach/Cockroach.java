/*
 * Installs one process-wide default uncaught-exception handler that forwards each crash to the
 * static ExceptionHandler. When the crash happened on the main thread, it keeps that thread alive
 * by running Looper.loop again inside a catch-all loop. install must run before crashes can be
 * caught, and later calls only swap the handler. Every path null-checks the shared handler, so
 * with none set the callbacks do nothing while safe mode still loops.
 */
package com.dalmelor.mall.cockroach;

import android.content.Context;
import android.os.Looper;

/**
 * 拦截未捕获的异常, 使应用不崩溃退出.
 * 子线程的异常交给ExceptionHandler后该线程结束; 主线程第一次崩溃时进入安全模式,
 * 在主线程上重新开始消息循环, 此后主线程的异常都在循环里被拦截, 界面继续响应.
 */
public final class Cockroach {

    /**
     * Read by every path at crash time, so whichever handler install set last receives all later
     * callbacks.
     */
    private static ExceptionHandler sExceptionHandler;
    /**
     * Checked and set only inside synchronized install, so the default handler is registered at
     * most once per process.
     */
    private static boolean sInstalled = false;

    private Cockroach() {
    }

    /**
     * 可重复调用, 以最后一次传入的handler为准
     */
    public static synchronized void install(Context context, ExceptionHandler exceptionHandler) {
        // Assigned before the installed check, so a repeat call still replaces the handler the
        // registered callback reads.
        sExceptionHandler = exceptionHandler;
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                if (sExceptionHandler != null) {
                    sExceptionHandler.uncaughtExceptionHappened(t, e);
                }
                if (t == Looper.getMainLooper().getThread()) {
                    //主线程已退出原来的消息循环, 在这里接着循环
                    isChoreographerException(e);
                    // Checks the crash that leads into safe mode too, so its black-screen hint is
                    // not lost before looping starts.
                    safeMode();
                }
            }
        });
    }

    private static void safeMode() {
        if (sExceptionHandler != null) {
            sExceptionHandler.enterSafeMode();
        }
        // Looper.loop normally never returns. When a message throws, control lands in the catch
        // and the while restarts the loop, so this method never returns and the main thread keeps
        // serving messages inside it.
        while (true) {
            try {
                Looper.loop();
            } catch (Throwable e) {
                isChoreographerException(e);
                if (sExceptionHandler != null) {
                    sExceptionHandler.bandageExceptionHappened(e);
                }
            }
        }
    }

    /**
     * 异常发生在界面绘制(Choreographer.doFrame)或Activity生命周期回调(Instrumentation.callActivityOn...)中时, 提示可能黑屏
     */
    private static void isChoreographerException(Throwable e) {
        if (sExceptionHandler == null) {
            return;
        }
        // Stops at the first matching frame, so mayBeBlackScreen fires at most once per exception,
        // and never for an empty stack.
        for (StackTraceElement element : e.getStackTrace()) {
            String className = element.getClassName();
            String methodName = element.getMethodName();
            if (("android.view.Choreographer".equals(className) && "doFrame".equals(methodName))
                    || ("android.app.Instrumentation".equals(className) && methodName.startsWith("callActivityOn"))) {
                sExceptionHandler.mayBeBlackScreen(e);
                return;
            }
        }
    }
}
