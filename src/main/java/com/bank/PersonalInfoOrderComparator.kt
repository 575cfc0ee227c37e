/*
 * Sorts personal info items by their order value, ascending.
 */
package com.bank

import com.bank.domain.model.auth.PersonalInfoDomain

class PersonalInfoOrderComparator : Comparator<PersonalInfoDomain> {
    override fun compare(a: PersonalInfoDomain, b: PersonalInfoDomain): Int {
        return compareValues(a.order, b.order)
    }
}
