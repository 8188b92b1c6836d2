/*
 * Keeps a single list of Kotlin function listeners and calls each of them, on the sending thread,
 * for every sent BusEvent. The list is copy-on-write, so listeners can be added or removed while
 * an event is being delivered.
 */
package com.dalmelor.mall.mvp.ui.dramafragment;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 应用内的简单事件总线: 发送的事件同步交给所有已注册的监听.
 * 监听以Kotlin函数保存, 注册与移除传入同一个函数对象即可配对
 */
public class Bus {

    private static final Bus INSTANCE = new Bus();

    private final CopyOnWriteArrayList<Function1<? super BusEvent, Unit>> mListeners = new CopyOnWriteArrayList<>();

    private Bus() {
    }

    public static Bus getInstance() {
        return INSTANCE;
    }

    public void addListener(Function1<? super BusEvent, Unit> listener) {
        // addIfAbsent compares by equals, so the same function object is never registered twice.
        mListeners.addIfAbsent(listener);
    }

    public void removeListener(Function1<? super BusEvent, Unit> listener) {
        mListeners.remove(listener);
    }

    public void sendEvent(BusEvent event) {
        // The loop runs over a snapshot of the list. If a listener throws, the listeners after it
        // do not receive the event.
        for (Function1<? super BusEvent, Unit> listener : mListeners) {
            listener.invoke(event);
        }
    }
}
