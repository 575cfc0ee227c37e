/*
 * Orders installment models by ascending period using compareValues.
 */
package com.bank

import com.bank.domain.model.credit.InstallmentModels
import java.util.Comparator

class InstallmentPeriodComparator<T> : Comparator<InstallmentModels> {
    override fun compare(a: InstallmentModels, b: InstallmentModels): Int {
        return compareValues(a.period, b.period)
    }
}
