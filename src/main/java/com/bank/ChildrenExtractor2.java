/*
 * Lists a node's children by casting the node to CallableDescriptor and returning its target's
 * children; any other node type fails the cast.
 */
package com.bank;

public class ChildrenExtractor2 implements GraphSearch.ChildrenProvider {
    public static final ChildrenExtractor2 INSTANCE = new ChildrenExtractor2();

    @Override
    public final Iterable children(Object obj) {
        CallableDescriptor cd = (CallableDescriptor) obj;
        PropertyHandle<Object>[] properties = Descriptors.PROPERTIES;
        return (Iterable) cd.getTarget().getChildren();
    }
}
