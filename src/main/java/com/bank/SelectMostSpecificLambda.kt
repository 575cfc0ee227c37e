/*
 * Identity function over callable member descriptors: invoke returns the member it is given.
 */
package com.bank

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor

object SelectMostSpecificLambda : (CallableMemberDescriptor) -> CallableMemberDescriptor {
    override fun invoke(member: CallableMemberDescriptor): CallableMemberDescriptor {
        return member
    }
}
