/*
 * Tracks one object id while its value is still unknown. Forward references that need it are
 * queued as PendingReference entries, and resolve records the value and replays each queued entry
 * with it.
 */
package com.bank;

import com.fasterxml.jackson.databind.deser.UnresolvedForwardReference;

import java.io.IOException;
import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.LinkedList;

public final class ReferenceResolver {
    public final IY0.a reference;

    /**
     * Not set by the constructor; it must be assigned before resolve, which calls it first.
     */
    public PY0 context;

    public Object resolvedValue;

    public LinkedList<PendingReference> pendingReferences;

    public ReferenceResolver(IY0.a aVar) {
        this.reference = aVar;
    }

    public final void addPendingReference(PendingReference pendingReference) {
        if (this.pendingReferences == null) {
            this.pendingReferences = new LinkedList<>();
        }
        this.pendingReferences.add(pendingReference);
    }

    public final void resolve(Object obj) throws IOException {
        this.context.d(this.reference, obj);
        this.resolvedValue = obj;
        Object obj2 = this.reference.d;
        AbstractCollection abstractCollection = this.pendingReferences;
        if (abstractCollection != null) {
            Iterator it = abstractCollection.iterator();
            // The field is cleared before the callbacks run, so a reference added during replay
            // lands in a new list instead of the one being iterated, and each queued entry runs
            // once.
            this.pendingReferences = null;
            while (it.hasNext()) {
                ((PendingReference) it.next()).resolve(obj2, obj);
            }
        }
    }

    @Override
    public final String toString() {
        return String.valueOf(this.reference);
    }

    /**
     * resolve gets the reference's d value first and the resolved object second.
     */
    public static abstract class PendingReference {
        public final UnresolvedForwardReference forwardReference;

        public final Class<?> targetType;

        public PendingReference(UnresolvedForwardReference forwardReference, Class<?> targetType) {
            this.forwardReference = forwardReference;
            this.targetType = targetType;
        }

        public PendingReference(UnresolvedForwardReference forwardReference, sx0 javaType) {
            this.forwardReference = forwardReference;
            this.targetType = javaType.a;
        }

        public abstract void resolve(Object obj, Object obj2) throws IOException;
    }
}
