/*
 * Caches serializers by class and type-argument list, computing each combination through compute
 * at most once per stored entry. Results, failures included, are kept, so resolve returns the same
 * Result on later calls.
 */
package com.bank

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass

internal class TypeCache2<T>(
    private val compute: (kType: KClass<Any>, types: List<TypeWrapper>) -> KSerializer<T>
) : I51<T> {

    private val cache = ConcurrentHashMap<Class<*>, ReceiverCache<T>>()

    override fun resolve(kType: KClass<Any>, types: ArrayList<TypeWrapper>): Result<KSerializer<T>> {
        val tCache = cache.getOrPut(kType.java) { ReceiverCache() }
        val key = types.map { TypeKey(it) }

        return tCache.serializers.getOrPut(key) {
            // A thrown exception becomes a failed Result that stays cached, so a failing
            // combination is not computed again.
            runCatching {
                compute(kType, types)
            }
        }
    }

}
