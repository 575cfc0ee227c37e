/*
 * Adds visibility plus external, abstract and final flags to Observer2.
 */
package com.bank

interface MemberDescriptor2 : Observer2 {
    val visibility: DescriptorVisibility2
    val isExternal: Boolean
    val isAbstract: Boolean
    val isFinal: Boolean
}
