/*
 * Contract for anything that exposes a ClassDescriptor2 through its descriptor property.
 */
package com.bank

public interface ClassDescriptorProvider {
  public val descriptor: ClassDescriptor2
}
