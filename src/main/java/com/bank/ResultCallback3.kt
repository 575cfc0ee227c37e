/*
 * Receives notifications when a ClassDescriptor is added or removed.
 */
package com.bank

public interface ResultCallback<T>
{
    
    public abstract fun onAdded(descriptor: ClassDescriptor)
    
    public abstract fun onRemoved(descriptor: ClassDescriptor)
}
