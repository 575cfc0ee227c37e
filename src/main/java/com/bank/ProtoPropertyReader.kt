/*
 * Builds a JVM property descriptor from a protobuf property, returning null when the property
 * carries no signature extension. When readField is set, the field signature takes precedence.
 * Otherwise, a synthetic method is used only if it is requested and flagged.
 */
package com.bank

object ProtoPropertyReader {
    fun readProperty(
        proto: ProtoProperty,
        nameResolver: StringResourceProvider,
        typeTable: TypeTable,
        readField: Boolean = false,
        readSyntheticMethod: Boolean = false,
        resolveOverridden: Boolean = true
    ): JvmPropertyDescriptor? {
        val propertySignature = proto.getExtensionOrNull(JvmProtoBuf.propertySignature) ?: return null
        if (readField) {
            // resolveOverridden only affects this field lookup.
            val field = JvmProtoBufUtil.getFieldSignature(proto, nameResolver, typeTable, resolveOverridden) ?: return null
            return JvmPropertyDescriptor.fromFieldSignature(field)
        }
        // Flag bit 2 marks a signature that carries a synthetic method
        if (readSyntheticMethod && (propertySignature.flags and 2) == 2) {
            return JvmPropertyDescriptor.fromSyntheticMethod(nameResolver, propertySignature.syntheticMethod)
        }
        // Without readField, an unrequested or unflagged synthetic method leaves nothing to
        // return.
        return null
    }
}
