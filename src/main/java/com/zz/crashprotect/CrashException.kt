/*
 * Wraps a caught throwable, records when it was wrapped, and decides whether the crash counts as
 * an app crash to be handled.
 */
package com.zz.crashprotect

/**
 * 崩溃异常
 */
class CrashException(cause: Throwable) : Exception(cause) {

    private val createTime = System.currentTimeMillis()

    /**
     * 分析崩溃
     */
    fun analysis(preException: CrashException?): Boolean {
        if (isSystemException()) {
            return false
        }
        if (preException == null) {
            return true
        }
        return createTime - preException.createTime >= 100
    }

    /**
     * 是否是系统异常
     */
    fun isSystemException():Boolean {
        // Only the top stack frame of the cause is checked. It counts as system when that class
        // has the boot loader (null) or the same loader as Exception. A missing cause or a class
        // that cannot be loaded gives false.
        var isSystem = false
        this.cause?.apply {
            val crashElement = this.stackTrace?.firstOrNull()
            crashElement?.apply {
                val clazz = runCatching { Class.forName(this.className) }.getOrNull() ?: return@apply
                val classLoader = clazz.classLoader
                if (classLoader == null || classLoader == Exception::class.java.classLoader) {
                    isSystem = true
                }
            }
        }
        return isSystem
    }
}
