/*
 * Extends BaseSource with a stateFlow property of type ClassDescriptor.
 */
package com.bank

interface StateFlowSource : BaseSource {
    val stateFlow: ClassDescriptor
}
