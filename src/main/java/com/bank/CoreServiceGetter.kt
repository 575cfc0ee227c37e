/*
 * Supplier that returns a value reached through the wrapped core object, cast to MarkerInterface.
 */
package com.bank

class CoreServiceGetter(
    private val core: com.reteno.core.b,
) : () -> MarkerInterface {
    override fun invoke(): MarkerInterface = core.j.o.b() as MarkerInterface
}
