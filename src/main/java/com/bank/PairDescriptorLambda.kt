/*
 * Adds the two elements of a pair descriptor, first and then second, using the key and value
 * serializers' descriptors.
 */
package com.bank

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class PairDescriptorLambda(
    private val keySerializer: KSerializer<*>,
    private val valueSerializer: KSerializer<*>
) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        builder.element("first", keySerializer.descriptor)
        builder.element("second", valueSerializer.descriptor)
    }
}
