/*
 * Holds a class-literal constant and resolves it to a KClass type against a module. The constant
 * is either a local class given by its type or a named class given by ClassId and array depth. The
 * sealed KClassValueType keeps these two cases apart, and each case compares by its single field.
 * resolve picks the case and uses the result as the only type argument of KClass.
 */
package com.bank

class ClassIdValue : ValueWrapper<ClassIdValue.KClassValueType> {
    sealed class KClassValueType {
        class LocalClassType(val type: KotlinTypeBase) : KClassValueType() {
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is LocalClassType) {
                    return false
                }
                if (this.type != other.type) {
                    return false
                }
                return true
            }

            override fun hashCode(): Int = this.type.hashCode()

            override fun toString(): String = "LocalClass(type=" + this.type + ')'
        }

        class NormalClassType(val value: ClassLiteral) : KClassValueType() {
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is NormalClassType) {
                    return false
                }
                if (this.value != other.value) {
                    return false
                }
                return true
            }

            override fun hashCode(): Int = this.value.hashCode()

            override fun toString(): String = "NormalClass(value=" + this.value + ')'
        }
    }

    constructor(value: ClassLiteral) : super(KClassValueType.NormalClassType(value))

    /**
     * Builds the literal from the id and depth. With depth 0 the array loop in resolve does not
     * run, so the class's own default type is used.
     */
    constructor(classId: ClassId, arrayDimensions: Int) : this(ClassLiteral(classId, arrayDimensions))

    constructor(value: KClassValueType) : super(value)

    override fun resolve(module: ClassDescriptor2): KotlinTypeBase {
        val emptyTypeAttributes = TypeAttributes.empty
        val module2 = module.getStaticScope()
        val kClassDescriptor = module2.getKClass(BuiltInNames.FqNames.kClass.toSafeName())
        // A local class contributes its stored type unchanged. Only a named class needs a lookup
        // in the module.
        val abstractSimpleTypeInitializeSuperTypes = when (val kClassValueType = this.value) {
            is KClassValueType.LocalClassType -> kClassValueType.type
            is KClassValueType.NormalClassType -> {
                val literal = kClassValueType.value
                val classId = literal.classId
                val classDescriptor = ClassResolver.findClass(module, classId)
                val arrayDimensions = literal.arrayDimensions
                // An unknown class id becomes an error type tagged
                // UNRESOLVED_KCLASS_CONSTANT_VALUE, with the id and depth as text, instead of
                // throwing.
                if (classDescriptor == null) {
                    ErrorScopeProvider.createErrorType(
                        ErrorKind.UNRESOLVED_KCLASS_CONSTANT_VALUE,
                        classId.toString(),
                        arrayDimensions.toString()
                    )
                } else {
                    var abstractSimpleTypeInitializeSuperTypes2 = KoinResolver.toAbstractSimpleType(classDescriptor.getDefaultType())
                    // Each dimension wraps the type once more with getArrayType. For example,
                    // depth 2 on class C yields the array type of the array type of C.
                    for (i in 0 until arrayDimensions) {
                        abstractSimpleTypeInitializeSuperTypes2 = module.getStaticScope().getArrayType(abstractSimpleTypeInitializeSuperTypes2)
                    }
                    abstractSimpleTypeInitializeSuperTypes2
                }
            }
        }
        // The result is KClass with the resolved type as its only argument, built with empty type
        // attributes.
        return ObjectFactory.createKotlinType(
            emptyTypeAttributes,
            kClassDescriptor,
            CommentMapper.listOfSingle(TypeArgument(abstractSimpleTypeInitializeSuperTypes))
        )
    }

    companion object
}
