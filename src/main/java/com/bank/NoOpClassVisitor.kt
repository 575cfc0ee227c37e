package com.bank

/**
 * Stateless singleton visitor that ignores every class addition and removal.
 */
object NoOpClassVisitor : ClassVisitor<ClassVisitData> {

    override fun onAdded(classDescriptor: ClassDescriptor) = Unit

    override fun onRemoved(classDescriptor: ClassDescriptor) = Unit
}
