/*
 * Renders JVM-style method signatures from function descriptors. renderMethodSignature writes an
 * optional name, then the mapped types of the extension receiver and the value parameters in
 * parentheses, then an optional return type. It maps each type through mapToJvmType.
 * getJvmDeclarationName rejects descriptors it cannot name, then passes the containing class and
 * the full rendering to JvmSignatureBuilder. Flags 3 gives the full rendering, with both the name
 * and the return type.
 */
package com.bank

object JvmSignatureUtils {

    @JvmStatic
    fun renderMethodSignature(
        descriptor: FunctionDescriptor,
        flags: Int
    ): String {
        // Bit 1 appends the return type, bit 2 prefixes the method name
        val includeReturnType = (flags and 1) != 0
        val includeName = (flags and 2) != 0
        return buildString {
            if (includeName) {
                // Constructors are named <init>, and with bit 1 they get return type V, so flags 3
                // on a constructor gives <init>(...)V.
                val name = if (descriptor is ConstructorDescriptor) {
                    "<init>"
                } else {
                    descriptor.name.asString()
                }

                append(name)
            }

            append("(")

            // The extension receiver is emitted as the first parameter, ahead of the declared
            // value parameters.
            descriptor.extensionReceiverParameter?.let { receiverParameter ->
                append(mapToJvmType(receiverParameter.type))
            }

            for (valueParameter in descriptor.valueParameters) {
                append(mapToJvmType(valueParameter.type))
            }

            append(")")

            if (includeReturnType) {
                if (descriptor is ConstructorDescriptor) {
                    append("V")
                } else {
                    val returnType = descriptor.returnType!!

                    if (BuiltIns.isTypeOf(returnType, BuiltInsFqNames.FQ_NAMES.unit)) {
                        // Non-null Unit maps to V, but a nullable Unit, or the Unit return of an
                        // accessor, is rendered as the mapped type instead.
                        if (!TypeNullability.isNullable(returnType) && descriptor !is AccessorDescriptor) {
                            append("V")
                        } else {
                            append(mapToJvmType(descriptor.returnType!!))
                        }
                    } else {
                        append(mapToJvmType(descriptor.returnType!!))
                    }
                }
            }
        }
    }

    @JvmStatic
    fun getJvmDeclarationName(descriptor: MemberDescriptor): String? {
        val builder = JvmSignatureBuilder

        if (DescriptorFilters.isExcluded(descriptor)) {
            return null
        }

        // Returns null for members not held directly by a ClassDescriptor4, or whose class has a
        // special name.
        val containingClass = descriptor.containingDeclaration as? ClassDescriptor4 ?: return null
        if (containingClass.name.isSpecial) return null

        val original = descriptor.original as? FunctionDescriptorImpl ?: return null

        return builder.buildSignature(containingClass, renderMethodSignature(original, 3))
    }

    @JvmStatic
    fun mapToJvmType(type: KotlinTypeBase): JvmType {
        val callback = TypeMappingDefaults.DEFAULT_CALLBACK
        val asmType = TypeMapper.mapType(type, JvmTypeFactory, ToggleSettings.DEFAULT, NoOpClassVisitor, callback)
        return asmType as JvmType
    }
}
