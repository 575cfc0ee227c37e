/*
 * True only for a type whose declaration descriptor is a ContentTypeTwo with a ContentTypeOne
 * argument type; any other descriptor gives false.
 */
package com.bank

object HasOpenPredicate : (AbstractSimpleType) -> Boolean {
    override fun invoke(type: AbstractSimpleType): Boolean {
        return (type.constructor.declarationDescriptor as? ContentTypeTwo)
            ?.argumentType is ContentTypeOne
    }
}
