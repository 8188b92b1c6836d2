package com.zz.crashprotect

import kotlin.collections.first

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
        var isSystem = false
        this.cause?.apply {
            val crashElement = this.stackTrace?.first()
            crashElement?.apply {
                val clazz = Class.forName(this.className)
                val classLoader = clazz.classLoader
                // A null loader, or the same loader as Exception, marks the top frame as a
                // platform class.
                if (classLoader == null || classLoader == Exception::class.java.classLoader) {
                    isSystem = true
                }
            }
        }
        return isSystem
    }
}
