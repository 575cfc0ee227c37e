/*
 * Passes its name and both type descriptors straight to ErrorClassBase.
 */
package com.bank

class ErrorClassDescriptor2(name: String, first: TypeDescriptor, second: TypeDescriptor) :
    ErrorClassBase(name, first, second)
