/*
 * Builds serial descriptors. Both functions reject a blank serial name, run the caller's action on
 * a fresh ClassSerialDescriptorBuilder, and wrap that builder with its element count and the type
 * parameters as a list. buildClassSerialDescriptor always uses ViewStateFirst.instance as the
 * kind. buildSerialDescriptor refuses that kind, so class descriptors must come from the first
 * function.
 */
package com.bank

import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

object SerialDescriptors {
	@JvmStatic
	fun buildClassSerialDescriptor(serialName: String, typeParameters: Array<TypeDescriptor>, builderAction: (ClassSerialDescriptorBuilder) -> Unit): ClassSerialDescriptor {
		if (StringChecks.isBlank(serialName)) {
			throw IllegalArgumentException("Blank serial names are prohibited")
		}
		val te = ClassSerialDescriptorBuilder(serialName)
		builderAction(te)
		// The element count is read after builderAction runs, so elements added inside the action
		// are counted. For example, an action adding two elements gives a size of 2.
		return ClassSerialDescriptor(serialName, ViewStateFirst.instance, te.elementNames.size, ArrayJoiner.toList(typeParameters), te)
	}

	@JvmStatic
	fun buildSerialDescriptor(serialName: String, kind: SerialKind, typeParameters: Array<TypeDescriptor>, builder: (ClassSerialDescriptorBuilder) -> Unit): ClassSerialDescriptor {
		if (StringChecks.isBlank(serialName)) {
			throw IllegalArgumentException("Blank serial names are prohibited")
		} else if (kind == ViewStateFirst.instance) {
			throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
		}
		val te = ClassSerialDescriptorBuilder(serialName)
		builder(te)
		return ClassSerialDescriptor(serialName, kind, te.elementNames.size, ArrayJoiner.toList(typeParameters), te)
	}
}
