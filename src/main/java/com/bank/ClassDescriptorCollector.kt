/*
 * Walks a member scope recursively and adds every resolved class descriptor that has the given
 * base class among its direct supertypes to a set the caller owns, keeping insertion order.
 */
package com.bank

import java.util.LinkedHashSet

object ClassDescriptorCollector : BaseCardSection() {

    // Adds to [set] every class of [scope] that lists [baseClass] among its supertypes,
    // descending into inner classes when [includeNested] is set.
    @JvmStatic
    fun collectNestedClasses(
        baseClass: ClassDescriptor?,
        set: LinkedHashSet<ClassDescriptor>,
        scope: MemberScope,
        includeNested: Boolean
    ) {
        // Candidates flagged by needsLookup are resolved again by name through the scope; a
        // ContentTypeOne yields its class descriptor, and anything else is skipped.
        for (candidate in DescriptorFilters.contributedDescriptors(scope, ProductFlagConstants.classifierFilter, 2)) {
            if (candidate is ClassDescriptor) {
                var descriptor: ClassDescriptor? = candidate
                if (candidate.needsLookup()) {
                    val classifier = scope.findClassifier(candidate.name, LookupLocation.WHEN_GET_ALL_DESCRIPTORS)
                    descriptor = when (classifier) {
                        is ClassDescriptor -> classifier
                        is ContentTypeOne -> classifier.classDescriptor()
                        else -> null
                    }
                }

                if (descriptor == null) {
                    continue
                }

                // The check only runs once a candidate resolves, so an empty scope returns without
                // error even when baseClass is null.
                if (baseClass == null) {
                    ErrorLogger.throwNullArgument(27)
                    throw NullPointerException()
                }

                // Stops at the first matching supertype; the set also ignores a descriptor that is
                // already in it.
                for (supertype in descriptor.typeInfo().supertypes()) {
                    if (ErrorLogger.typeMatches(supertype, baseClass.classifier())) {
                        set.add(descriptor)
                        break
                    }
                }

                // Recursion runs whether or not this class matched, so subclasses nested inside
                // classes that did not match are still found.
                if (includeNested) {
                    collectNestedClasses(baseClass, set, descriptor.unsubstitutedInnerClassesScope, includeNested)
                }
            }
        }
    }

}
