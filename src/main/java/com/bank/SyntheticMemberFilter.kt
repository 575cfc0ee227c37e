/*
 * A predicate object that returns true only for members whose isSynthetic flag is set.
 */
package com.bank

import java.lang.reflect.Member

object SyntheticMemberFilter : Function1<Member, Boolean> {
    override fun invoke(p1: Member): Boolean = p1.isSynthetic
}
