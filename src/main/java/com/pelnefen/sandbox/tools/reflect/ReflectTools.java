/*
 * Looks up methods, constructors and fields of a class, choosing per call between native lookups
 * from the letorb library and, when NativeSupport.useNative() is false, calling Class's own lookup
 * methods through reflection on Class.class. Single-member finders turn every failure into
 * NoSuchMethodException or NoSuchFieldException, while the array finders return an empty array
 * instead. The native library is loaded once in the static initializer, before any finder can run,
 * and is64Bit is answered only by native code.
 */
package com.pelnefen.sandbox.tools.reflect;

import com.pelnefen.sandbox.tools.Logger;
import com.pelnefen.sandbox.tools.NativeSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectTools {

    static {
        try {
            System.loadLibrary("letorb");
        } catch (Throwable e) {
            Logger.error("failed to load restriction bypass lib");
        }
    }


    public static Method findDeclaredMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes)
            throws NoSuchMethodException {
        try {
            if (NativeSupport.useNative()) {
                return nativeGetDeclaredMethod(clazz, methodName, parameterTypes);
            } else {
                // The lookup is invoked with clazz as receiver; invoke's varargs here are the two
                // values name and parameterTypes, so the Class[] arrives whole as the second
                // argument.
                return (Method) Class.class.getMethod("getDeclaredMethod", new Class[]{String.class, Class[].class})
                        .invoke(clazz, methodName, parameterTypes);
            }

        } catch (Throwable ignore) {
            throw  new NoSuchMethodException("method " + methodName + " is not found");
        }
    }

    public static Method findMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes)
            throws NoSuchMethodException {

       try {
           if (NativeSupport.useNative()) {
               return nativeGetMethod(clazz, methodName, parameterTypes);
           } else {
               return (Method) Class.class.getMethod("getMethod", new Class[]{String.class, Class[].class})
                       .invoke(clazz, methodName, parameterTypes);
           }

        } catch (Throwable ignore) {
            throw  new NoSuchMethodException("method " + methodName + " is not found");
        }
    }

    public static Method[] findDeclaredMethods(Class<?> clazz) {
        try {
            if (NativeSupport.useNative()) {
                return nativeGetDeclaredMethods(clazz);
            }else {
                return (Method[]) Class.class.getMethod("getDeclaredMethods").invoke(clazz);
            }
        } catch (Throwable ignore) {
            // An empty array is returned on failure, so callers cannot tell a failed lookup from a
            // class that declares no methods.
            return new Method[]{};
        }
    }

    public static Constructor findDeclaredConstructor(Class<?> clazz, Class<?>... parameterTypes)
            throws  NoSuchMethodException {
        try {
            if (NativeSupport.useNative()) {
                return nativeGetDeclaredConstructor(clazz, parameterTypes);
            }else {
                // parameterTypes is wrapped in an Object[] because invoke's varargs would
                // otherwise spread it; for {String.class, int.class} invoke would see two
                // arguments where getDeclaredConstructor takes one Class[].
                return (Constructor) Class.class.getMethod("getDeclaredConstructor", new Class[]{Class[].class})
                        .invoke(clazz, new Object[]{parameterTypes});
            }
        }catch (Throwable ignore) {
            throw new NoSuchMethodException("constructor is not found");
        }
    }

    public static Field[] findDeclaredFields(Class<?> clazz) {
        try {
            if (NativeSupport.useNative()) {
                return nativeGetDeclaredFields(clazz);
            }else {
                return (Field[]) Class.class.getMethod("getDeclaredFields").invoke(clazz);
            }
        } catch (Throwable ignore) {
            return new Field[]{};
        }
    }

    public static Constructor[] findDeclaredConstructors(Class<?> clazz) {
        try {
            if (NativeSupport.useNative()) {
                return nativeGetDeclaredConstructors(clazz);
            }else {
                return (Constructor[]) Class.class.getMethod("getDeclaredConstructors").invoke(clazz);
            }
        } catch (Throwable ignore) {
            return new Constructor[]{};
        }
    }

    public static Field findDeclaredField(Class<?> clazz, String fieldName) throws NoSuchFieldException {
        try {
            if (NativeSupport.useNative()) {
                return nativeGetDeclaredField(clazz, fieldName);
            } else {
                return (Field) Class.class.getMethod("getDeclaredField", new Class[]{String.class})
                        .invoke(clazz, fieldName);
            }

        } catch (Throwable ignore) {
            throw new NoSuchFieldException("field " + fieldName + " is not found");
        }
    }

    /**
     * Returns true only for the eight boxed primitive types and Void; a primitive argument is
     * autoboxed before the call, so 5 is checked as Integer and gives true, while "5" and null
     * give false.
     */
    public static boolean isPrimitiveOrWrapper(Object object) {
        if (object == null) {
            return false;
        }
        Class clazz = object.getClass();
        return clazz == Integer.class || clazz == int.class
                || clazz == Boolean.class || clazz == boolean.class
                || clazz == Long.class || clazz == long.class
                || clazz == Float.class || clazz == float.class
                || clazz == Double.class || clazz == double.class
                || clazz == Short.class || clazz == short.class
                || clazz == Character.class || clazz == char.class
                || clazz == Byte.class || clazz == byte.class
                || clazz == Void.class || clazz == void.class;
    }

    /**
     * 当前使用的ART环境是否是64位的
     *
     * @return 如果是32返回false。
     */
    public static boolean is64Bit() {
        // Not wrapped in a try, so if the library failed to load, the UnsatisfiedLinkError reaches
        // the caller.
        return nativeIs64Bit();
    }

    private static native Method nativeGetDeclaredMethod(Object clazz, String name, Class<?>[] parameterTypes);

    private static native Method nativeGetMethod(Object clazz, String name, Class<?>[] parameterTypes);

    private static native Constructor nativeGetDeclaredConstructor(Object clazz, Class<?>[] parameterTypes);

    private static native Field nativeGetDeclaredField(Object clazz, String name);

    private static native Method[] nativeGetDeclaredMethods(Object clazz);

    private static native Constructor[] nativeGetDeclaredConstructors(Object clazz);

    private static native Field[] nativeGetDeclaredFields(Object clazz);

    private static native boolean nativeIs64Bit();
}
