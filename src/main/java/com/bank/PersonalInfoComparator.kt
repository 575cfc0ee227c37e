package com.bank

import com.bank.domain.model.auth.PersonalInfoDomain

/**
 * Ranks entries by their order field alone through compareValues.
 */
class PersonalInfoComparator<T> : Comparator<PersonalInfoDomain> {
    override fun compare(o1: PersonalInfoDomain, o2: PersonalInfoDomain): Int {
        return compareValues(o1.order, o2.order)
    }
}
