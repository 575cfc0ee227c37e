/*
 * Function object that wraps the given Java class in a new ClassInfo on every call.
 */
package com.bank

object ClassWrapper : (Class<*>) -> ClassInfo {
    override fun invoke(jClass: Class<*>): ClassInfo {
        val x = ReflectionCaches.classCache
        return ClassInfo(jClass)
    }
}
