/*
 * Function object that wraps any Class in a new ClassDescriptor on each call.
 */
package com.bank

object ClassWrapperMapper : (Class<*>) -> ClassDescriptor<*> {
    override fun invoke(type: Class<*>): ClassDescriptor<*> {
        return ClassDescriptor(type);
    }
}
