/*
 * Passes the list to ConstantListValue, with its type wrapped in TypeBinding together with 2.
 */
package com.bank

class ConstantListValue2(
            value: kotlin.collections.List<ConstantValue<*>>,
            val type: KotlinTypeBase
        ) : ConstantListValue(
            value,
            TypeBinding(type, 2)
        )
