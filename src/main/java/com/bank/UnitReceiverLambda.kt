package com.bank

/**
 * Builder lambda that adds nothing, leaving the descriptor with no elements.
 */
object UnitReceiverLambda : LambdaBase(1), Function1<ClassSerialDescriptorBuilder, Unit> {

    override fun invoke(p1: ClassSerialDescriptorBuilder) = Unit

}
