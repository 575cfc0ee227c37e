/*
 * A class descriptor whose inner-classes scope is always the empty member scope.
 */
package com.bank

internal class DefaultClassDescriptor(
  containingDescriptor: ClassDescriptor2,
  fqName: FqName,
) : ClassDescriptorBase(containingDescriptor, fqName) {
  override val unsubstitutedInnerClassesScope: MemberScope
    get() = MemberScope.Empty
}
