package com.bank

import com.bank.domain.model.onboarding_progress.Step

/**
 * Orders onboarding steps by their order; a step without an order comes first.
 */
class StepOrderComparator : Comparator<Step> {
    override fun compare(o1: Step, o2: Step) = compareValues(o1.order, o2.order)
}
