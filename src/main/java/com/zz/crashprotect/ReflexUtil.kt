/*
 * Reflection helpers that reach declared fields and methods by calling Class's own getDeclared*
 * methods through reflection, plus a shallow field copy. Lookup failures are printed, and the
 * helpers return null or an empty array instead of throwing.
 */
package com.zz.crashprotect

import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier

object ReflexUtil {

    /**
     * 获取属性
     */
     internal fun getField(clazz: Class<*>, fieldName: String): Field? {
        var field: Field? = null
        try {
            val m = Class::class.java.getDeclaredMethod(
                "getDeclaredField",
                String::class.java
            )
            m.isAccessible = true
            field = m.invoke(clazz, fieldName) as Field
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        return field
    }

    /**
     * 获取方法
     */
     internal fun getMethod(clazz: Class<*>, methodName: String, vararg params: Class<*>): Method? {
        var method: Method? = null
        try {
            val m = Class::class.java.getDeclaredMethod(
                "getDeclaredMethod",
                String::class.java,
                params::class.java
            )
            m.isAccessible = true
            method = m.invoke(clazz, methodName, params) as Method
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        return method
    }

    /**
     * 获取所有属性
     */
    private fun getFields(clazz: Class<*>): Array<Field> {
        try {
            val m = Class::class.java.getDeclaredMethod("getDeclaredFields")
            m.isAccessible = true
            return m.invoke(clazz) as Array<Field>
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        return arrayOf()
    }

    /**
     * 属性拷贝
     */
     @Throws(IllegalAccessException::class)
     internal fun <T : Any> copyTo(fromObj: T, toObj: T) {
        val fields = getFields(fromObj::class.java)
        for (field in fields) {
            if (Modifier.isStatic(field.modifiers)) continue
            field.isAccessible = true
            field.set(toObj, field.get(fromObj))
        }
    }
}
