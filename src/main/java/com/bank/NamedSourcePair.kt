/*
 * Passes its name and its key and value descriptors straight to KeyValueDescriptor.
 */
package com.bank

public final class NamedSourcePair(name: String, keyDescriptor: TypeDescriptor, valueDescriptor: TypeDescriptor) : KeyValueDescriptor(name, keyDescriptor, valueDescriptor)
