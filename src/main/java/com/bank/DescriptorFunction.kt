/*
 * Implements a one-argument function whose behaviour value2 selects. With 0 it tests whether a
 * declared callable member belongs to a class that the classMapper of the BuiltInsCustomizer held
 * in value treats as a mutable collection. With any other value it adds three parameters, all of
 * the type string held in value, and a BOOLEAN return to a function signature builder.
 */
package com.bank

import org.jetbrains.kotlin.descriptors.CallableMemberDescriptor
import org.jetbrains.kotlin.descriptors.ClassDescriptor

class DescriptorFunction(val value: Any?, val value2: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (value2) {
            0 -> {
                val descriptor = p1 as CallableMemberDescriptor
                val result: Boolean
                if (descriptor.kind == CallableMemberDescriptor.Kind.DECLARATION) {
                    val classMapper = (value as BuiltInsCustomizer).classMapper
                    val containingDeclaration = descriptor.containingDeclaration as ClassDescriptor
                    result = classMapper.isMutableCollection(containingDeclaration)
                } else {
                    // Any kind other than DECLARATION yields false without casting value or the
                    // containing declaration.
                    result = false
                }

                return result

            }

            else -> {
                val builder = p1 as SignatureBuilder.ClassBuilder.FunctionBuilder
                val type = value as String
                builder.parameter(type, TypeQualifierDefaults.defaultQualifiers)
                builder.parameter(type, TypeQualifierDefaults.defaultQualifiers)
                builder.parameter(type, TypeQualifierDefaults.defaultQualifiers)
                builder.returns(DataTypeEnum.BOOLEAN)
                return Unit

            }
        }
    }
}
