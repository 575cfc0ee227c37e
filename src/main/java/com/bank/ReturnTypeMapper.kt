/*
 * Maps a reflected method's declared return class through mapType, so it can be used as a function
 * value.
 */
package com.bank

import java.lang.reflect.Method

object ReturnTypeMapper : (Method) -> Any? {
    override fun invoke(method: Method): Any? {
        val returnType = method.returnType
        return mapType(returnType)
    }
}
