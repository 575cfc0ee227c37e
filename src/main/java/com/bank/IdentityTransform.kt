/*
 * Function object that returns each given descriptor itself, unchanged.
 */
package com.bank

object IdentityTransform : (MemberDescriptor) -> MemberDescriptor {
    override fun invoke(descriptor: MemberDescriptor): MemberDescriptor =
        descriptor
}
