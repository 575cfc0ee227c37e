/*
 * Decides whether two descriptors stand for the same declaration. areEquivalent picks a rule by
 * descriptor kind, and for members it compares names, expect flags and containers, then checks
 * overridability in both directions. Containers are compared by areEquivalentContainers, which
 * calls back into areEquivalent, while containers that are callables go to a caller-supplied
 * callback instead.
 */
package com.bank

object OverridingUtil {
    // Follows fake overrides back to the single declaration whose source is returned
    fun findOriginalDescriptor(descriptor: MemberDescriptor): SourceElement? {
        var current: MemberDescriptor? = descriptor
        // A descriptor that is not a callable, or is not a fake override, ends the walk at once
        // and its own source is returned.
        while (current is CallableDescriptor && current.kind === CallableDescriptor.Kind.FAKE_OVERRIDE) {
            current =
                current.overriddenDescriptors.firstOrNull()
                    ?: return null
        }

        // Current is never null here, because the loop either assigns a non-null descriptor or
        // returns early.
        return current!!.source
    }

    /**
     * Checks run in a fixed order: class descriptors compare type constructors, ContentTypeTwo
     * values go to areEquivalentCallables, members get the full check, ComponentProvider compares
     * routers, and anything else falls back to equals.
     */
    fun areEquivalent(
        a: Descriptor2?,
        b: Descriptor2?,
        allowCopiesFromTheSameDeclaration: Boolean,
        checkOriginals: Boolean,
    ): Boolean {
        if (a is ClassDescriptor4 && b is ClassDescriptor4) {
            return a.typeConstructor == b.typeConstructor
        }

        if (a is ContentTypeTwo && b is ContentTypeTwo) {
            return areEquivalentCallables(
                a, b, allowCopiesFromTheSameDeclaration,
                { _, _ -> false },
            )
        }
        if (a is MemberDescriptor && b is MemberDescriptor) {
            val first: MemberDescriptor = a
            val second: MemberDescriptor = b
            val kotlinTypeRefiner: KotlinTypeRefiner = KotlinTypeRefiner.Default
            // Equal members pass at once, so the local and container checks below only reject
            // members that are not the same object.
            if (first == second) return true
            if (first.name != second.name) return false
            if (checkOriginals) {
                if (first is ExpectActualMember) {
                    if (second is ExpectActualMember) {
                        if (first.isExpect != second.isExpect) return false
                    }
                }
            }

            // Members in the same container count as different unless copies are allowed and both
            // lead to the same original source; with copies disallowed, two such members are
            // always rejected here.
            if (first.containingDeclaration == second.containingDeclaration && (!allowCopiesFromTheSameDeclaration || findOriginalDescriptor(first) != findOriginalDescriptor(
                    second
                ))
            ) {
                return false
            }
            // Local declarations never match once they differ.
            if (DescriptorHelpers.isLocal(first) || DescriptorHelpers.isLocal(second)) return false
            if (!areEquivalentContainers(
                    first, second, { _, _ -> false },
                    allowCopiesFromTheSameDeclaration
                )
            ) return false

            val propertyType: Property =
                Property(first, second, allowCopiesFromTheSameDeclaration)
            val overridingChecker = DescriptorUtils(propertyType, kotlinTypeRefiner, KotlinTypePreparator.Default)
            // Equivalence needs OVERRIDABLE both ways: when only first can override second, the
            // result is false.
            return overridingChecker.isOverridableBy(
                first,
                second,
                null,
                true
            ).result === DescriptorUtils.OverrideInfo.Result.OVERRIDABLE &&
                    overridingChecker.isOverridableBy(
                        second,
                        first,
                        null,
                        true
                    ).result === DescriptorUtils.OverrideInfo.Result.OVERRIDABLE
        }
        return if (a is ComponentProvider && b is ComponentProvider) a.router == b.router else a == b
    }

    /**
     * Equal values match; values with the same container but not equal do not; otherwise the
     * containers must match and the indexes must be equal.
     */
    fun areEquivalentCallables(
        a: ContentTypeTwo,
        b: ContentTypeTwo,
        allowCopiesFromTheSameDeclaration: Boolean,
        equivalentCallables: (Descriptor2, Descriptor2) -> Boolean
    ): Boolean {
        if (a == b) {
            return true
        }
        if (a.containingDeclaration == b.containingDeclaration) {
            return false
        }

        return if (!areEquivalentContainers(
                a,
                b,
                equivalentCallables,
                allowCopiesFromTheSameDeclaration
            )
        ) false else a.index == b.index
    }

    fun areEquivalentContainers(
        a: Descriptor2,
        b: Descriptor2,
        equivalentCallables: (Descriptor2, Descriptor2) -> Boolean,
        allowCopiesFromTheSameDeclaration: Boolean,
    ): Boolean {
        val p = a.containingDeclaration
        val q = b.containingDeclaration

        // If either side is a callable, the callback alone decides; otherwise the containers are
        // compared again with checkOriginals set to true.
        return if (p is CallableDescriptor || q is CallableDescriptor) {
            equivalentCallables(p, q)
        } else {
            areEquivalent(p, q, allowCopiesFromTheSameDeclaration, true)
        }
    }
}
