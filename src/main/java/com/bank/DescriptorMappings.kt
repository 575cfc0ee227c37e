/*
 * Maps nullable visibility and override kinds onto their DescriptorVisibilities and
 * CallableDescriptor.Kind counterparts, one case per value.
 */
package com.bank

/**
 * A null or any unlisted visibility falls back to PRIVATE, so the result is never null.
 */
fun Descriptor.toDescriptorVisibility(visibility: VisibilityKind?) =
    when (visibility) {
        VisibilityKind.PUBLIC -> DescriptorVisibilities.PUBLIC
        VisibilityKind.INTERNAL -> DescriptorVisibilities.INTERNAL
        VisibilityKind.PROTECTED -> DescriptorVisibilities.PROTECTED
        VisibilityKind.PRIVATE -> DescriptorVisibilities.PRIVATE
        VisibilityKind.PRIVATE_TO_THIS -> DescriptorVisibilities.PRIVATE_TO_THIS
        VisibilityKind.LOCAL -> DescriptorVisibilities.LOCAL
        else -> DescriptorVisibilities.PRIVATE
    }

/**
 * A null or unlisted kind is treated the same as an explicit DECLARATION.
 */
fun Descriptor.toCallableKind(kind: OverrideKind?) =
    when (kind) {
        OverrideKind.DECLARATION -> CallableDescriptor.Kind.DECLARATION
        OverrideKind.FAKE_OVERRIDE -> CallableDescriptor.Kind.FAKE_OVERRIDE
        OverrideKind.DELEGATION -> CallableDescriptor.Kind.DELEGATION
        OverrideKind.SYNTHESIZED -> CallableDescriptor.Kind.SYNTHESIZED
        else -> CallableDescriptor.Kind.DECLARATION
    }
