/*
 * Turns a parameterized type into the list of its actual type arguments; for example, Map<String,
 * Int> gives [String, Int].
 */
package com.bank

import java.lang.reflect.ParameterizedType

object TypeArgumentsExtractor : (ParameterizedType) -> Any? {
    override fun invoke(p1: ParameterizedType): Any? {
        val classIds = ClassIdMapper.classIds
        return p1.actualTypeArguments.asList()
    }
}
