/*
 * Visitor contracts for reading a class's annotations. A ClassVisitor hands a MemberVisitor each
 * annotation with its source, and that visit may return an AnnotationVisitor for the arguments.
 * Named arguments arrive as constants, enum entries, raw values, nested annotations or arrays.
 * Array elements come unnamed through a ValueVisitor, and each visitor ends with visitEnd.
 */
package com.bank

interface ClassVisitor {
    val descriptor: ClassKindHolder

    fun acceptVisitor(visitor: MemberVisitor)

    fun visitAnnotations(collector: MemberAnnotationCollector)

    fun getLocation(): String

    fun getOwner(): ClassId

    interface MemberVisitor {
        fun visitAnnotation(classId: ClassId, source: AnnotationSource): AnnotationVisitor?

        fun visitEnd()
    }

    interface AnnotationVisitor {
        /**
         * Nested annotations return their own AnnotationVisitor, so argument trees are walked
         * recursively.
         */
        fun visitAnnotation(classId: ClassId, name: Name?): AnnotationVisitor?

        fun visitArray(name: Name?): ValueVisitor?

        fun visitConstant(name: Name?, constant: ConstantValue<*>)

        fun visitEnd()

        fun visitEnumEntry(name: Name?, enumClassId: ClassId, enumEntryName: Name)

        fun visitValue(name: Name?, value: Any?)
    }

    interface ValueVisitor {
        fun visitAnnotation(classId: ClassId): AnnotationVisitor?

        fun visitConstant(constant: ConstantValue<*>)

        fun visitEnd()

        fun visitEnumEntry(enumClassId: ClassId, enumEntryName: Name)

        fun visitValue(value: Any?)
    }

}
