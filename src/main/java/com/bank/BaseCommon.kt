/*
 * An open base type that adds nothing to CollectionUtils2, so subclasses inherit its members
 * unchanged.
 */
package com.bank

open class BaseCommon : CollectionUtils2()
