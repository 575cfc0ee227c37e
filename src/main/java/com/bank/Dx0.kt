/*
 * A shared QualifiedName for java.lang.Class, exposed as a static field through @JvmField.
 */
package com.bank

@JvmField
val classType = QualifiedName("java.lang.Class")
