package com.bank

abstract class OverridingMemberBinder {
    /**
     * Default binding just stores the overridden members; subclasses may override to add more.
     */
    open fun bind(member: OverridableMember, overridden: Collection<OverridableMember>) {
        member.setOverriddenDescriptors(overridden)
    }

    abstract fun onMember(member: OverridableMember)
}
