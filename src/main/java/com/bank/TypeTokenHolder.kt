/*
 * Holds one static type token for AbstractBaseHolder, visible to Java.
 */
package com.bank

class TypeTokenHolder {
    companion object {
        @JvmField
        val typeToken = object : MemberDescriptor.TypeToken<AbstractBaseHolder>() {}
    }
}
