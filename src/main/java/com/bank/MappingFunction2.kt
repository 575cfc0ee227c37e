/*
 * A single function object that branches on caseIndex. Case 0 builds a placeholder descriptor for
 * an unresolved class request. Any other index declares a signature on a ColumnBuilder. captured
 * holds what each case needs and is cast on every call.
 */
package com.bank

import kotlin.Unit

class MappingFunction2(private val captured: Any, private val caseIndex: Int): ( Any )->Any? {
    override operator fun invoke(p1: Any): Any {
        when (caseIndex) {
            0 -> {
                p1 as ClassRequest
                val classId = p1.classId
                if (classId.isLocal) {
                    throw UnsupportedOperationException("Unresolved local class: $classId")
                }
                val outerClassId = classId.outerClassId
                // A nested class gets its outer class as owner, looked up with the remaining
                // counts after dropping the first; a top-level class is owned by its package from
                // classCache.
                val owner: ClassDescriptor = (if (outerClassId != null) (captured as ClassDescriptorFactory).findClassDescriptor(
                    outerClassId,
                    p1.typeParametersCount.drop(1)
                ) else (captured as ClassDescriptorFactory).classCache.invoke(
                    classId.packageFqName
                )) as ClassDescriptor
                val isInner = classId.isNestedClass
                return NotFoundClassDescriptor(
                    (captured as ClassDescriptorFactory).storageManager,
                    owner,
                    classId.shortClassName,
                    isInner,
                    p1.typeParametersCount.firstOrNull() ?: 0
                )
            }

            else -> {
                p1 as ColumnBuilder
                val type = captured as String
                // Declares two parameters and a return value, all of the type named by the
                // captured string.
                p1.parameter(type, QualifierPresets.PARAMETER)
                p1.parameter(type, QualifierPresets.PARAMETER)
                p1.returns(type, QualifierPresets.RETURN)
                return Unit
            }
        }
    }
}
