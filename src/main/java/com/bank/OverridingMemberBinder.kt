/*
 * A base class for binders: bind stores the overridden descriptors on the member by default, and
 * subclasses must supply onMember.
 */
package com.bank

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor

abstract class OverridingMemberBinder {
    open fun bind(member: CallableMemberDescriptor, overridden: Collection<CallableMemberDescriptor>) {
        member.setOverriddenDescriptors(overridden)
    }

    abstract fun onMember(member: CallableMemberDescriptor)
}
