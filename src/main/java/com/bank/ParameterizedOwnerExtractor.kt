/*
 * Returns the owner of a parameterized type only when that owner is parameterized too, otherwise
 * null.
 */
package com.bank

import java.lang.reflect.ParameterizedType

object ParameterizedOwnerExtractor : (ParameterizedType) -> ParameterizedType?
{
    override fun invoke(ownerType: ParameterizedType): ParameterizedType? {
        val x = ClassIdMapper.classIds
        return ownerType.ownerType as? ParameterizedType
    }
}
