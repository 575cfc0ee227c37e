/*
 * Equality callback in which identical owners are equal. Otherwise both declarations must be
 * ContentTypeTwo and be judged equivalent by the shared ClassifierTypeChecker, which is given
 * strict and the first/second member pair.
 */
package com.bank

internal class TypeEqualityChecker2(
    private val first: MemberDescriptor,
    private val second: MemberDescriptor,
    private val strict: Boolean
) : TypeChecker.Equality {
    override fun areEqual(c1: AnnotationOwner, c2: AnnotationOwner): Boolean {
        val checker = ClassifierTypeChecker.instance
        if (c1 == c2) return true
        val declaration1 = c1.declaration()
        val declaration2 = c2.declaration()
        return declaration1 is ContentTypeTwo && declaration2 is ContentTypeTwo && checker.areEquivalent(declaration1, declaration2, strict, MemberPair(first, second))
    }
}
