/*
 * Single shared function that takes a ClassSerialDescriptorBuilder, does nothing, and returns
 * Unit.
 */
package com.bank

import kotlin.jvm.internal.Lambda
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

object UnitReceiverLambda : Lambda<Unit>(1), Function1<ClassSerialDescriptorBuilder, Unit> {

    override fun invoke(p1: ClassSerialDescriptorBuilder) = Unit

}
