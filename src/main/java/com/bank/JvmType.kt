/*
 * Models JVM types as primitive, array of another JvmType, or object named by internal name, with
 * shared constants for the eight primitives; the private constructor keeps subclasses to these
 * nested ones.
 */
package com.bank

abstract class JvmType private constructor() {
    /**
     * primitiveType is nullable, so an instance may carry no enum value, though every companion
     * constant sets one.
     */
    internal class PrimitiveType(val primitiveType: DataTypeEnum?) : JvmType()
    internal class ArrayType(val elementType: JvmType) : JvmType()
    internal class ObjectType(val internalName: String) : JvmType()

    companion object {
        internal val BOOLEAN = PrimitiveType(DataTypeEnum.BOOLEAN)
        internal val CHAR = PrimitiveType(
            DataTypeEnum.CHAR
        )
        internal val BYTE = PrimitiveType(DataTypeEnum.BYTE)
        internal val SHORT = PrimitiveType(
            DataTypeEnum.SHORT
        )
        internal val INT = PrimitiveType(DataTypeEnum.INT)
        internal val FLOAT = PrimitiveType(
            DataTypeEnum.FLOAT
        )
        internal val LONG = PrimitiveType(DataTypeEnum.LONG)
        internal val DOUBLE = PrimitiveType(
            DataTypeEnum.DOUBLE
        )
    }

    /**
     * Final, so no subclass can change how a type prints; JvmTypeFormatter decides the text.
     */
    final override fun toString() = JvmTypeFormatter.format(this)
}
