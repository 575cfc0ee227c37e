/*
 * Supplies the children of a graph node for GraphWalker. The node is cast to CallableDescriptor,
 * its overridden descriptors become the children, and an empty collection is returned instead of
 * null.
 */
package com.bank;

import java.util.Collection;

public final class ChildrenExtractor implements GraphWalker.ChildrenProvider {
    public final boolean unwrap;

    public ChildrenExtractor(boolean unwrap) {
        this.unwrap = unwrap;
    }

    @Override
    public Iterable getChildren(Object o) {
        CallableDescriptor callableDescriptor = (CallableDescriptor) o;
        // With unwrap set, getOriginal() is asked for first, so the children come from the
        // original descriptor.
        CallableDescriptor callableDescriptorUnwrapIfNeeded =
                this.unwrap ? (callableDescriptor != null ? callableDescriptor.getOriginal() : null)
                        : callableDescriptor;
        if (callableDescriptorUnwrapIfNeeded != null) {
            Collection collectionSafeDescriptor = callableDescriptorUnwrapIfNeeded.getOverriddenDescriptors();
            if (collectionSafeDescriptor != null) {
                return collectionSafeDescriptor;
            }
        }
        return EmptyCollection.INSTANCE;
    }
}
