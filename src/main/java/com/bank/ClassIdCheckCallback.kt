package com.bank

/**
 * Sets [found] when a visited annotation has the class id [ClassIdConstants.markerClassId].
 */
class ClassIdCheckCallback(val found: BooleanHolder) : ClassVisitor {
    /**
     * Nothing to finish when the visit ends; found stays as the annotations left it.
     */
    override fun visitEnd() {
    }

    override fun visitAnnotation(classId: ClassId, source: AnnotationSource): AnnotationVisitor? {
        if (classId == ClassIdConstants.markerClassId) {
            found.value = true
        }

        // Returning null asks for no visit of the annotation's arguments.
        return null
    }
}
