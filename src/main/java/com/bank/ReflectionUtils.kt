/*
 * Wraps class lookup, method lookup and method invocation so that a missing class or method, or a
 * failed call, returns null instead of throwing.
 */
package com.bank

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

// Every lookup is shielded: it is skipped while this class is flagged as crashing,
// and any unexpected throwable is reported and turned into a null result.
object ReflectionUtils {
    @JvmStatic
    fun findClass(className: String): Class<*>? {
        if (CrashGuard.isCrashing(ReflectionUtils::class.java)) {
            return null
        }
        return try {
            // The inner catch maps a missing class to null without reporting it. Any other error,
            // such as a linkage or initializer error, reaches the outer catch and is reported.
            try {
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                null
            }
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(ReflectionUtils::class.java, e)
            null
        }
    }

    @JvmStatic
    fun findDeclaredMethod(clazz: Class<*>, methodName: String, vararg args: Class<*>): Method? {
        if (CrashGuard.isCrashing(ReflectionUtils::class.java)) {
            return null
        }
        return try {
            try {
                // getDeclaredMethod sees methods of any visibility declared on clazz itself, but
                // not inherited ones.
                clazz.getDeclaredMethod(methodName, *args)
            } catch (e: NoSuchMethodException) {
                null
            }
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(ReflectionUtils::class.java, e)
            null
        }
    }

    @JvmStatic
    fun findPublicMethod(clazz: Class<*>, methodName: String, vararg args: Class<*>): Method? {
        if (CrashGuard.isCrashing(ReflectionUtils::class.java)) {
            return null
        }
        return try {
            try {
                // getMethod, by contrast, finds only public methods, including inherited ones.
                clazz.getMethod(methodName, *args)
            } catch (e: NoSuchMethodException) {
                null
            }
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(ReflectionUtils::class.java, e)
            null
        }
    }

    @JvmStatic
    fun invokeMethod(clazz: Class<*>, receiver: Any?, method: Method, vararg args: Any?): Any? {
        if (CrashGuard.isCrashing(ReflectionUtils::class.java)) {
            return null
        }
        return try {
            // A null receiver is passed through as null, as a static call needs. A receiver that
            // is not an instance of clazz fails the cast and is reported.
            val target = receiver?.let { clazz.cast(it) }

            try {
                method.invoke(target, *args)
            } catch (e: IllegalAccessException) {
                null
            } catch (e: InvocationTargetException) {
                null
            }
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(ReflectionUtils::class.java, e)
            null
        }
    }
}
