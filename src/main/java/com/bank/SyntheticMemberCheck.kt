/*
 * Function reference object that reports whether a reflected Member is synthetic.
 */
package com.bank

import java.lang.reflect.Member

object SyntheticMemberCheck : FunctionReferenceBase(1, Member::class.java, "isSynthetic", "isSynthetic()Z", 0),
    Function1<Member, Boolean> {
    override fun invoke(member: Member): Boolean {
        return member.isSynthetic
    }
}
