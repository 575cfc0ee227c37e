/*
 * Supplies a fixed serialization descriptor of object kind, under the serial name kotlin.Unit, as
 * a no-argument function.
 */
package com.bank

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

class DescriptorProvider(private val serializer: SingletonSerializer<Any>) : () -> SerialDescriptor {

	@OptIn(InternalSerializationApi::class)
	override fun invoke(): SerialDescriptor {
		// This builder needs the internal-API opt-in, and its block adds no elements, so the
		// descriptor has none.
		return buildSerialDescriptor("kotlin.Unit", StructureKind.OBJECT) {
			serializer.descriptor
		}
	}
}
