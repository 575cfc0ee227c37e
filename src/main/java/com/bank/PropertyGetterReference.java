/*
 * Property reference whose get() invokes its getter with an empty argument array; constructors
 * without a receiver pass NO_RECEIVER to the base.
 */
package com.bank;

public class PropertyGetterReference extends PropertyReferenceBase {
    public PropertyGetterReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    public PropertyGetterReference(Class owner, String name, String signature, int flags) {
        super(BaseCallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    public PropertyGetterReference(DeclarationContainer owner, String name, String signature) {
        // owner must be a JavaClassHolder for the cast to succeed; flags becomes 0 for a KClassRef
        // owner and 1 otherwise.
        super(BaseCallableReference.NO_RECEIVER, ((JavaClassHolder) owner).getJavaClass(), name, signature, !(owner instanceof KClassRef) ? 1 : 0);
    }

    @Override
    public Object get() {
        return getGetter().call(new Object[0]);
    }
}
