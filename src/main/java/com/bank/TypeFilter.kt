package com.bank

/**
 * Predicate that accepts only descriptors that are MemberDescriptor instances.
 */
val TYPE_FILTER: (Descriptor2) -> Boolean = { it is MemberDescriptor }
