/*
 * Serializes kotlin.Pair through KeyValueSerializer: getKey and getValue read first and second,
 * and create rebuilds the pair. The descriptor is a class named kotlin.Pair whose elements come
 * from PairDescriptorLambda.
 */
package com.bank

import kotlinx.serialization.KSerializer

class PairSerializer<K, V>(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>
) : KeyValueSerializer<K, V>(keySerializer, valueSerializer) {

    override val descriptor: TypeDescriptor = SerialDescriptors.buildClassSerialDescriptor(
        "kotlin.Pair",
        emptyArray(),
        PairDescriptorLambda(keySerializer, valueSerializer)
    )

    override fun getKey(pair: Any?): Any? {
        return (pair as Pair<*, *>).first
    }

    override fun getValue(pair: Any?): Any? {
        return (pair as Pair<*, *>).second
    }

    override fun create(key: Any?, value: Any?): Any {
        return Pair(key, value)
    }
}
