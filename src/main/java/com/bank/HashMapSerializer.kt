/*
 * Serializes maps with kotlinx.serialization and decodes them into a HashMap, which serves both as
 * the builder and as the result.
 */
package com.bank

import java.util.HashMap
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

public final class HashMapSerializer<K, V>(kSerializer: KSerializer<K>, vSerializer: KSerializer<V>) : MapSerializer<K, V, Map<K, V>, HashMap<K, V>>(kSerializer, vSerializer) {

    override val descriptor: SerialDescriptor =
        HashMapDescriptor("kotlin.collections.HashMap", kSerializer.descriptor, vSerializer.descriptor)

    override fun builder(): HashMap<K, V> {
        return HashMap<K, V>()
    }

    override fun builderSize(builder: HashMap<K, V>): Int {
        return builder.size * 2
    }

    override fun builderPrepare(size: Int, builder: HashMap<K, V>) {
    }

    override fun entries(map: Map<K, V>): Iterator<Map.Entry<K, V>> {
        return map.entries.iterator()
    }

    override fun mapSize(map: Map<K, V>): Int {
        return map.size
    }

    /**
     * Copies the entries into a new HashMap, so later changes to the builder leave map untouched.
     */
    override fun toBuilder(map: Map<K, V>): HashMap<K, V> {
        return HashMap<K, V>(map)
    }

    /**
     * No copy is made: the builder object itself is the decoded map.
     */
    override fun toResult(builder: HashMap<K, V>): HashMap<K, V> {
        return builder
    }

}
