/*
 * Passes the refiner to ObjectFactory.refineConstructor with the stored error type and type list,
 * and always returns null.
 */
package com.bank

class RefinerAction(
    val source: ErrorType,
    val types: List<KotlinTypeBase>,
    attributes: TypeAttributes,
    nullable: Boolean
) : (KotlinTypeRefiner) -> Any? {

    override fun invoke(refiner: KotlinTypeRefiner): Any? {
        ObjectFactory.refineConstructor(source, refiner, types)
        return null
    }
}
