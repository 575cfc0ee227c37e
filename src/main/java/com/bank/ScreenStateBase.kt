/*
 * Combines three interfaces into one type that also exposes a store.
 */
package com.bank

interface ScreenStateBase : AnnotationOwner, MemberDescriptor2, DescriptorContainer {

  val store: ScreenStore
}
